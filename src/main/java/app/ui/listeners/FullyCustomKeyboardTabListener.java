/*
 * Reacts to tab changes on FullyCustomKeyboardActivity. Selecting a new tab installs a matching
 * static callback on the activity, asks AdManager.showTabMenuAd to swap the fragment, records the
 * position in keyboardMode and marks the tab's label as selected. Unselecting a tab restores the
 * label's normal background. The callbacks are static fields, so whichever listener ran last
 * decides what every activity instance sees.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ads3.AdManager;
import app.settings.ui.ThemeBaseFragment;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class FullyCustomKeyboardTabListener implements TabLayout.OnTabSelectedListener {
    public final FullyCustomKeyboardActivity keyboardActivity;

    public FullyCustomKeyboardTabListener(FullyCustomKeyboardActivity fullyCustomKeyboardActivity) {
        this.keyboardActivity = fullyCustomKeyboardActivity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab changes nothing; the tab is only checked for null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ThemeBaseFragment fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tab, "tab");
        FullyCustomKeyboardActivity fullyCustomKeyboardActivity = this.keyboardActivity;
        int position = tab.getPosition();
        // Selecting the tab that keyboardMode already names does nothing, not even the highlight.
        if (fullyCustomKeyboardActivity.keyboardMode == position) {
            return;
        }
        // Tabs outside 0..3 only reset the background callback and keep the current fragment
        replaceFragment:
        {
            if (position == 0) {
                FullyCustomKeyboardActivity.applyCallback = new KeyboardStateRefresher(fullyCustomKeyboardActivity);
                fragment = fullyCustomKeyboardActivity.backgroundState;
            } else if (position == 1) {
                FullyCustomKeyboardActivity.saveCallback = new KeyboardKeysUpdater(fullyCustomKeyboardActivity);
                fragment = fullyCustomKeyboardActivity.keyState;
            } else if (position == 2) {
                // Example: with keyboardMode 0, picking tab 2 sets fontCallback, requests
                // dimState's fragment, and then stores 2 in keyboardMode.
                FullyCustomKeyboardActivity.fontCallback = new KeyboardOpacityUpdater(fullyCustomKeyboardActivity);
                fragment = fullyCustomKeyboardActivity.dimState;
            } else if (position == 3) {
                FullyCustomKeyboardActivity.colorCallback = new KeyboardFlagsUpdater(fullyCustomKeyboardActivity);
                fragment = fullyCustomKeyboardActivity.soundState;
            } else {
                FullyCustomKeyboardActivity.applyCallback = new KeyboardStateSyncer(fullyCustomKeyboardActivity);
                break replaceFragment;
            }
            Intent intent = new Intent();
            intent.putExtra("FRAGMENT_REPLACE", true);
            intent.putExtra("KEYBOARD_THEMETAB", false);
            intent.putExtra("FRAME_ID", R.id.customFramelayout);
            // Only the fragment's class name goes into the intent, not the instance held by the
            // activity.
            intent.putExtra("FRAGMENT_NAME", fragment.getClass().getName());
            AdManager.showTabMenuAd(fullyCustomKeyboardActivity, intent);
        }
        // keyboardMode is updated for every position, including positions that skipped the
        // fragment request.
        fullyCustomKeyboardActivity.keyboardMode = position;
        View view = tab.getCustomView();
        // The tab must have a custom view containing tx_tabname; otherwise this throws.
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        ((TextView) view.findViewById(R.id.tx_tabname)).setBackgroundResource(R.drawable.ic_tabbox_selected);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // The same custom-view requirement as in onTabSelected applies here.
        View view = tab.getCustomView();
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        ((TextView) view.findViewById(R.id.tx_tabname)).setBackgroundResource(R.drawable.ic_tabbox_normal);
    }
}
