/*
 * Singleton of view helpers that convert units and change gravity, height, enabled state and
 * visibility. The layout updaters compare against the current value first and call setLayoutParams
 * or setAttributes only when it changes. setEnabled and setVisible recurse through every
 * descendant of a ViewGroup.
 */
package keyboard.neon.newboard.common;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ViewUtils {

    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    /**
     * Scales by densityDpi/160 from the system display metrics; for example, at 480 dpi, 10 dp
     * gives 30 px.
     */
    public final float dp2px(float value) {
        return ((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160) * value;
    }

    /**
     * Inverse of dp2px; at 480 dpi, 30 px gives 10 dp.
     */
    public final float px2dp(float value) {
        return value / ((float) Resources.getSystem().getDisplayMetrics().densityDpi / 160);
    }

    /**
     * Handles only LinearLayout and FrameLayout params; any other type throws
     * IllegalArgumentException, and null params fail on getClass.
     */
    public final void updateLayoutGravityOf(View view, int gravity) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
            if (layoutParams2.gravity == gravity) {
                return;
            } else {
                layoutParams2.gravity = gravity;
            }
        } else {
            if (!(layoutParams instanceof FrameLayout.LayoutParams)) {
                throw new IllegalArgumentException("Layout parameter doesn't have gravity: " + layoutParams.getClass().getName());
            }
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams;
            if (layoutParams3.gravity == gravity) {
                return;
            } else {
                layoutParams3.gravity = gravity;
            }
        }
        // Sets the changed params back on the view so they take effect; this is skipped when the
        // gravity already matched.
        view.setLayoutParams(layoutParams);
    }

    public final void setEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    public final void setVisible(View view, boolean visible) {
        // GONE, so hidden views take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Children get the same state, so showing a parent also shows any children that were
        // hidden before.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setVisible(group.getChildAt(i), visible);
            }
        }
    }

    /**
     * Does nothing when the view has no params yet or when the height already matches.
     */
    public final void updateLayoutHeightOf(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null && layoutParams.height != height) {
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * Applies the same check to a window's attributes and sets them back through setAttributes.
     */
    public final void updateLayoutHeightOf(Window window, int height) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes != null && attributes.height != height) {
            attributes.height = height;
            window.setAttributes(attributes);
        }
    }
}
