package com.example.neonkeyboardnew.Main.MainActivities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import ads.appopen.AppOpenAdManager;
import app.ads3.AdManager;
import app.data.db.ClickDispatcher;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.databinding.MainSettingBinding;
import app.listeners.DelayedActionRunnable;
import app.listeners.SettingSwitchClick;
import app.listeners.SettingToggleClick;
import app.listeners.SettingsBackOrLanguageClickListener;
import app.listeners.SettingsSoundApplyClickListener;
import app.listeners.SettingsSoundToggleClickListener;
import app.listeners.SettingsToggleOrLanguageClickListener;
import app.listeners.SoundSeekBarListener;
import app.prefs.PreferenceHelper;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.GradientDirectionClickListener;
import app.ui.listeners.GradientMenuClickListener;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.ToolbarActionClickListener;
import app.ui.listeners.ToolbarClickListener;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The keyboard settings screen. Each toggle flips one setting in the preference store that the
 * keyboard reads (its listener writes it and repaints the toggle); the key sound can be turned on
 * and off and its volume set; rows open the language, key sound and layout screens and the app's
 * rate, share, feedback, privacy, about and premium pages; the overlay button asks for the
 * call-screen permissions.
 */
public final class MainSettingActivity extends NeonBaseActivity {
    public static int DEFAULT_FLAG;
    /** Each flag holds the value its setting had before its last click. */
    public boolean showSpecialCharOn;
    public boolean popupOnKeyPressOn;
    public boolean gestureTypingOn;
    public boolean vibrateOn;
    public boolean doubleSpacePeriodOn;
    public boolean soundOn;
    public boolean autoSuggestionOn;
    public boolean showNumberRowOn;
    public boolean settingSwitchOn;
    public int maxVolume;
    public AudioManager audioManager;
    private MainSettingBinding binding;

    public final MainSettingBinding getBinding() {
        return binding;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        showToggle(binding.autoSuggestionsToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyAutoSuggestions, false));
        showToggle(binding.vibrateToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyVibrateOnKeyPress, false));
        showToggle(binding.doubleSpaceToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyDoubleSpaceApplyOn, false));
        showToggle(binding.specialKeyToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyShowSpecialKey, false));
        showToggle(binding.autoCapitalToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyAutoCapitalization, false));
        showToggle(binding.numberRowToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyShowNumber, true));
        showToggle(binding.settingSwitchToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyPopupEnable, false));
        showToggle(binding.gestureTypingToggle, PreferenceHelper.getBoolean(this, KeyboardPrefs.keyGestureTyping, false));

        // The bar runs 0..100; its listener maps it onto the stream's 0..maxVolume for the keyboard.
        int volume = PreferenceHelper.getInt(this, "txSoundValue", 50);
        binding.soundSeekBar.setProgress(volume);
        binding.soundValueText.setText("[" + volume + "]");
        if (PreferenceHelper.getBoolean(this, KeyManageEnum.isSoundApplyOn.name(), false)) {
            applySoundOn();
        } else {
            disableSoundControls();
        }

        binding.imgBack.setOnClickListener(new SettingsBackOrLanguageClickListener(this, 0));
        binding.autoSuggestionsToggle.setOnClickListener(new SettingSwitchClick(this, 0));
        binding.vibrateToggle.setOnClickListener(new SettingSwitchClick(this, 1));
        binding.doubleSpaceToggle.setOnClickListener(new SettingToggleClick(this, 0));
        binding.specialKeyToggle.setOnClickListener(new SettingToggleClick(this, 1));
        binding.autoCapitalToggle.setOnClickListener(new SettingsSoundToggleClickListener(this, 0));
        binding.numberRowToggle.setOnClickListener(new SettingsSoundApplyClickListener(this, 1));
        binding.settingSwitchToggle.setOnClickListener(new SettingsToggleOrLanguageClickListener(this, 0));
        binding.gestureTypingToggle.setOnClickListener(new ScreenClickListener(7, this));
        binding.soundToggle.setOnClickListener(new SettingsSoundApplyClickListener(this, 0));
        binding.soundSeekBar.setOnSeekBarChangeListener(new SoundSeekBarListener(this));
        binding.lyKeySound.setOnClickListener(new SettingsSoundToggleClickListener(this, 1));
        binding.lyAppLanguage.setOnClickListener(new SettingsToggleOrLanguageClickListener(this, 1));
        binding.lyKeyboardLanguage.setOnClickListener(new SettingsBackOrLanguageClickListener(this, 1));
        binding.lyKeyboardLayout.setOnClickListener(new ActionClickListener3(this, 7));
        binding.lyRateUs.setOnClickListener(new ToolbarClickListener(5, this));
        binding.lyShareApp.setOnClickListener(new DispatchClickListener(this, 5));
        binding.lyFeedback.setOnClickListener(new ActivityClickListener(4, this));
        binding.lyPrivacy.setOnClickListener(new GradientMenuClickListener(this, 3));
        binding.lyAboutUs.setOnClickListener(new GradientDirectionClickListener(4, this));
        binding.lyPremium.setOnClickListener(new ToolbarActionClickListener(6, this));
        binding.btnOverlay.setOnClickListener(new ClickDispatcher(7, this));
    }

    private void showToggle(ImageView toggle, boolean on) {
        toggle.setImageResource(on ? R.drawable.ic_tglon : R.drawable.ic_tgloff);
    }

    /** Key sound on: its toggle shows on and its volume and sound choice can be used. */
    public final void applySoundOn() {
        soundOn = true;
        showToggle(binding.soundToggle, true);
        binding.soundSeekBar.setEnabled(true);
        binding.lyKeySound.setEnabled(true);
        binding.lyKeySound.setAlpha(1f);
    }

    /** Key sound off: its toggle shows off and its volume and sound choice are greyed out. */
    public final void disableSoundControls() {
        soundOn = false;
        showToggle(binding.soundToggle, false);
        binding.soundSeekBar.setEnabled(false);
        binding.lyKeySound.setEnabled(false);
        binding.lyKeySound.setAlpha(0.5f);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Back from the system's permission pages: the app-open ad may show again.
        MainAdModel adConfig = AdManager.adConfig;
        if (adConfig != null && adConfig.getApp_open_on_settings() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedActionRunnable(0), 100);
        }
    }

    /**
     * The phone-state request of the overlay button (1001): once granted, the overlay permission is
     * asked for on its settings page; each denial is counted, and past two the button sends the
     * user to the app's settings instead.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1001) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!Settings.canDrawOverlays(this)) {
                MainAdModel adConfig = AdManager.adConfig;
                if (adConfig != null && adConfig.getApp_open_on_settings() == 0) {
                    AppOpenAdManager.isOtherAdShowing = true;
                }
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
        } else {
            PreferenceManager.writeInteger(this, "isAllPDenied", PreferenceManager.readInteger(this, "isAllPDenied", 0) + 1);
        }
    }

    /** Opened by the keyboard's settings shortcut (through the splash), back leads home. */
    @Override
    public final void onBackPressed() {
        if (PreferenceManager.readString(this, "fromSettingKeyboardValue", "").equals("MainSettingAct")) {
            AdManager.showInterstitialOrNext(this, new Intent(this, MainActivity.class));
            PreferenceManager.writeString(this, "fromSettingKeyboardValue", "");
            finish();
        } else {
            com.google.gson.internal.c_2.p(this);
        }
    }
}
