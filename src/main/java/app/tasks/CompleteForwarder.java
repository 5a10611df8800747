/*
 * Sends every finished task, whatever its outcome, to a CompleteListener through a
 * CompleteRunnable on the given executor. Detaching through cancel() stops further dispatch.
 */
package app.tasks;

import app.ads.CompleteRunnable;

import java.util.concurrent.Executor;

public final class CompleteForwarder implements CompletionListener {
    public final Executor executor;
    public final Object lock = new Object();

    public CompleteListener listener;


    public CompleteForwarder(
            Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new CompleteRunnable(this, task, 6));
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
