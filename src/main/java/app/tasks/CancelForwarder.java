/*
 * Passes a task's cancellation to a CancelListener by running a CancelRunnable on the given
 * executor. A cancel() call detaches the listener first.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.cancellation.CancelRunnable;

public final class CancelForwarder implements CompletionListener {
    public final Executor executor;
    public final Object lock = new Object();

    public CancelListener listener;


    public CancelForwarder(
            Executor executor, CancelListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Tasks that succeeded or failed are ignored here.
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            // Dispatch happens after the lock is released, so the executor never runs while the
            // lock is held.
            executor.execute(new CancelRunnable(6, this));
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            // After this, every later onComplete returns early without dispatching.
            listener = null;
        }
    }
}
