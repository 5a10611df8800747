/*
 * Gives every tab this layout creates the custom view inflated from textart_tab_cell, so text-art
 * tabs share one cell design built by newTab.
 */
package com.example.neonkeyboardnew.Main.TabLayouts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public class TextArtTabLayout extends TabLayout {
    public TextArtTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @NonNull
    @Override
    public final TabLayout.Tab newTab() {
        TabLayout.Tab tab = super.newTab();
        // newTab is final here, so subclasses cannot bypass this custom view.
        tab.setCustomView(R.layout.textart_tab_cell);
        return tab;
    }
}
