/*
 * Handles a tap in SoundFragment's key sound list and stores the tapped index on the fragment. An
 * entry of type 100 turns key sound off. Any other entry turns sound on, saves its raw resource id
 * as audiopath, and, when that id is non-zero, plays it once as a preview. Either way, the running
 * keyboard's main view is redrawn and laid out again when the keyboard is enabled, selected, and
 * its views exist.
 */
package app.settings.ui;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.util.List;

import app.keyboard.InputMethodUtils;
import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;
import app.prefs.PreferenceHelper;
import androidx.fragment.app.FragmentActivity;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public final class SoundSelectCallback implements SelectionCallback {
    public final SoundFragment fragment;

    public SoundSelectCallback(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelected(List list, Integer num, String str, Activity activity) {
        this.fragment.selectedIndex = num;
        if (this.fragment.sList.get(this.fragment.selectedIndex).type == 100) {
            // this entry turns the key sound off and falls back to the stored sound path
            PreferenceHelper.writeBoolean(this.fragment.getActivity(), KeyboardPrefs.keySoundApplyOn, false);
            // When KeySoundPath was never written, the fallback comes from
            // ConstantUtilsPreference.
            int soundPath = PreferenceHelper.readInt(this.fragment.getActivity(), KeyManageEnum.KeySoundPath.name(),
                    ConstantUtilsPreference.getDefaultSoundPath(this.fragment.getActivity()));
            PreferenceHelper.writeInt(this.fragment.getActivity(), KeyManageEnum.audiopath.name(), soundPath);
            AudioManager audioManager = (AudioManager) this.fragment.getActivity().getSystemService("audio");
            int volumePercent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            // The sound is turned on before the id is written, so both preferences are set even
            // when no preview plays.
            PreferenceHelper.writeBoolean(this.fragment.getActivity(), KeyboardPrefs.keySoundApplyOn, true);
            FragmentActivity hostActivity = this.fragment.getActivity();
            String key = KeyManageEnum.audiopath.name();
            // The id is saved even when it is zero; only the preview is skipped for zero.
            PreferenceHelper.writeInt(hostActivity, key, this.fragment.sList.get(this.fragment.selectedIndex).rawRes);
            if (this.fragment.sList.get(this.fragment.selectedIndex).rawRes != 0) {
                FragmentActivity playerContext = this.fragment.getActivity();
                // Each tap assigns a new player to the fragment's mediaPlayer field.
                this.fragment.mediaPlayer = MediaPlayer.create(playerContext,
                        this.fragment.sList.get(this.fragment.selectedIndex).rawRes);
                // Plays once, without looping. SoundCompletionListener receives the end of
                // playback.
                this.fragment.mediaPlayer.setLooping(false);
                float volume = this.fragment.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                this.fragment.mediaPlayer.setVolume(volume, volume);
                this.fragment.mediaPlayer.setOnCompletionListener(new SoundCompletionListener());
                this.fragment.mediaPlayer.start();
            }
        }
        // Runs after either branch. invalidate and requestLayout make the visible keyboard view
        // redraw and measure itself again.
        if (InputMethodUtils.isKeyboardEnabled(this.fragment.getActivity()) && InputMethodUtils.isKeyboardSelected(this.fragment.getActivity())) {
            FlorisBoardIME.Companion companion = FlorisBoardIME.Companion;
            if (companion.getInstance() != null && companion.getInstance().getUiBinding() != null
                    && companion.getInstance().getUiBinding().text != null
                    && companion.getInstance().getUiBinding().text.mainKeyboardView != null) {
                companion.getInstance().getUiBinding().text.mainKeyboardView.invalidate();
                companion.getInstance().getUiBinding().text.mainKeyboardView.requestLayout();
            }
        }
    }
}
