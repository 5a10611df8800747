/*
 * Stores the views of callend_screen_activity as passed in, with no lookups, and exposes the root
 * through getRoot().
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of callend_screen_activity that NeonCallendActivity uses. */
public final class NeonCallendBinding {
    public final LinearLayout root;
    public final ImageView ivAppIcon, ivNeonCall;
    public final TabLayout tabLayoutNeon;
    public final TextView txCallDuration;
    public final ViewPager2 viewPager;

    /**
     * Both image views share the ImageView type, so their order must match the caller's.
     */
    public NeonCallendBinding(LinearLayout root, ImageView ivAppIcon, ImageView ivNeonCall, TabLayout tabLayoutNeon,
                              TextView txCallDuration, ViewPager2 viewPager) {
        this.root = root;
        this.ivAppIcon = ivAppIcon;
        this.ivNeonCall = ivNeonCall;
        this.tabLayoutNeon = tabLayoutNeon;
        this.txCallDuration = txCallDuration;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same view as the public root field.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
