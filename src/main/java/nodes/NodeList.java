/*
 * Each add wraps its three arguments in an immutable Node and appends it; duplicates are kept, and
 * the list keeps insertion order.
 */
package nodes;

import java.util.ArrayList;
import java.util.List;

import support.Element;

/**
 * Keeps each node added, in order.
 */
public class NodeList {
	public static final class Node {
		public final int flags;
		public final int value;
		public final Element element;

		public Node(int flags, int value, Element element) {
			this.flags = flags;
			this.value = value;
			this.element = element;
		}
	}

	public final List<Node> nodes = new ArrayList<>();

	public void add(int flags, int value, Element element) {
		nodes.add(new Node(flags, value, element));
	}
}
