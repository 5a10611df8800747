/*
 * Gives every tab this layout creates the custom view inflated from tab_layout_cell, so tabs from
 * newTab, including those TabLayoutMediator or addTab requests, share one cell design.
 */
package com.example.neonkeyboardnew.Main.TabLayouts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public class CustomFontTabLayout extends TabLayout {
    public CustomFontTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public final TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        // The custom view is set before the tab is returned, so callers can style it before the
        // tab is added.
        tab.setCustomView(R.layout.tab_layout_cell);
        return tab;
    }
}
