/*
 * Holds the views of the theme preview screen, each looked up once by id from one inflated root.
 * inflate() inflates keyboard_preview_activity with no parent and hands the root to the
 * constructor, which fills every field with findViewById. Chained assignments give each alias
 * field the very same view object as its first name, so code using either name acts on one view.
 * An id that is not in the inflated tree leaves its field null, as findViewById does.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * Views of keyboard_preview_activity, the screen of both theme previews. The neon preview names
 * the shared views differently (second names below), e.g. btnApply is also actionButton; its
 * premiumBadge and applyThemeLayout (the row around btnApply) are its own.
 */
public final class KeyboardPreviewBinding {
    public final RelativeLayout root;
    public final ScrollView scrollView;
    public final RelativeLayout previewLayout, keyboardLayout, previewContainer;
    public final ImageView mImageView, keyboardPreview, ivThemePreview;
    public final ImageView ivCustomKeyboard, previewBackground;
    public final LottieAnimationView keyboardBgAnim;
    public final ImageView mAnimeView, previewImage;
    public final ImageView ivBack, backButton;
    public final TextView tvThemeName, themeName;
    public final ImageView btnCustomThemeMenu, mainMenuButton;
    public final LinearLayout btnApply, actionButton;
    public final ImageView ivApplyIcon, actionIcon;
    public final TextView tvApply, actionText;
    public final LinearLayout btnApplied, appliedButton;
    public final LinearLayout btnUnlockAll, unlockAllButton;
    public final LinearLayout btnUnlockPremium, watchVideoButton;
    public final LinearLayout btnPremiumApply;
    public final ImageView premiumBadge;
    public final LinearLayout btnCustomizeNeon, customizeButton;
    public final LinearLayout layoutCustomOptions, applyThemeLayout;
    public final TextView btnEditTheme;
    public final TextView btnDeleteTheme;
    public final LinearLayout adsContainer, placeholderLayout;
    public final ProgressBar downloadProgressView;
    public final LinearLayout layoutMoreThemes;
    public final RecyclerView rvThemes, themesRecycler;

    /**
     * Expects the root of keyboard_preview_activity; every lookup searches only this root's
     * subtree, so passing another view leaves the fields null or mismatched.
     */
    public KeyboardPreviewBinding(RelativeLayout root) {
        this.root = root;
        this.scrollView = root.findViewById(R.id.scrollView);
        // The three names hold one RelativeLayout, so a visibility or listener set through
        // keyboardLayout or previewContainer also shows through previewLayout.
        this.previewLayout = this.keyboardLayout = this.previewContainer = root.findViewById(R.id.previewLayout);
        this.mImageView = this.keyboardPreview = this.ivThemePreview = root.findViewById(R.id.mImageView);
        this.ivCustomKeyboard = this.previewBackground = root.findViewById(R.id.ivCustomKeyboard);
        this.keyboardBgAnim = root.findViewById(R.id.keyboardBgAnim);
        this.mAnimeView = this.previewImage = root.findViewById(R.id.mAnimeView);
        this.ivBack = this.backButton = root.findViewById(R.id.ivBack);
        this.tvThemeName = this.themeName = root.findViewById(R.id.tvThemeName);
        this.btnCustomThemeMenu = this.mainMenuButton = root.findViewById(R.id.btnCustomThemeMenu);
        this.btnApply = this.actionButton = root.findViewById(R.id.btnApply);
        this.ivApplyIcon = this.actionIcon = root.findViewById(R.id.ivApplyIcon);
        this.tvApply = this.actionText = root.findViewById(R.id.tvApply);
        this.btnApplied = this.appliedButton = root.findViewById(R.id.btnApplied);
        this.btnUnlockAll = this.unlockAllButton = root.findViewById(R.id.btnUnlockAll);
        this.btnUnlockPremium = this.watchVideoButton = root.findViewById(R.id.btnUnlockPremium);
        // From here btnPremiumApply, premiumBadge, layoutCustomOptions, applyThemeLayout and the
        // edit and delete buttons have one name only, so only that name reaches them.
        this.btnPremiumApply = root.findViewById(R.id.btnPremiumApply);
        this.premiumBadge = root.findViewById(R.id.premiumBadge);
        this.btnCustomizeNeon = this.customizeButton = root.findViewById(R.id.btnCustomizeNeon);
        this.layoutCustomOptions = root.findViewById(R.id.layoutCustomOptions);
        this.applyThemeLayout = root.findViewById(R.id.applyThemeLayout);
        this.btnEditTheme = root.findViewById(R.id.btnEditTheme);
        this.btnDeleteTheme = root.findViewById(R.id.btnDeleteTheme);
        // adsContainer and placeholderLayout are one view; clearing it under one name empties it
        // under both.
        this.adsContainer = this.placeholderLayout = root.findViewById(R.id.adsContainer);
        this.downloadProgressView = root.findViewById(R.id.downloadProgressView);
        this.layoutMoreThemes = root.findViewById(R.id.layoutMoreThemes);
        this.rvThemes = this.themesRecycler = root.findViewById(R.id.rvThemes);
    }

    /**
     * Null parent with attachToRoot false yields a detached root with no container layout params,
     * which the caller must set as its content. The cast throws ClassCastException if the layout's
     * top view is not a RelativeLayout.
     */
    public static KeyboardPreviewBinding inflate(LayoutInflater inflater) {
        return new KeyboardPreviewBinding((RelativeLayout) inflater.inflate(R.layout.keyboard_preview_activity, null, false));
    }
}
