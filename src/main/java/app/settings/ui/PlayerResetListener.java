/*
 * Resets and then releases a finished MediaPlayer, so that player cannot be started again.
 */
package app.settings.ui;

import android.media.MediaPlayer;

// 🔊 Custom MediaPlayer.OnCompletionListener
public final class PlayerResetListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
