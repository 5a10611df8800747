package app.tasks;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

import org.json.JSONException;

/**
 * Turns a finished task of any outcome into a plain value, not a new task.
 */
public interface Continuation<TResult, TContinuationResult> {
  // Called with the completed task; returns the continuation's result
  TContinuationResult then(Task<TResult> task) throws IOException, JSONException;
}
