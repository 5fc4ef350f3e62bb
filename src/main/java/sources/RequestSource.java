/*
 * A one-method interface, so a lambda can supply the value.
 */
package sources;

/**
 * Supplied by the caller: the value that a request is built from.
 */
public interface RequestSource {
	Object value();
}
