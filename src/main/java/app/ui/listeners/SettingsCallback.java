/*
 * Callback that reports a filter type, an align flag, a Float amount and a smart-filter flag
 * together.
 */
package app.ui.listeners;

public interface SettingsCallback<A, B, C, D> {
    void onSettingsChanged(String filterType, Boolean enableAlign, Float amount, Boolean enableSmartFilter);
}
