package app.tasks;

import com.google.android.gms.tasks.Task;

/**
 * Per-task callback that a TaskQueue drains when the task finishes.
 */
public interface CompletionListener<TResult> {

  void onComplete(Task task);

  // Detaches the wrapped listener so it is no longer notified
  void cancel();
}
