/*
 * Holds one MessageChannel per name in a ConcurrentHashMap, so registration and sending may happen
 * on different threads. setChannel is driven by MessageChannel.setHandler, and send forwards raw
 * bytes without decoding them.
 */
package messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import channel.MessageChannel;

import tasks.WorkQueue;

/**
 * Carries encoded messages to the channels registered under their names. A channel is kept while
 * its handler is set.
 */
public class Messenger {
	private final Map<String, MessageChannel> channels = new ConcurrentHashMap<>();

	/**
	 * A null channel takes the name off.
	 */
	public void setChannel(String name, MessageChannel channel) {
		if (channel == null) {
			channels.remove(name);
		} else {
			channels.put(name, channel);
		}
	}

	/**
	 * The encoded reply comes back through reply, null where no handler is set on the name.
	 */
	public void send(String name, byte[] message, Consumer<byte[]> reply) {
		MessageChannel channel = channels.get(name);
		if (channel == null) {
			// Answers at once on the sender's thread, before send returns.
			reply.accept(null);
		} else {
			channel.receive(message, reply);
		}
	}

	public WorkQueue createQueue() {
		// Returns a fresh queue on each call, so channels given separate queues run on separate
		// threads.
		return new WorkQueue();
	}
}
