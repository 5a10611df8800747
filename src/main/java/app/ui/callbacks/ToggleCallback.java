/*
 * Callback that reports a single enabled or disabled state.
 */
package app.ui.callbacks;

public interface ToggleCallback {
    void onToggled(boolean enabled);
}
