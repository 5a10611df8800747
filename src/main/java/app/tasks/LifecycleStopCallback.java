/*
 * Ties completion listeners to a lifecycle: at construction it registers itself with the
 * LifecycleFragment under the "TaskOnStopCallback" tag. When the lifecycle stops, it detaches
 * every listener still held and empties the list. Holding weak references means listeners that
 * were already collected are simply skipped.
 */
package app.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class LifecycleStopCallback extends LifecycleCallback {

  public final ArrayList<WeakReference<CompletionListener>> listeners = new ArrayList<>();

  public LifecycleStopCallback(LifecycleFragment lifecycleFragment) {
    super(lifecycleFragment);
    lifecycleFragment.addCallback("TaskOnStopCallback", this);
  }

  // Detaches every still-referenced listener when the lifecycle stops
  @Override
  public final void onStop() {
    // Locks on the list itself, so other code touching the list must use the same monitor.
    synchronized (listeners) {
      Iterator iterator = listeners.iterator();
      while (iterator.hasNext()) {
        WeakReference<CompletionListener> listener =
                (WeakReference<CompletionListener>) iterator.next();
        CompletionListener completionListener = listener.get();
        if (completionListener != null) {
          completionListener.cancel();
        }
      }
      // After clearing, a second stop does nothing until new entries are added.
      listeners.clear();
    }
  }
}
