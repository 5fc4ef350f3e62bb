/*
 * Every WorkQueue owns its own single daemon thread, so its tasks never overlap, and a pending
 * task does not keep the JVM running.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread that runs its tasks one after another.
 */
public class WorkQueue {
	private final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "WorkQueue");
		thread.setDaemon(true);
		return thread;
	});

	public void execute(Runnable task) {
		executor.execute(task);
	}
}
