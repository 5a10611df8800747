/*
 * Drives the keyboard sound volume seek bar. While dragging, it only updates the percent label. On
 * release, it stores the percent and a volume scaled by the fragment's maxVolume, turns sound on,
 * and may play a one-shot preview for any selected sound except the order-100 item. It then
 * notifies the fragment.
 */
package app.bgimage;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.SoundFragmentBinding;
import app.prefs.PreferenceHelper;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class SoundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final SoundSettingsFragment fragment;

    public SoundSeekBarListener(SoundSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        SoundFragmentBinding binding = this.fragment.soundBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardsoundFragmentBinding");
        }

        // Only the label changes while dragging; nothing is saved until the touch ends.
        binding.volumePercentText.setText(seekBar.getProgress() + "%");
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Scaled with integer division: 50% of a maxVolume of 15 gives 750/100 = 7, and 0% gives
        // 0.
        int volume = seekBar.getProgress() * this.fragment.maxVolume / 100;
        SoundFragmentBinding binding = this.fragment.soundBinding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("keyboardsoundFragmentBinding");
        }

        binding.volumePercentText.setText(seekBar.getProgress() + "%");
        // The raw percentage is stored as a string under "txSoundP". The scaled volume is stored
        // as an int.
        PreferenceManager.writeString(this.fragment.g(), "txSoundP", String.valueOf(seekBar.getProgress()));
        PreferenceHelper.writeInt(this.fragment.g(), KeyManageEnum.CSoundProgress.name(), volume);
        // The item with order 100, the keyboard's own sound, keeps sound on as its select
        // handler does. Any other selection turns it on and plays a preview.
        if (this.fragment.soundItems.get(this.fragment.selectedIndex).type == 100) {
            PreferenceHelper.writeBoolean(this.fragment.g(), KeyManageEnum.CSoundOn.name(), true);
            this.fragment.computeVolumePercent();
        } else {
            // The sound is a resource id stored under CSoundPath, falling back to the default from
            // ConstantUtilsPreference. A value of 0 means none and shows the "Select Audio" toast.
            int soundId = PreferenceHelper.readInt(this.fragment.g(), KeyManageEnum.CSoundPath.name(), ConstantUtilsPreference.getDefaultSoundPath(this.fragment.i()));
            PreferenceHelper.writeBoolean(this.fragment.g(), KeyManageEnum.CSoundOn.name(), true);
            if (soundId != 0) {
                MediaPlayer mp = MediaPlayer.create(this.fragment.g(), soundId);
                // create gives null when the stored sound can't be prepared; nothing plays then.
                if (mp != null) {
                    mp.setLooping(false);
                    AudioManager audioManager = this.fragment.audioManager;
                    Intrinsics.checkNotNull(audioManager);
                    // Flags 0 set the music stream volume without showing the system volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    float voll = (float)volume;
                    mp.setVolume(voll, voll);
                    // Looping is off, so completion fires once and the listener resets and
                    // releases this player.
                    mp.setOnCompletionListener(new ReleaseOnCompletionListener());
                    mp.start();
                }
            } else {
                Toast.makeText(this.fragment.g(), "Select Audio ", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs on every release, including the case that shows the no-sound toast.
        this.fragment.notifySoundSettings();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
