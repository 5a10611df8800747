/*
 * On each global layout pass, it decides whether the soft keyboard is open by comparing the root
 * view's height with the visible window frame. It reports only changes: the shared Ref.BooleanRef
 * holds the last known state, so onToggled fires once per transition rather than on every layout.
 */
package app.data.db;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Ref;
import app.ui.callbacks.ToggleCallback;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * One Rect is reused on every pass and filled by getWindowVisibleDisplayFrame.
     */
    public final Rect visibleFrame = new Rect();
    public final ToggleCallback callback;
    public final View view;
    public final int thresholdDp = 148;
    public final Ref.BooleanRef state;

    public KeyboardVisibilityListener(View view, Ref.BooleanRef keyboardState, ToggleCallback toggleCallback) {
        this.view = view;
        this.state = keyboardState;
        this.callback = toggleCallback;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        float f = (float) this.thresholdDp;
        DisplayMetrics displayMetrics = this.view.getResources().getDisplayMetrics();
        // Unit 1 is COMPLEX_UNIT_DIP, so 148 dp becomes pixels; at density 2.0 that is 296 px.
        int applyDimension = (int) TypedValue.applyDimension(1, f, displayMetrics);
        this.view.getWindowVisibleDisplayFrame(this.visibleFrame);
        View rootOwner = this.view;
        // The keyboard counts as shown when the hidden part of the root view reaches the threshold.
        boolean z = rootOwner.getRootView().getHeight() - (this.visibleFrame.bottom - this.visibleFrame.top) >= applyDimension;
        // When nothing has changed since the last pass, the method returns without calling back.
        if (z == this.state.element) {
            new LinearLayout.LayoutParams(-1, -2).setMargins(50, 0, 50, applyDimension);
            return;
        }
        // The new state is stored before the callback, so a layout triggered by the callback
        // compares against the new value.
        this.state.element = z;
        this.callback.onToggled(z);
    }
}
