/*
 * Forwards only failed tasks to a FailureListener through a FailureRunnable on the executor,
 * unless cancel() has detached that listener.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.failures.FailureRunnable;

public final class FailureForwarder implements CompletionListener {
    public final Executor executor;
    public final Object lock = new Object();

    public FailureListener listener;


    public FailureForwarder(
            Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // A task counts as failed only when it is neither successful nor canceled, so
        // cancellations never reach the failure listener.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new FailureRunnable(this, task, 12));
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
