/*
 * Builds the settings screen's view holder from an inflated layout: inflate creates the layout,
 * and the constructor finds each view inside it by id and keeps it in a final field. Unlike the
 * bindings that take their views as arguments, the lookups happen in this class, so the fields
 * must match the ids in main_setting_activity.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * The views of main_setting_activity that MainSettingActivity and its listeners use. The overlay
 * button is one view under two names: btnOverlay (disabled while its dialog shows) and dialogButton
 * (enabled again when the dialog goes).
 */
public final class MainSettingBinding {
    public final View root;
    public final ImageView imgBack;
    public final ImageView autoSuggestionsToggle;
    public final ImageView vibrateToggle;
    public final ImageView doubleSpaceToggle;
    public final ImageView specialKeyToggle;
    public final ImageView autoCapitalToggle;
    public final ImageView numberRowToggle;
    public final ImageView settingSwitchToggle;
    public final ImageView gestureTypingToggle;
    public final ImageView soundToggle;
    public final SeekBar soundSeekBar;
    public final TextView soundValueText;
    public final View lyKeySound;
    public final View lyAppLanguage;
    public final View lyKeyboardLanguage;
    public final View lyKeyboardLayout;
    public final View lyRateUs;
    public final View lyShareApp;
    public final View lyFeedback;
    public final View lyPrivacy;
    public final View lyAboutUs;
    public final View lyPremium;
    public final TextView btnOverlay;
    public final TextView dialogButton;

    /**
     * findViewById searches root and its descendants. An id that is not present leaves null in
     * that field without an exception. An id bound to a view of another type fails with
     * ClassCastException at the assignment, because the generic result is cast to the field's
     * type.
     */
    public MainSettingBinding(View root) {
        this.root = root;
        imgBack = root.findViewById(R.id.imgBack);
        autoSuggestionsToggle = root.findViewById(R.id.autoSuggestionsToggle);
        vibrateToggle = root.findViewById(R.id.vibrateToggle);
        doubleSpaceToggle = root.findViewById(R.id.doubleSpaceToggle);
        specialKeyToggle = root.findViewById(R.id.specialKeyToggle);
        autoCapitalToggle = root.findViewById(R.id.autoCapitalToggle);
        numberRowToggle = root.findViewById(R.id.numberRowToggle);
        settingSwitchToggle = root.findViewById(R.id.settingSwitchToggle);
        gestureTypingToggle = root.findViewById(R.id.gestureTypingToggle);
        soundToggle = root.findViewById(R.id.soundToggle);
        soundSeekBar = root.findViewById(R.id.soundSeekBar);
        soundValueText = root.findViewById(R.id.soundValueText);
        lyKeySound = root.findViewById(R.id.lyKeySound);
        lyAppLanguage = root.findViewById(R.id.lyAppLanguage);
        lyKeyboardLanguage = root.findViewById(R.id.lyKeyboardLanguage);
        lyKeyboardLayout = root.findViewById(R.id.lyKeyboardLayout);
        lyRateUs = root.findViewById(R.id.lyRateUs);
        lyShareApp = root.findViewById(R.id.lyShareApp);
        lyFeedback = root.findViewById(R.id.lyFeedback);
        lyPrivacy = root.findViewById(R.id.lyPrivacy);
        lyAboutUs = root.findViewById(R.id.lyAboutUs);
        lyPremium = root.findViewById(R.id.lyPremium);
        btnOverlay = root.findViewById(R.id.btnOverlay);
        // dialogButton takes the reference btnOverlay already holds, so it must come after that
        // lookup; reading the final btnOverlay before it is assigned does not compile. Both fields
        // then name one view.
        dialogButton = btnOverlay;
    }

    /**
     * Inflating with a null parent and attachToRoot false returns the new layout's root view
     * without attaching it anywhere; the caller decides where it goes.
     */
    public static MainSettingBinding inflate(LayoutInflater inflater) {
        return new MainSettingBinding(inflater.inflate(R.layout.main_setting_activity, null, false));
    }
}
