/*
 * Runnable whose run does nothing. It records an exclusive owner thread through assignOwner and
 * reports itself by its task's toString.
 */
package app.ads;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnedRunnable extends AbstractOwnableSynchronizer implements Runnable {
    public final TaskFuture task;

    public OwnedRunnable(TaskFuture task) {
        this.task = task;
    }

    public static void assignOwner(OwnedRunnable runnable, Thread thread) {
        runnable.setExclusiveOwnerThread(thread);
    }

    @Override
    public final void run() {
    }

    @Override
    public final String toString() {
        return task.toString();
    }
}
