/*
 * A DrawerLayout subclass that adds nothing: both constructors pass straight to the parent, and
 * the two-argument one is the one layout inflation uses.
 */
package com.example.neonkeyboardnew.DrawerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/** The home screen's drawer layout (main_activity's drawer_lay). */
public class FullDrawer extends DrawerLayout {

    public FullDrawer(Context context) {
        super(context);
    }

    public FullDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
