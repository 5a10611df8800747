/*
 * Frees a preview MediaPlayer when playback ends: reset first, then release, after which the
 * player is unusable.
 */
package app.settings.ui;

import android.media.MediaPlayer;

// 🔊 Custom MediaPlayer.OnCompletionListener for handling playback completion
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
