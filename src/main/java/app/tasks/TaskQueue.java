/*
 * Queues completion listeners and delivers one finished task to them in first-in, first-out order.
 * The deque is created on the first enqueue. The running flag lets only one caller drain at a
 * time.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class TaskQueue {
  public final Object lock = new Object();

  public ArrayDeque listeners;

  public boolean running;

  public final void enqueue(CompletionListener listener) {
    synchronized (lock) {
      if (listeners == null) {
        listeners = new ArrayDeque();
      }
      listeners.add(listener);
    }
  }

  // Hands the task to every queued listener; only one caller drains at a time
  public final void drain(Task task) {
    CompletionListener listener;
    synchronized (lock) {
      // Returns when nothing was ever queued or another caller is already draining. That drainer
      // also picks up entries added meanwhile.
      if (listeners == null || running) {
        return;
      }
      running = true;
    }

    while (true) {
      synchronized (lock) {
        listener = (CompletionListener) listeners.poll();
        if (listener == null) {
          // Cleared under the lock before returning, so a later enqueue followed by drain starts a
          // new pass.
          running = false;
          return;
        }
      }

      // Called outside the lock, so a listener can enqueue more entries, which this same loop then
      // delivers.
      listener.onComplete(task);
    }
  }
}
