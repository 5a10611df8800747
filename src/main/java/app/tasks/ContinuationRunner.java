/*
 * Hands each finished task, together with this runner, to a ResultRunnable on the executor. That
 * gives it the Continuation and TaskSource held here. Detaching through cancel() is not supported
 * and throws.
 */
package app.tasks;

import java.util.concurrent.Executor;

import app.results.ResultRunnable;

public final class ContinuationRunner implements CompletionListener {
  public final Executor executor;

  public final Continuation continuation;

  public final TaskSource source;

  public ContinuationRunner(
          Executor executor,
          Continuation continuation,
          TaskSource source) {
    this.executor = executor;
    this.continuation = continuation;
    this.source = source;
  }

  @Override
  public final void onComplete(Task task) {
      executor.execute(new ResultRunnable(this, task, 6));
  }

  @Override
  public final void cancel() {
    throw new UnsupportedOperationException();
  }
}
