/*
 * Every AppHostApi method is void, so each branch calls through and the reply's one item is always
 * null. Indexes 0 and 1 read a name and a Boolean, and any index from 2 up deletes the named app.
 */
package firebase;

import java.util.List;

import channel.MessageChannel;

/**
 * Calls the AppHostApi method that the index selects, in channel order.
 */
public final class AppHostHandler implements MessageChannel.Handler {
	private final AppHostApi api;
	private final int index;

	public AppHostHandler(AppHostApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	public Object handle(List<Object> args) {
		switch (index) {
			case 0:
				api.setAutomaticDataCollectionEnabled((String) args.get(0), (Boolean) args.get(1));
				break;
			case 1:
				api.setAutomaticResourceManagementEnabled((String) args.get(0), (Boolean) args.get(1));
				break;
			default:
				api.delete((String) args.get(0));
				break;
		}
		return null;
	}
}
