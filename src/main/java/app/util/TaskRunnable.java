/*
 * Packs four deferred jobs into one Runnable selected by kind. Each job reads target and argument
 * as different types: notifying table observers, completing a worker's future, running a task with
 * error reporting, and loading a value into a result handler.
 */
package app.util;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import app.futures.SettableResult;
import app.runner.SafeRunner;
import app.source.ValueSource;
import app.tasks.ResultHandler;
import app.worker.WorkerLog;
import db.FutureResult;

public final class TaskRunnable implements Runnable {

    // Selects which action run() performs.
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Notify every observer except the client's own about the changed tables
                TableChangeClient client = (TableChangeClient) this.target;
                String[] tables = (String[]) this.argument;
                TableChangeTracker tracker = client.tracker;
                // Observers receive a copy rather than the caller's array.
                String[] changedTables = Arrays.copyOf(tables, tables.length);
                // The observers lock is held while iterating, so changes synchronized on the same
                // object cannot interleave with the walk.
                synchronized (tracker.observers) {
                    Iterator<Map.Entry<TableChangeTracker.Observer, TableChangeTracker.ObserverEntry>> iterator = tracker.observers.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        TableChangeTracker.Observer observer = (TableChangeTracker.Observer) entry.getKey();
                        TableChangeTracker.ObserverEntry wrapper = (TableChangeTracker.ObserverEntry) entry.getValue();
                        if (!(observer instanceof TableChangeClient.ClientObserver)) {
                            wrapper.notifyTables(changedTables);
                        }
                    }
                }
                return;
            }
            case 1: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker) this.target;
                FutureResult innerFuture = (FutureResult) this.argument;
                // Under the worker's lock, the flag decides the outcome. When it is set, the
                // future is completed directly with a new result object and innerFuture is
                // ignored. Otherwise the future follows innerFuture.
                synchronized (worker.f) {
                    if (worker.g) {
                        SettableResult<androidx.work.c_2.a_2> future = worker.v;
                        String tag = WorkerLog.TAG;
                        future.set(new androidx.work.c_2.a_2.b_2());
                    } else {
                        worker.v.setFuture(innerFuture);
                    }
                }
                return;
            }
            case 2: {
                Runnable task = (Runnable) this.target;
                SafeRunner.Listener listener = (SafeRunner.Listener) this.argument;
                // A failure is reported to the listener's runner and then rethrown, so the thread
                // running this task still sees it.
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((SafeRunner.SafeRunnerListener) listener).safeRunner.onError(e);
                    throw e;
                }
            }
            default: {
                ValueSource source = (ValueSource) this.target;
                ResultHandler handler = (ResultHandler) this.argument;
                // An exception from load or from setResult goes to handler.setException instead of
                // propagating.
                try {
                    Object value = source.load();
                    handler.setResult(value);
                } catch (Exception e) {
                    handler.setException(e);
                }
                return;
            }
        }
    }

    /**
     * kindOfTask must match the types of target and argument, because run casts both fields
     * according to kind.
     */
    public TaskRunnable(int kindOfTask, Object target, Object argument) {
        this.kind = kindOfTask;
        this.target = target;
        this.argument = argument;
    }

}
