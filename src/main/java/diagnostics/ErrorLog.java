/*
 * A static-only utility; the private constructor keeps it from being instantiated.
 */
package diagnostics;

import android.util.Log;

public final class ErrorLog {
	private ErrorLog() {
	}

	/**
	 * Logs message under tag at error level.
	 */
	public static void log(String tag, String message) {
		Log.e(tag, message);
	}
}
