/*
 * Frees each MediaPlayer when its playback ends, resetting and then releasing it so it cannot be
 * played again.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class MediaPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public MediaPlaybackCompletionListener() {}

    @Override
    public final void onCompletion(MediaPlayer mp) {
        mp.reset();
        mp.release();
    }
}
