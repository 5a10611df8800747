/*
 * An IllegalStateException that keeps the given message and wraps the underlying exception as its
 * cause.
 */
package app.tasks;

public final class ExecutionFailureException extends IllegalStateException {
  public static final int ERROR_CODE = 0;
  
  public ExecutionFailureException(String message, Exception cause) {
    super(message, cause);
  }
}
