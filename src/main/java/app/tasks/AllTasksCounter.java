/*
 * Collects the outcomes of a fixed number of tasks and settles one shared TaskSource after all of
 * them have reported. Each callback updates its counter under the shared lock and then calls
 * checkDone. When the counts add up to totalCount, any failure wins, then any cancellation, and
 * otherwise the source gets a null result.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

public final class AllTasksCounter<T> implements SuccessListener, FailureListener, CancelListener {
   public int failureCount;
   public Exception exception;
   public int cancelCount;
   public boolean cancelled;
   public final int totalCount;
   public final TaskSource source;
   public int successCount;
   public final Object lock = new Object();

   public AllTasksCounter(int totalCount, TaskSource source) {
      this.totalCount = totalCount;
      this.source = source;
   }

   // Completes the source once every underlying task has finished
   public final void checkDone() {
      // Example: totalCount 3 with one success, one failure and one cancel sums to 3, so the
      // source fails with "1 out of 3 underlying tasks failed". Each caller holds the lock, so the
      // counts are read consistently.
      if(this.successCount + this.failureCount + this.cancelCount == this.totalCount) {
         if(this.exception != null) {
            this.source.setException(new ExecutionException(this.failureCount + " out of " + this.totalCount + " underlying tasks failed", this.exception));
         } else if(this.cancelled) {
            this.source.setCanceled();
         } else {
            this.source.setResult(null);
         }
      }

   }

   @Override
   public final void onSuccess(Object result) {
      synchronized(this.lock) {
         ++this.successCount;
         this.checkDone();
      }
   }

   @Override
   public final void onFailure(Exception e) {
      synchronized(this.lock) {
         ++this.failureCount;
         // Overwrites any earlier exception, so only the most recent failure becomes the cause.
         this.exception = e;
         this.checkDone();
      }
   }

   @Override
   public final void onCanceled() {
      synchronized(this.lock) {
         ++this.cancelCount;
         this.cancelled = true;
         this.checkDone();
      }
   }
}
