/*
 * Declares an empty public class with no members.
 */
package host;

public class Host {
}
