/*
 * Parts are added exactly as given, with no separators or escaping; a null part adds the text
 * null.
 */
package query;

/**
 * Collects the text of a URL query; toString gives what was appended.
 */
public class QueryBuilder {
	private final StringBuilder text = new StringBuilder();

	public void append(String part) {
		text.append(part);
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
