/*
 * Only initializeApp reads arguments, a name and an options map; the other indexes ignore them.
 * Each returned map or list becomes the reply's one item, so its contents must be types
 * DefaultCodec can encode.
 */
package firebase;

import java.util.List;
import java.util.Map;

import channel.MessageChannel;

/**
 * Calls the CoreHostApi method that the index selects, in channel order.
 */
public final class CoreHostHandler implements MessageChannel.Handler {
	private final CoreHostApi api;
	private final int index;

	public CoreHostHandler(CoreHostApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object handle(List<Object> args) {
		switch (index) {
			case 0:
				return api.initializeApp((String) args.get(0), (Map<String, Object>) args.get(1));
			case 1:
				return api.initializeCore();
			default:
				return api.optionsFromResource();
		}
	}
}
