/*
 * Shared static instances: a WorkerExecutor and a LockHolder, each created once at class load.
 */
package app.tasks;

import app.ads.WorkerExecutor;

public final class TaskConstants {
   public static final WorkerExecutor DIRECT_EXECUTOR = new WorkerExecutor(1);
   public static final LockHolder LOCK_HOLDER = new LockHolder();

}
