/*
 * Holds main_activity views that the caller has already found; the constructor only stores them
 * and looks nothing up, so a null argument stays null. Chained assignments give the alias fields
 * (drawerLayout, viewPager, keyboardSetupBanner, keyboardSetupText, actionButton, exitButton) the
 * same objects as drawerLay, mainViewPager, imgActivate, txEnableText and lyCallBackHint. Changing
 * a view through one name therefore changes it under the other.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.neonkeyboardnew.DrawerView.FullDrawer;
import com.google.android.material.navigation.NavigationView;

/**
 * The views of main_activity that MainActivity and its listeners use. The listeners name some of
 * them otherwise: drawerLayout is drawerLay, viewPager is mainViewPager, keyboardSetupBanner and
 * keyboardSetupText are the activate banner imgActivate and its txEnableText, actionButton is that
 * banner too (disabled for a moment after a tap), and exitButton is the call-screen hint
 * lyCallBackHint that the permission dialog disables.
 */
public final class MainBinding {
    public final RelativeLayout root;
    public final ImageView dot1, dot2, dot3, dot4;
    public final FullDrawer drawerLay;
    public final LinearLayout imgActivate;
    public final RelativeLayout imgCreateCustom;
    public final ImageView imgDrawer;
    public final RelativeLayout imgKeyboardThemes, imgMyCreation, imgSettings, imgStickerStore;
    public final LinearLayout imgTestKeyboard;
    public final RelativeLayout imgTextArt, imgVipaccess;
    public final ImageView ivKeyboardPreview;
    public final LinearLayout lyArrivalKeyboard, lyCallBackHint, lyHint, lyTryNow;
    public final ViewPager mainViewPager;
    public final NavigationView navMenu;
    public final TextView txEnableText;

    /**
     * These alias fields are never passed in; the constructor fills them from the matching
     * parameters.
     */
    public final FullDrawer drawerLayout;
    public final ViewPager viewPager;
    public final LinearLayout keyboardSetupBanner;
    public final TextView keyboardSetupText;
    public final LinearLayout actionButton, exitButton;

    /**
     * Takes 24 views positionally, many of the same type (RelativeLayout, LinearLayout,
     * ImageView), so swapping two arguments compiles but binds the wrong views.
     */
    public MainBinding(RelativeLayout root, ImageView dot1, ImageView dot2, ImageView dot3, ImageView dot4, FullDrawer drawerLay,
                       LinearLayout imgActivate, RelativeLayout imgCreateCustom, ImageView imgDrawer, RelativeLayout imgKeyboardThemes,
                       RelativeLayout imgMyCreation, RelativeLayout imgSettings, RelativeLayout imgStickerStore, LinearLayout imgTestKeyboard,
                       RelativeLayout imgTextArt, RelativeLayout imgVipaccess, ImageView ivKeyboardPreview, LinearLayout lyArrivalKeyboard,
                       LinearLayout lyCallBackHint, LinearLayout lyHint, LinearLayout lyTryNow, ViewPager mainViewPager,
                       NavigationView navMenu, TextView txEnableText) {
        this.root = root;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.dot4 = dot4;
        // drawerLayout has no parameter of that name, so the bare name is the field; the
        // assignment runs right to left and both fields get drawerLay.
        this.drawerLay = drawerLayout = drawerLay;
        // Three fields hold one banner: disabling actionButton for a moment disables imgActivate
        // and keyboardSetupBanner too.
        this.imgActivate = keyboardSetupBanner = actionButton = imgActivate;
        this.imgCreateCustom = imgCreateCustom;
        this.imgDrawer = imgDrawer;
        this.imgKeyboardThemes = imgKeyboardThemes;
        this.imgMyCreation = imgMyCreation;
        this.imgSettings = imgSettings;
        this.imgStickerStore = imgStickerStore;
        this.imgTestKeyboard = imgTestKeyboard;
        this.imgTextArt = imgTextArt;
        this.imgVipaccess = imgVipaccess;
        this.ivKeyboardPreview = ivKeyboardPreview;
        this.lyArrivalKeyboard = lyArrivalKeyboard;
        // exitButton is the same hint view, so the permission dialog disabling it also disables
        // lyCallBackHint.
        this.lyCallBackHint = exitButton = lyCallBackHint;
        this.lyHint = lyHint;
        this.lyTryNow = lyTryNow;
        // viewPager and mainViewPager are one pager; an adapter or page set through either is seen
        // by both.
        this.mainViewPager = viewPager = mainViewPager;
        this.navMenu = navMenu;
        this.txEnableText = keyboardSetupText = txEnableText;
    }
}
