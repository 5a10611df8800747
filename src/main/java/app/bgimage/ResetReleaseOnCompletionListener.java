/*
 * Frees a finished MediaPlayer by resetting and then releasing it on completion; a null player
 * fails the Kotlin null check.
 */
package app.bgimage;

import android.media.MediaPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class ResetReleaseOnCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Intrinsics.checkNotNull(mediaPlayer);
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
