/*
 * Completion listener that frees a MediaPlayer once playback ends by resetting it and then
 * releasing it, so the player cannot be used again afterwards.
 */
package app.ui.listeners;

import android.media.MediaPlayer;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MediaResetListener implements MediaPlayer.OnCompletionListener {
    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        boolean z = FullyCustomKeyboardActivity.DEFAULT_FLAG;
        // A null player throws here, before reset is attempted.
        Intrinsics.checkNotNull(mediaPlayer);
        mediaPlayer.reset();
        mediaPlayer.release();
    }
}
