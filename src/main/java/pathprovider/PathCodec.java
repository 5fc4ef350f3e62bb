/*
 * Adds nothing to DefaultCodec; INSTANCE is the shared instance.
 */
package pathprovider;

import messaging.DefaultCodec;

/**
 * The codec of the path provider channels.
 */
public class PathCodec extends DefaultCodec {
	public static final PathCodec INSTANCE = new PathCodec();
}
