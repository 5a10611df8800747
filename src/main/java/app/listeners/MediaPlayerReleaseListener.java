/*
 * Completion callback that frees the MediaPlayer it was built with once playback ends, so a player
 * created for a single play needs no other cleanup.
 */
package app.listeners;

import android.media.MediaPlayer;

public final class MediaPlayerReleaseListener implements MediaPlayer.OnCompletionListener {
    public final MediaPlayer player;

    public MediaPlayerReleaseListener(MediaPlayer mediaPlayer) {
        this.player = mediaPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // reset comes before release, and the player must not be touched after release.
        this.player.reset();
        this.player.release();
    }
}
