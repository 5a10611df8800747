/*
 * Handles the settings tab bar and turns each tab click into an ad-gated fragment switch. The tab
 * position picks a fragment class, and its name goes into an Intent that AdManager.showTabMenuAd
 * receives. The activity's pendingTabIndex is shared state: it records the last handled tab so
 * that a repeat click on that tab does nothing. Each tab's custom view must contain
 * R.id.tx_tabname, whose background shows whether the tab is selected.
 */
package app.listeners;

import android.content.Intent;
import android.widget.TextView;

import com.example.neonkeyboardnew.Main.MainActivities.CustomNeonKeyboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import androidx.fragment.app.Fragment;
import app.settings.ui.FontFragment;
import app.settings.ui.KeyboardBackgroundFragment;
import app.settings.ui.KeyboardEffectFragment;
import app.settings.ui.KeypressFragment;
import app.settings.ui.SoundFragment;

public final class CustomTabSelectListener implements TabLayout.OnTabSelectedListener {

    public final CustomNeonKeyboardActivity activity;

    public CustomTabSelectListener(CustomNeonKeyboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = tab.getPosition();
        // A click on the tab that is already pending returns here, before any ad, fragment or
        // highlight work.
        if (activity.pendingTabIndex == i) return;
        Fragment fragment;
        switch (i) {
            // For example, position 3 maps to FontFragment; position 0 and any position not listed
            // fall through to KeyboardEffectFragment.
            case 1: fragment = new KeypressFragment(); break;
            case 2: fragment = new KeyboardBackgroundFragment();  break;
            case 3: fragment = new FontFragment(); break;
            case 4: fragment = new SoundFragment(); break;
            case 0: default: fragment = new KeyboardEffectFragment(); break;
        }
        // The fragment instance is used only for its class name; the extras describe a replacement
        // of the fragment in customNeonFramelayout.
        Intent intent = new Intent();
        intent.putExtra("FRAGMENT_REPLACE", true);
        intent.putExtra("KEYBOARD_THEMETAB", false);
        intent.putExtra("FRAME_ID", R.id.customNeonFramelayout);
        intent.putExtra("FRAGMENT_NAME", fragment.getClass().getName());
        AdManager.showTabMenuAd(activity, intent);
        // pendingTabIndex is updated only after the ad call, so the guard above compares against
        // the previous click.
        activity.pendingTabIndex = i;
        TextView textView = tab.getCustomView().findViewById(R.id.tx_tabname);
        textView.setBackgroundResource(R.drawable.ic_tabbox_selected);
    }

    @Override public final void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = tab.getCustomView().findViewById(R.id.tx_tabname);
        textView.setBackgroundResource(R.drawable.ic_tabbox_normal);
    }

    @Override public final void onTabReselected(TabLayout.Tab tab) {}
}
