/*
 * Runs a SuccessContinuation for a finished task by handing the task and this forwarder to a
 * ContinuationTaskRunnable on the executor. Its success, failure and cancel callbacks copy each
 * outcome straight into the shared TaskSource, so the source settles exactly as the follow-up
 * reports. Because cancel() throws, the forwarder cannot be detached the way the single-outcome
 * forwarders can.
 */
package app.tasks;

import app.continuations.ContinuationTaskRunnable;

import java.util.concurrent.Executor;

public final class ContinuationForwarder<TResult, TContinuationResult>
        implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, CompletionListener {
  public final Executor executor;
  public final SuccessContinuation continuation;
  public final TaskSource source;

  public ContinuationForwarder(
          Executor executor,
          SuccessContinuation continuation,
          TaskSource source) {
    this.executor = executor;
    this.continuation = continuation;
    this.source = source;
  }

  @Override
  public final void onComplete(Task task) {
      // Dispatches on every completion without checking the outcome.
      executor.execute(new ContinuationTaskRunnable(this, task, 13));
  }

  @Override
  public final void onSuccess(TContinuationResult result) {
    source.setResult(result);
  }

  @Override
  public final void onFailure(Exception e) {
    source.setException(e);
  }

  @Override
  public final void onCanceled() {
    source.setCanceled();
  }

  @Override
  public final void cancel() {
    throw new UnsupportedOperationException();
  }
}
