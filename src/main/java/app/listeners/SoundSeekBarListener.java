/*
 * Seek bar listener for the key sound setting in MainSettingActivity. While the thumb moves it
 * only echoes the progress into soundValueText. On release, and only when the activity's soundOn
 * is set, it stores the progress and a volume scaled from it as a percentage of maxVolume. It then
 * sets the music stream to that volume and plays the selected key sound once as a preview.
 */
package app.listeners;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.Toast;

import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import app.prefs.PreferenceHelper;

public final class SoundSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final MainSettingActivity activity;

    public SoundSeekBarListener(MainSettingActivity mainSettingActivity) {
        this.activity = mainSettingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        int i2 = MainSettingActivity.DEFAULT_FLAG;
        // Shows the progress in brackets, so 40 becomes [40].
        this.activity.getBinding().soundValueText.setText("[" + seekBar.getProgress() + "]");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Treats progress as a percentage of maxVolume, using integer division: maxVolume 15 and
        // progress 40 give 600 / 100 = 6.
        int progress = (this.activity.maxVolume * seekBar.getProgress()) / 100;
        this.activity.getBinding().soundValueText.setText("[" + seekBar.getProgress() + "]");
        MainSettingActivity mainSettingActivity = this.activity;
        if (mainSettingActivity.soundOn) {
            // Two values are kept: the raw progress under "txSoundValue" and the scaled volume
            // under "SoundRangeVolumeMain".
            PreferenceHelper.putInt(mainSettingActivity.getApplicationContext(), "txSoundValue", seekBar.getProgress());
            PreferenceHelper.putInt(this.activity.getApplicationContext(), "SoundRangeVolumeMain", progress);
            // Stored sound resource id, falling back to the default sound path when none is saved.
            // A result of 0 skips playback and shows a toast instead.
            int audioResId = PreferenceHelper.getInt(this.activity.getApplicationContext(), KeyManageEnum.KeySoundPath.name(),
                    ConstantUtilsPreference.getDefaultSoundPath(this.activity.getApplicationContext()));
            if (audioResId != 0) {
                MediaPlayer create = MediaPlayer.create(this.activity.getApplicationContext(), audioResId);
                // MediaPlayer.create returns null when the resource cannot be prepared, and then
                // no preview plays.
                if (create == null) {
                    return;
                }
                create.setLooping(false);
                AudioManager audioManager = this.activity.audioManager;
                if (audioManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("audioManager");
                    throw null;
                }
                // Sets the device music stream to the scaled volume with no UI flags, so no system
                // volume panel appears.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                float f = progress;
                create.setVolume(f, f);
                // A new player is created on every release of the thumb, and this listener resets
                // and releases it once it finishes.
                create.setOnCompletionListener(new MediaPlayerReleaseListener(create));
                create.start();
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Select Audio ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
