/*
 * Turns keyboard events (key press, long press, repeated action and swipes) into key sounds and
 * vibration for an input method service. Each public event method first checks its own per-feature
 * preference, then hands off to performAudioFeedback and/or performHapticFeedback. Those methods
 * also check the feedback switches in MainPreferences and, unless told to ignore them, the system
 * sound-effect or haptic settings. Audio goes through keyAudioHandler, which picks a sound
 * resource and a volume from stored preferences that depend on the theme. It plays them on one
 * MediaPlayer kept in mp, which is cleared when playback completes or throws.
 */
package keyboard.neon.newboard.ime.keyboard

import android.content.Context
import android.inputmethodservice.InputMethodService
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import android.provider.Settings
import android.view.HapticFeedbackConstants

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager
import keyboard.neon.newboard.ime.core.FlorisBoardIME
import keyboard.neon.newboard.ime.core.MainPreferences
import keyboard.neon.newboard.ime.text.keyboard.TextKeyDatas

/**
 * The input feedback service is responsible for handling feedback events. For example when
 * pressing a key, the key press should lead to audible and/or haptic feedback. This service
 * implements the required handlers for all available feedback options.
 */
class InputFeedbackHandle private constructor(private val ims: InputMethodService) {
    /**
     * Null when the service is missing or is not a Vibrator, in which case performHapticFeedback
     * returns at once.
     */
    private val vibrator = ims.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    private val contentResolver = ims.contentResolver
    /**
     * Used only as a gate in performAudioFeedback; keyAudioHandler looks up its own AudioManager
     * from the application context.
     */
    private var audioManager: AudioManager? = ims.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
    /**
     * Re-read through MainPreferences.default() on every access, so each check sees whatever that
     * call returns at that moment.
     */
    private val prefs: MainPreferences
        get() = MainPreferences.default()

    /**
     * Shared across calls: null means the next keyAudioHandler call builds a new player, and both
     * the completion listener and the catch block set it back to null.
     */
    private var mp: MediaPlayer? = null
    private var soundPool: SoundPool? = null
    private var soundId = 0

    /**
     * Overwritten on every keyAudioHandler call from a stored integer with default 7, then passed
     * as a float to setVolume for both channels.
     */
    private var soundvolumerange: Int = 0

    private fun keyAudioHandler() {

        val ime = FlorisBoardIME.getInstance().applicationContext
        val keyboardtheme = PreferenceManager.readString(ime, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name);
        val isCustomOn = PreferenceManager.readBoolean(ime, KeyManageEnum.neonCustom.name, false);
        // For neonTheme or customTheme the raw sound resource comes from the audiopath key, for
        // any other theme from KeySoundPath, with getDefaultSoundPath as the default in both
        // cases.
        var soundSet = PreferenceManager.readInteger(
            ime,
            (if (keyboardtheme != null && (keyboardtheme.equals(KeyManageEnum.neonTheme.name) || keyboardtheme.equals(
                    KeyManageEnum.customTheme.name
                ))
            ) {
                KeyManageEnum.audiopath
            } else {
                KeyManageEnum.KeySoundPath
            }).name,
            ConstantUtilsPreference.getDefaultSoundPath(ime)
        );
        // A stored 0 is treated as no sound chosen, so a themed setup without its own sound falls
        // back to the main KeySoundPath value.
        if (soundSet == 0) {
            soundSet =
                PreferenceManager.readInteger(ime, KeyManageEnum.KeySoundPath.name,
                    ConstantUtilsPreference.getDefaultSoundPath(ime));
        }

        // Custom and neon themes read "SoundRangeVolume", every other theme reads
        // "SoundRangeVolumeMain". For example, simpleTheme with nothing stored gives 7, so
        // setVolume(7.0f, 7.0f).
        soundvolumerange = PreferenceManager.readInteger(
            ime,
            (if ((keyboardtheme != null && (keyboardtheme.equals(KeyManageEnum.customTheme.name)) || keyboardtheme.equals(
                    KeyManageEnum.neonTheme.name
                ))
            ) {
                "SoundRangeVolume"
            } else {
                "SoundRangeVolumeMain"
            }), 7
        );


        // Without an audio service nothing plays, and mp is left untouched.
        val am = ime.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (am == null) {
            return
        }
        try {
            val sRate = soundvolumerange.toFloat()
            // The player is created lazily for the chosen resource. After a sound finishes, the
            // listener resets, releases and nulls it, so the next press builds a fresh player,
            // while a press during playback reuses the current one.
            if (mp == null) {
                mp = MediaPlayer.create(ime, soundSet);
                mp?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(player: MediaPlayer) {
                        player.reset();
                        player.release();
                        mp = null;
                    }
                });
            };

            // A playing MediaPlayer must go through stop and then prepare to return to the
            // prepared state, so that start below replays the sound from the beginning instead of
            // being called on a stopped player.
            if (mp != null && mp?.isPlaying() == true) {
                mp?.stop();
                mp?.prepare();
            }

            mp?.setVolume(sRate, sRate)

            mp?.start();


        } catch (e: Exception) {
            // On any failure the player is dropped, so the next key press starts over with a new
            // one.
            mp?.release()
            mp = null
        }
    }


    /**
     * Plays the key sound only when an audio service exists, audio feedback is enabled, and either
     * system settings are ignored or SOUND_EFFECTS_ENABLED is nonzero.
     */
    private fun performAudioFeedback(data: KeyData, intensity: Double, themeName: String, isCustom: Boolean) {
        if (audioManager == null) return
        if (!prefs.inputFeedback.audioEnabled) return
        if (!prefs.inputFeedback.audioIgnoreSystemSettings && !systemPref(Settings.System.SOUND_EFFECTS_ENABLED)) return
        keyAudioHandler()
    }

    private fun performHapticFeedback(data: KeyData, intensity: Double) {
        var i = intensity;
        if (vibrator == null) return
        if (!vibrator.hasVibrator()) return

        // Haptic feedback is only given when key press vibration is enabled in the keyboard settings
        val keyboardvibration = PreferenceManager.readBoolean(
            FlorisBoardIME.getInstance().applicationContext, "MY_KEYBOARD_VIBRATEONKEYPRESS", false,
        );

        if (!prefs.inputFeedback.hapticEnabled) return
        if (!prefs.inputFeedback.hapticIgnoreSystemSettings && !systemPref(Settings.System.HAPTIC_FEEDBACK_ENABLED)) return
        if (keyboardvibration) {
            // On API 27 and later, an intensity below 1.0 selects the lighter TEXT_HANDLE_MOVE.
            // For example, 0.05 from keyRepeatedAction gives TEXT_HANDLE_MOVE, while 1.0 from
            // keyPress gives KEYBOARD_TAP. Below API 27 every intensity gives KEYBOARD_TAP.
            val hapticFeedbackConstant = when {
                (i < 1.0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) -> {
                    HapticFeedbackConstants.TEXT_HANDLE_MOVE
                }
                else -> HapticFeedbackConstants.KEYBOARD_TAP
            }

            // The view is told to skip the global and view haptic settings because the checks
            // above have already decided whether to vibrate.
            val hapticFeedbackFlags =
                HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING

            // If the window or its decor view is not available, the ?. chain skips the vibration
            // without error.
            ims.window?.window?.decorView?.performHapticFeedback(
                hapticFeedbackConstant,
                hapticFeedbackFlags,
            )
        }

    }

    /**
     * Reads an integer system setting with default 0 and treats any nonzero value as enabled;
     * without a content resolver the result is false.
     */
    private fun systemPref(key: String): Boolean {
        contentResolver ?: return false
        return Settings.System.getInt(contentResolver, key, 0) != 0
    }

    /**
     * Decides which feedback to trigger when a swipe happened on a pointer which has been moved
     * before (e.g. when the user pressed on the space key and moved their finger while being
     * pressed down).
     */
    fun gestureMovingSwipe(data: KeyData = TextKeyDatas.UNSPECIFIED) {
        // Uses the lowest intensity, 0.05, the same as repeated actions.
        if (prefs.inputFeedback.hapticFeatGestureMovingSwipe) {
            performHapticFeedback(data, intensity = 0.05)
        }
    }

    /**
     * Decides which feedback to trigger when a swipe has been performed.
     */
    fun gestureSwipe(data: KeyData = TextKeyDatas.UNSPECIFIED) {
        if (prefs.inputFeedback.hapticFeatGestureSwipe) {
            performHapticFeedback(data, intensity = 0.4)
        }
    }

    /**
     * Decides which feedback to trigger when a key has been long-pressed.
     */
    fun keyLongPress(data: KeyData = TextKeyDatas.UNSPECIFIED) {
        // The sound switch is read from MY_KEYBOARD_SOUNDAPPLYON only when the neonCustom flag is
        // on and the theme is neon or custom; otherwise it comes from isSoundApplyOn. Every branch
        // passes the same application context.
        val isCustomOn = PreferenceManager.readBoolean(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.neonCustom.name, false);
        val keyboardtheme = PreferenceManager.readString(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name);
        if (PreferenceManager.readBoolean(
                if (isCustomOn && keyboardtheme!!.equals(KeyManageEnum.neonTheme.name)) {
                    FlorisBoardIME.getInstance().applicationContext
                } else if (isCustomOn && keyboardtheme!!.equals(KeyManageEnum.customTheme.name)) {
                    FlorisBoardIME.getInstance().applicationContext
                } else {
                    FlorisBoardIME.getInstance().applicationContext
                }, (if (isCustomOn && keyboardtheme!!.equals(KeyManageEnum.neonTheme.name)) {
                    KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON
                } else if (isCustomOn && keyboardtheme!!.equals(KeyManageEnum.customTheme.name)) {
                    KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON
                } else {
                    KeyManageEnum.isSoundApplyOn
                }).name, false
            )
        ) {
            // Long press passes intensity 0.7 and the theme name on to the audio path.
            performAudioFeedback(data, 0.7, keyboardtheme!!, isCustomOn)
        }

        if (prefs.inputFeedback.hapticFeatKeyLongPress) {
            performHapticFeedback(data, intensity = 0.4)
        }
    }

    /**
     * Decides which feedback to trigger when a key is being pressed.
     */
    fun keyPress(data: KeyData = TextKeyDatas.UNSPECIFIED) {
        // Unlike keyLongPress, the choice of sound switch here depends only on the theme;
        // isCustomOn is just passed along to performAudioFeedback.
        val isCustomOn = PreferenceManager.readBoolean(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.neonCustom.name, false);
        val keyboardtheme = PreferenceManager.readString(FlorisBoardIME.getInstance().applicationContext, KeyManageEnum.KEYBOARD_THEME_TYPE.name, KeyManageEnum.simpleTheme.name);

        if (PreferenceManager.readBoolean(
                if (keyboardtheme!!.equals(KeyManageEnum.neonTheme.name)) {
                    FlorisBoardIME.getInstance().applicationContext
                } else if (keyboardtheme!!.equals(KeyManageEnum.customTheme.name)) {
                    FlorisBoardIME.getInstance().applicationContext
                } else {
                    FlorisBoardIME.getInstance().applicationContext
                }, (if (keyboardtheme!!.equals(KeyManageEnum.neonTheme.name)) {
                    KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON
                } else if (keyboardtheme!!.equals(KeyManageEnum.customTheme.name)) {
                    KeyManageEnum.MY_KEYBOARD_SOUNDAPPLYON
                } else {
                    KeyManageEnum.isSoundApplyOn
                }).name, false
            )
        ) {
            performAudioFeedback(data, 1.0, keyboardtheme!!, isCustomOn)
        }

        if (prefs.inputFeedback.hapticFeatKeyPress) {
            // Full intensity 1.0 always maps to KEYBOARD_TAP in performHapticFeedback.
            performHapticFeedback(data, intensity = 1.0)
        }
    }

    /**
     * Decides which feedback to trigger when an action has been repeated by keeping a key pressed
     * down.
     */
    fun keyRepeatedAction(data: KeyData = TextKeyDatas.UNSPECIFIED) {
        // Repeated actions get the same light 0.05 intensity as moving swipes, and no sound.
        if (prefs.inputFeedback.hapticFeatKeyRepeatedAction) {
            performHapticFeedback(data, intensity = 0.05)
        }
    }

    companion object {
        /**
         * The constructor is private, so instances are created only through this factory (from
         * Java, where new is a keyword, as create).
         */
        @JvmName("create")
        fun new(ims: InputMethodService): InputFeedbackHandle {
            return InputFeedbackHandle(ims)
        }
    }
}
