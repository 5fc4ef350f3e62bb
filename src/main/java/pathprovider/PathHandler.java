/*
 * Only index 6 and above reads an argument, the Long passed to getExternalStoragePaths. Indexes 0
 * to 5 ignore the message's arguments, so an empty list is enough for them.
 */
package pathprovider;

import java.util.List;

import channel.MessageChannel;

/**
 * Calls the PathApi method that the index selects, in channel order.
 */
public final class PathHandler implements MessageChannel.Handler {
	private final PathApi api;
	private final int index;

	public PathHandler(PathApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	public Object handle(List<Object> args) {
		switch (index) {
			case 0:
				return api.getTemporaryPath();
			case 1:
				return api.getApplicationSupportPath();
			case 2:
				return api.getApplicationDocumentsPath();
			case 3:
				return api.getApplicationCachePath();
			case 4:
				return api.getExternalStoragePath();
			case 5:
				return api.getExternalCachePaths();
			default:
				return api.getExternalStoragePaths((Long) args.get(0));
		}
	}
}
