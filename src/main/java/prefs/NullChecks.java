/*
 * checkNotNull places its own frame between its caller and PigeonChannels.checkParameterNotNull,
 * so the reported method is whoever called checkNotNull, as prefs.PreferencesHandler.handle in
 * ChannelsTest.
 */
package prefs;

import java.util.Arrays;

import app.bridge.PigeonChannels;

/**
 * The frame beneath which PigeonChannels.checkParameterNotNull looks for the caller that it
 * reports.
 */
public final class NullChecks {
	private NullChecks() {
	}

	/**
	 * A null value throws the NullPointerException that names the calling method and paramName.
	 */
	public static void checkNotNull(Object value, String paramName) {
		if (value == null) {
			PigeonChannels.checkParameterNotNull(0, paramName);
		}
	}

	/**
	 * Drops the frames up to and including the last frame of className, so that the trace starts
	 * at its caller.
	 */
	public static void trimStackTrace(String className, Throwable throwable) {
		StackTraceElement[] stack = throwable.getStackTrace();
		// Example: frames [A, NullChecks, NullChecks, B] with className NullChecks leave [B]; if
		// no frame matches, last stays -1 and the whole trace is kept.
		int last = -1;
		for (int i = 0; i < stack.length; i++) {
			if (stack[i].getClassName().equals(className)) {
				last = i;
			}
		}
		throwable.setStackTrace(Arrays.copyOfRange(stack, last + 1, stack.length));
	}
}
