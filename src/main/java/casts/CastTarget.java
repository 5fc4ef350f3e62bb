/*
 * Declares an empty public class with no fields or methods.
 */
package casts;

public class CastTarget {
}
