/*
 * The indexes do not follow PlayerApi's declaration order, where setMixWithOthers comes last. A
 * new method therefore needs the index PigeonChannels pairs with its channel, not its position in
 * the interface. Void methods reply with a null result, while create and position return the api's
 * Long.
 */
package videoplayer;

import java.util.List;
import java.util.Map;

import channel.MessageChannel;

/**
 * Calls the PlayerApi method that the index selects: 0 initialize, 1 setMixWithOthers, then 2 to
 * 10 create to pause in channel order, as PigeonChannels.setUpVideoPlayerApi pairs them.
 */
public final class PlayerHandler implements MessageChannel.Handler {
	private final PlayerApi api;
	private final int index;

	public PlayerHandler(PlayerApi api, int index) {
		this.api = api;
		this.index = index;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object handle(List<Object> args) {
		switch (index) {
			case 0:
				api.initialize();
				return null;
			case 1:
				api.setMixWithOthers((Boolean) args.get(0));
				return null;
			case 2:
				return api.create((Map<String, Object>) args.get(0));
			case 3:
				api.dispose((Long) args.get(0));
				return null;
			case 4:
				api.setLooping((Long) args.get(0), (Boolean) args.get(1));
				return null;
			case 5:
				api.setVolume((Long) args.get(0), (Double) args.get(1));
				return null;
			case 6:
				api.setPlaybackSpeed((Long) args.get(0), (Double) args.get(1));
				return null;
			case 7:
				api.play((Long) args.get(0));
				return null;
			case 8:
				return api.position((Long) args.get(0));
			case 9:
				api.seekTo((Long) args.get(0), (Long) args.get(1));
				return null;
			// Every index from 10 up reaches pause.
			default:
				api.pause((Long) args.get(0));
				return null;
		}
	}
}
