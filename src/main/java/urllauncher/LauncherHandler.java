/*
 * Arguments are cast from the decoded list in the order the interface declares them. A headers or
 * options map arrives as the codec's LinkedHashMap and is passed on through an unchecked cast.
 */
package urllauncher;

import java.util.List;
import java.util.Map;

import channel.MessageChannel;

/**
 * Calls the LauncherApi method that the index selects, in channel order.
 */
public final class LauncherHandler implements MessageChannel.Handler {
	private final LauncherApi api;
	private final int index;

	public LauncherHandler(LauncherApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object handle(List<Object> args) {
		switch (index) {
			case 0:
				return api.canLaunchUrl((String) args.get(0));
			case 1:
				return api.launchUrl((String) args.get(0), (Map<String, String>) args.get(1));
			case 2:
				return api.openUrlInApp((String) args.get(0), (Boolean) args.get(1), (Map<String, Object>) args.get(2));
			case 3:
				return api.supportsCustomTabs();
			default:
				// closeWebView returns nothing, so any index from 4 up replies with a null result.
				api.closeWebView();
				return null;
		}
	}
}
