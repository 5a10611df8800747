/*
 * Plays a one-shot preview of the keyboard sound picked in the list, after recording its position
 * on the sound activity. Items whose rawRes is 0 are selected without playing anything.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import app.ui.callbacks.SelectionCallback
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardSoundActivity

class SoundSelectHandler(val soundActivity: KeyboardSoundActivity) :
    SelectionCallback<Any, Any, Any, Any> {
    override fun onSelected(
        list: List<*>?,
        position: Int?,
        s: String?,
        activity: Activity?
    ) {
        soundActivity.selectedSoundPos = position as Int
        if (soundActivity.soundItems!![soundActivity.selectedSoundPos].rawRes != 0) {
            // MediaPlayer.create returns null when the resource can't be prepared, so the !!
            // throws in that case.
            val mp = MediaPlayer.create(
                soundActivity.current,
                soundActivity.soundItems!![soundActivity.selectedSoundPos].rawRes
            )!!
            mp.isLooping = false
            val audioManager =
                soundActivity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // The music-stream volume index, as a float, is given to both channels.
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                .toFloat()
            mp.setVolume(streamVolume, streamVolume)
            mp.setOnCompletionListener(MediaPlaybackCompletionListener())
            mp.start()
        }
    }
}
