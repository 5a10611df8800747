package app.tasks;

import com.google.android.gms.tasks.Task;

import org.json.JSONException;

/**
 * Chains a follow-up task onto a successful result, unlike Continuation.
 */
public interface SuccessContinuation<TResult, TContinuationResult> {
  // Creates the follow-up task from the previous task's result
  Task<TContinuationResult> then(TResult successTask) throws JSONException;
}
