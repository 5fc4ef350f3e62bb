/*
 * build wraps the last value set, or null before any set, in a new Result.
 */
package builders;

import results.Result;

public class RequestBuilder {
	private Object value;

	public void set(Object value) {
		this.value = value;
	}

	public Result build() {
		return new Result(value);
	}
}
