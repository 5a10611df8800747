/*
 * Picks each tab's title from string resources by pager position, for use with a
 * TabLayoutMediator.
 */
package app.screens;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/** Names the call-end screen's three tabs. */
public final class JsonReaderConverter implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the apps title and 1 the message title; any other position, such as 2,
        // gets the contact title.
        tab.setText(position == 0 ? R.string.callend_tab_apps : position == 1 ? R.string.callend_tab_message : R.string.callend_tab_contact);
    }
}
