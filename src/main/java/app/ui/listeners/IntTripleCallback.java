/*
 * Callback that delivers a Boolean replace flag with left and right Integer values in one call.
 */
package app.ui.listeners;

public interface IntTripleCallback<T, S, P> {
    void onValuesChanged(Boolean isReplace, Integer activeLeft, Integer activeRight);
}
