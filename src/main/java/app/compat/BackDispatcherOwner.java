package app.compat;

import androidx.activity.OnBackPressedDispatcher;

/**
 * Implementers supply their back dispatcher.
 */
public interface BackDispatcherOwner extends androidx.lifecycle.LifecycleOwner {
    OnBackPressedDispatcher getBackDispatcher();
}
