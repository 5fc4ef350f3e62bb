/*
 * A single public field holds the result; it is null until assigned.
 */
package requests;

public class Request {
	public Object result;
}
