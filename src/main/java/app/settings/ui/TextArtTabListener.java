/*
 * Swaps the background of the txTextArt label inside each text art tab's custom view. A selected
 * tab gets ic_tabbox_selected and an unselected tab gets ic_tabbox_normal; reselecting a tab
 * changes nothing.
 */
package app.settings.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class TextArtTabListener implements TabLayout.OnTabSelectedListener {
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Each tab must have a custom view that contains txTextArt. The same lookup is done on
        // unselect.
        View view = tab.getCustomView();
        ((TextView) view.findViewById(R.id.txTextArt)).setBackgroundResource(R.drawable.ic_tabbox_selected);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        ((TextView) view.findViewById(R.id.txTextArt)).setBackgroundResource(R.drawable.ic_tabbox_normal);
    }
}
