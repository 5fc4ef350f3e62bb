/*
 * Indexes 0 to 2 pass the first argument, an options map, to a pick method. Index 3 and up calls
 * retrieveLostResults and ignores the arguments. The returned list or map becomes the reply's one
 * item.
 */
package imagepicker;

import java.util.List;
import java.util.Map;

import channel.MessageChannel;

/**
 * Calls the PickerApi method that the index selects, in channel order.
 */
public final class PickerHandler implements MessageChannel.Handler {
	private final PickerApi api;
	private final int index;

	public PickerHandler(PickerApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object handle(List<Object> args) {
		switch (index) {
			case 0:
				return api.pickImages((Map<String, Object>) args.get(0));
			case 1:
				return api.pickVideos((Map<String, Object>) args.get(0));
			case 2:
				return api.pickMedia((Map<String, Object>) args.get(0));
			default:
				return api.retrieveLostResults();
		}
	}
}
