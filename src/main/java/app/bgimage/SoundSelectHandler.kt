/*
 * Reacts to a tap in the sound grid by recording the chosen keyboard click sound and previewing
 * it. It reads and writes the host fragment's selectedIndex and soundItems directly, and uses the
 * audio manager and preview player that the fragment holds. Both branches turn sound on, and then
 * notifySoundSettings pushes the stored values onward.
 */
package app.bgimage

import android.app.Activity
import android.media.AudioManager
import android.media.MediaPlayer
import app.prefs.PreferenceHelper
import app.ui.callbacks.SelectionCallback
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class SoundSelectHandler(val activity: SoundSettingsFragment) : SelectionCallback<ArrayList<String>, Int, String, Activity> {

    override fun onSelected(items: List<*>?, position: Int?, data: String?, hostActivity: Activity?) {

        // position must be non-null, because the cast throws otherwise. It indexes soundItems,
        // where index 0 is the tag 100 entry and each index p above 0 holds raw resource audio p.
        activity.selectedIndex = position as Int
        // tag 100 is the entry that falls back to the keyboard's own sound
        if (activity.soundItems[activity.selectedIndex].type == 100) {
            PreferenceHelper.putBoolean(
                activity.activity,
                KeyManageEnum.CSoundOn.name,
                true
            )
            // Copies the keyboard's KeySoundPath value into CSoundPath, or the default sound path
            // when none is stored, so the fallback entry uses whatever that key holds.
            val soundPath = PreferenceManager.readInteger(
                activity.context,
                KeyManageEnum.KeySoundPath.name,
                ConstantUtilsPreference.getDefaultSoundPath(activity.context)
            )
            PreferenceHelper.putInt(
                activity.activity,
                KeyManageEnum.CSoundPath.name,
                soundPath
            )
            activity.computeVolumePercent()
        } else {
            // rawRes may be 0 when its raw resource was not found; it is stored as is.
            PreferenceHelper.putInt(
                activity.activity,
                KeyManageEnum.CSoundPath.name,
                activity.soundItems[activity.selectedIndex].rawRes
            )
            PreferenceHelper.putBoolean(
                activity.activity,
                KeyManageEnum.CSoundOn.name,
                true
            )
            // Only a found resource is previewed. Each preview creates a new MediaPlayer and
            // replaces the fragment's previewPlayer reference.
            if (activity.soundItems[activity.selectedIndex].rawRes != 0) {
                activity.previewPlayer = MediaPlayer.create(
                    activity.activity,
                    activity.soundItems[activity.selectedIndex].rawRes
                )
                activity.previewPlayer!!.isLooping = false
                // The music stream's current volume index, such as 7 out of 15, is passed as a
                // float to both channels of the player.
                val audioVolume =
                    activity.audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                activity.previewPlayer!!.setVolume(audioVolume, audioVolume)
                activity.previewPlayer!!.setOnCompletionListener(ResetReleaseOnCompletionListener())
                activity.previewPlayer!!.start()
            }
        }
        // Runs after either branch, so the callback receives the freshly stored on flag and path.
        activity.notifySoundSettings()
    }
}
