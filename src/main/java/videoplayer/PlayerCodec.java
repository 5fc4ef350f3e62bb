/*
 * Adds nothing to DefaultCodec; INSTANCE is the shared instance.
 */
package videoplayer;

import messaging.DefaultCodec;

/**
 * The codec of the video player channels.
 */
public class PlayerCodec extends DefaultCodec {
	public static final PlayerCodec INSTANCE = new PlayerCodec();
}
