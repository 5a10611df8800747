/*
 * execute wraps each command in a QueuedRunnable that is given this executor, queues it, and
 * starts it only when no task is active. scheduleNext hands the next queued task to the wrapped
 * executor. Both steps run under one lock.
 */
package app.util;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs submitted tasks one after another on the wrapped executor. */
public final class SerialExecutor implements Executor {

	public final Executor executor;
	public final ArrayDeque<Runnable> tasks;
	public final Object lock;
	public Runnable activeTask;

	public SerialExecutor(Executor executor) {
		super();
		this.executor = executor;
		tasks = new ArrayDeque<>();
		lock = new Object();
	}

	public final void scheduleNext() {
		synchronized (lock) {
			// When the queue is empty, activeTask becomes null, so the next execute starts work
			// right away.
			activeTask = tasks.poll();
			Runnable runnable = activeTask;
			if (runnable != null) {
				executor.execute(runnable);
			}
		}
	}

	@Override
	public void execute(Runnable command) {
		synchronized (lock) {
			int value = 0;
			tasks.offer(new QueuedRunnable(value, command, this));
			if (activeTask == null) {
				scheduleNext();
			}
		}
	}
}
