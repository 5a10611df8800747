/*
 * Turns the sound fragment's volume slider position into a music stream volume. Each move converts
 * the percentage into a stream index stored in SoundFragment.currentVolume and shows the
 * percentage. Releasing the slider saves that index. If the selected item's type is 100 it then
 * writes keySoundApplyOn false; otherwise it writes it true, sets the stream volume and plays the
 * stored sound once as a preview.
 */
package app.settings.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.Toast;

import app.data.keyboard.KeyboardPrefs;
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.KeyManageEnum;
import app.prefs.PreferenceHelper;

public final class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final SoundFragment fragment;

    public VolumeChangeListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        SoundFragment frag = fragment;
        // Converts a percentage to an index with integer math: 46 percent of a 15-step stream
        // gives 46 * 15 / 100 = 6. fromUser is ignored, so changes made in code also update
        // currentVolume.
        frag.currentVolume = seekBar.getProgress() * frag.maxVolume / 100;
        frag.volumeText.setText(seekBar.getProgress() + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SoundFragment frag = fragment;
        frag.currentVolume = seekBar.getProgress() * frag.maxVolume / 100;
        frag.volumeText.setText(seekBar.getProgress() + "%");
        // Saved under the key that SoundFragment reads back when its view is created.
        PreferenceHelper.writeInt(fragment.getActivity(), "SoundRangeVolume", frag.currentVolume);
        int percentValue;
        if (frag.sList.get(frag.selectedIndex).type == 100) {
            PreferenceHelper.writeBoolean(fragment.getActivity(), KeyboardPrefs.keySoundApplyOn, false);
            AudioManager audioManager = (AudioManager) fragment.getActivity().getSystemService(Context.AUDIO_SERVICE);
            percentValue = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        } else {
            PreferenceHelper.writeBoolean(fragment.getActivity(), KeyboardPrefs.keySoundApplyOn, true);
            // The sound to preview is a resource id read from audiopath, falling back to
            // ConstantUtilsPreference.getDefaultSoundPath; a value of 0 means no sound is chosen,
            // and only a toast appears.
            int soundId = PreferenceHelper.readInt(fragment.getActivity(), KeyManageEnum.audiopath.name(), ConstantUtilsPreference.getDefaultSoundPath(fragment.getContext()));
            if (soundId != 0) {
                MediaPlayer player = MediaPlayer.create(fragment.getActivity(), soundId);
                // MediaPlayer.create returns null when the resource cannot be prepared; by then
                // the volume and the flag above are already saved.
                if (player == null) {
                    return;
                }
                player.setLooping(false);
                int vol = frag.currentVolume;
                // Sets the music stream itself to the chosen index, with flags 0 so no system
                // volume UI appears.
                frag.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, vol, 0);
                float volFactor = vol;
                player.setVolume(volFactor, volFactor);
                // The one-shot player releases itself once playback ends.
                player.setOnCompletionListener(new SoundCompletionListener());
                player.start();
            } else {
                Toast.makeText(fragment.getActivity(), "Select Audio ", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
