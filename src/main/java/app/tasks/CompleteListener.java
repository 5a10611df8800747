/*
 * Callback given a task after it has finished, with any outcome.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface CompleteListener<TResult> {
   void onComplete(Task<TResult> task);

}
