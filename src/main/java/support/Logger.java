/*
 * The private constructor blocks instances; calls go straight to android.util.Log.
 */
package support;

import android.util.Log;

public final class Logger {
	private Logger() {
	}

	/**
	 * Logs message under tag at debug level.
	 */
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
