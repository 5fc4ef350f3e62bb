/*
 * Adds nothing to DefaultCodec; INSTANCE is the shared instance.
 */
package urllauncher;

import messaging.DefaultCodec;

/**
 * The codec of the URL launcher channels.
 */
public class LauncherCodec extends DefaultCodec {
	public static final LauncherCodec INSTANCE = new LauncherCodec();
}
