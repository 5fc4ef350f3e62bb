/*
 * range(3) returns {0, 1, 2}, range(0) returns an empty array, and a negative count throws
 * NegativeArraySizeException.
 */
package enums;

public final class Ordinals {
	private Ordinals() {
	}

	/**
	 * The ordinals 0 to count - 1 of an enumeration of count entries.
	 */
	public static int[] range(int count) {
		int[] values = new int[count];
		for (int i = 0; i < count; i++) {
			values[i] = i;
		}
		return values;
	}
}
