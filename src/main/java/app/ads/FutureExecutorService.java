/*
 * An ExecutorService whose extra submit methods return AsyncResult for callables and runnables.
 */
package app.ads;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

import db.AsyncResult;

public interface FutureExecutorService extends ExecutorService {
    AsyncResult submitTask(Callable callable);

    AsyncResult submitRunnableTask(Runnable runnable);
}
