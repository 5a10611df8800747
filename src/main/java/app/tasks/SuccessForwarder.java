/*
 * Forwards only successful tasks to a SuccessListener through a SuccessRunnable on the executor. A
 * cancel() call detaches the listener and stops any later dispatch.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.successes.SuccessRunnable;

public final class SuccessForwarder implements CompletionListener {
    public final Executor executor;
    public final Object lock = new Object();

    public SuccessListener listener;


    public SuccessForwarder(
            Executor executor, SuccessListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Failed and canceled tasks are ignored here.
        if (task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            executor.execute(new SuccessRunnable(this, task, 11));
        }
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
