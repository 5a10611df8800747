/*
 * Resets and releases a MediaPlayer once playback completes, so a one-shot player frees itself; a
 * null player fails the check.
 */
package app.bgimage;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNull(mediaPlayer);
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
