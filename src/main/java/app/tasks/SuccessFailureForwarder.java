/*
 * Starts a Continuation for a finished task by running a ContinuationRunnable with this forwarder
 * and the task on the executor. Its success, failure and cancel callbacks pass each outcome
 * directly to the shared TaskSource. Unlike the detachable forwarders, cancel() throws, so the
 * forwarder stays attached until the task settles.
 */
package app.tasks;

import app.ads.ContinuationRunnable;

import java.util.concurrent.Executor;

public final class SuccessFailureForwarder<TResult, TContinuationResult>
        implements SuccessListener<TContinuationResult>, FailureListener, CancelListener, CompletionListener {
  public final Executor executor;
  public final Continuation continuation;
  public final TaskSource source;

  public SuccessFailureForwarder(
          Executor executor,
          Continuation continuation,
          TaskSource source) {
    this.executor = executor;
    this.continuation = continuation;
    this.source = source;
  }

  @Override
  public final void onComplete(Task task) {
    executor.execute(new ContinuationRunnable(5, this, task));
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
