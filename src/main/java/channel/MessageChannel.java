/*
 * Links the Messenger and a Handler: setHandler registers or unregisters the channel, and the
 * messenger then calls receive for each message sent under its name. Decoding, the call and
 * encoding all run inside one task, so on a queued channel none of that work runs on the sender's
 * thread.
 */
package channel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import messaging.DefaultCodec;
import messaging.Messenger;

import tasks.WorkQueue;

/**
 * A named channel on a messenger. A message is decoded with the codec into its list of arguments
 * and handed to the handler, on the queue where there is one. The reply is a one-item list with
 * the result, or the exception's class name, its message and null where the handler throws.
 */
public class MessageChannel {
	/**
	 * Takes the message's arguments and returns the result.
	 */
	public interface Handler {
		Object handle(List<Object> args);
	}

	private final Messenger messenger;
	private final String name;
	private final DefaultCodec codec;
	private final WorkQueue queue;
	/**
	 * Volatile so that receive, on whatever thread calls it, sees the handler most recently set.
	 */
	private volatile Handler handler;

	public MessageChannel(Messenger messenger, String name, DefaultCodec codec, WorkQueue queue) {
		this.messenger = messenger;
		this.name = name;
		this.codec = codec;
		this.queue = queue;
	}

	/**
	 * A null handler takes the channel off the messenger.
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
		messenger.setChannel(name, handler == null ? null : this);
	}

	@SuppressWarnings("unchecked")
	public void receive(byte[] message, Consumer<byte[]> reply) {
		// Read once, before queuing, so a queued task keeps the handler it arrived for even if
		// setHandler replaces it later.
		Handler current = handler;
		Runnable task = () -> {
			byte[] encoded;
			try {
				encoded = codec.encode(Collections.singletonList(current.handle((List<Object>) codec.decode(message))));
			} catch (RuntimeException e) {
				// Any RuntimeException becomes the three-item error reply, including a bad cast, a
				// missing argument, or an unsupported result type rejected by encode; other
				// throwables propagate without a reply.
				encoded = codec.encode(Arrays.asList(e.getClass().getName(), e.getMessage(), null));
			}
			reply.accept(encoded);
		};
		if (queue != null) {
			queue.execute(task);
		} else {
			task.run();
		}
	}
}
