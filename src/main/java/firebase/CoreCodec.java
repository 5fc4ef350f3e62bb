/*
 * Adds nothing to DefaultCodec; INSTANCE is one shared instance for these channels.
 */
package firebase;

import messaging.DefaultCodec;

/**
 * The codec of the Firebase core channels.
 */
public class CoreCodec extends DefaultCodec {
	public static final CoreCodec INSTANCE = new CoreCodec();
}
