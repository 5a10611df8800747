/*
 * Shows the keyboard sound settings screen: a volume slider tied to the music stream and a
 * three-column grid of click sounds. onCreateView applies the saved volume and builds soundItems
 * with a fallback entry first. It then hands the list to SoundListAdapter and wires up
 * SoundSelectHandler and SoundSeekBarListener, which read and write this fragment's public fields.
 * A broadcast receiver keeps the slider in step with system volume changes until onDestroyView
 * unregisters it, and notifySoundSettings passes the stored progress, on flag and path to the
 * custom keyboard activity's callback.
 */
package app.bgimage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.keyboard.BottomSpacingDecoration
import app.language.SoundItem
import app.picker.SoundListAdapter
import app.prefs.PreferenceHelper
import app.settings.ui.ThemeBaseFragment
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R
import app.databinding.SoundFragmentBinding
import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference
import keyboard.neon.newboard.KeyManageEnum
import keyboard.neon.newboard.ime.PreferenceManager

class SoundSettingsFragment : ThemeBaseFragment() {

    /**
     * Largest music stream volume index, set in onCreateView and used to turn a stored volume into
     * a slider percentage.
     */
    @JvmField
    var maxVolume: Int = 0

    /**
     * Player for the most recent preview, created by SoundSelectHandler each time a sound with a
     * found resource is selected.
     */
    var previewPlayer: MediaPlayer? = null
    @JvmField
    var audioManager: AudioManager? = null

    /**
     * Grid entries in display order. Position 0 is the fallback entry, so each later position p
     * holds icon index p - 1.
     */
    @JvmField
    var soundItems: ArrayList<SoundItem> = ArrayList()
    var soundAdapter: SoundListAdapter? = null
    /**
     * Position last tapped in the grid, written by SoundSelectHandler before it reads soundItems.
     */
    @JvmField
    var selectedIndex: Int = 0
    lateinit var soundBinding: SoundFragmentBinding
    private var volumeReceiver: BroadcastReceiver? = null

    /**
     * Normal icons, one per sound. The loop in onCreateView indexes selectedSoundIcons with these
     * same indices, so both arrays must keep the same length and order.
     */
    val soundIcons = intArrayOf(
        R.drawable.audio0_type_writer,
        R.drawable.audio1_cloth_clip,
        R.drawable.audio2_gun,
        R.drawable.audio3_switch,
        R.drawable.audio4_dog,
        R.drawable.audio5_fart,
        R.drawable.audio6_line,
        R.drawable.audio7_hammer,
        R.drawable.audio8_bottle,
        R.drawable.audio9_bubble,
        R.drawable.audio10_bubble,
        R.drawable.audio11_wood_stick,
        R.drawable.audio12_type_writer,
        R.drawable.audio13_bottle_unlock,
        R.drawable.audio14_human_voice,
        R.drawable.audio15_human_voice,
        R.drawable.audio16_human_voice,
        R.drawable.audio17_boom,
        R.drawable.audio18_balloon,
        R.drawable.audio19_switch,
        R.drawable.audio20_type_writer,
        R.drawable.audio21_type_writer,
        R.drawable.audio22_drop,
    )

    val selectedSoundIcons = intArrayOf(
        R.drawable.audio0_type_writer_select,
        R.drawable.audio1_cloth_clip_select,
        R.drawable.audio2_gun_select,
        R.drawable.audio3_switch_select,
        R.drawable.audio4_dog_select,
        R.drawable.audio5_fart_select,
        R.drawable.audio6_line_select,
        R.drawable.audio7_hammer_select,
        R.drawable.audio8_bottle_select,
        R.drawable.audio9_bubble_select,
        R.drawable.audio10_bubble_select,
        R.drawable.audio11_wood_stick_select,
        R.drawable.audio12_type_writer_select,
        R.drawable.audio13_bottle_unlock_select,
        R.drawable.audio14_human_voice_select,
        R.drawable.audio15_human_voice_select,
        R.drawable.audio16_human_voice_select,
        R.drawable.audio17_boom_select,
        R.drawable.audio18_balloon_select,
        R.drawable.audio19_switch_select,
        R.drawable.audio20_type_writer_select,
        R.drawable.audio21_type_writer_select,
        R.drawable.audio22_drop_select,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        soundBinding = SoundFragmentBinding.inflate(inflater, container, false)

        // When the fragment is not attached, an empty View is returned before requireActivity or
        // resources are touched.
        if (!isAdded) return View(inflater.context)

        // Stored volume index, defaulting to 50 when nothing is saved.
        val savedProgress = PreferenceHelper.getInt(
            activity,
            KeyManageEnum.CSoundProgress.name,
            50
        )
        audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        maxVolume = audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Sets the music stream to the saved volume, which SoundSeekBarListener stores already
        // scaled to 0..maxVolume, and the slider to it as a percentage; flag 0 shows no system
        // volume UI.
        audioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, savedProgress, 0)
        soundBinding.keyboardSoundVolume.setOnSeekBarChangeListener(SoundSeekBarListener(this))
        // Integer division turns the index into a percentage, so a stored 6 with maxVolume 15
        // gives 6 * 100 / 15 = 40.
        soundBinding.keyboardSoundVolume.progress = savedProgress * 100 / maxVolume

        val tempList = ArrayList<SoundItem>()
        // first entry (tag 100) stands for the keyboard's own sound
        tempList.add(SoundItem(0, 0, 0, 100))
        for (index in soundIcons.indices) {
            // Looks up raw resource audio(index + 1) by name, and getIdentifier returns 0 when no
            // such resource exists, which SoundSelectHandler treats as nothing to preview. For
            // index 2 this gives audio3, paired with the audio2 icons and type 2, at list position
            // 3.
            val resId = resources.getIdentifier(
                "audio" + (index + 1),
                "raw",
                requireActivity().packageName
            )
            tempList.add(SoundItem(resId, selectedSoundIcons[index], soundIcons[index], index))
        }
        soundItems = tempList
        soundBinding.recyclerSound.setHasFixedSize(true)
        soundAdapter = SoundListAdapter(activity)
        soundBinding.recyclerSound.adapter = soundAdapter
        // The fallback entry is always added, so this branch always runs.
        if (soundItems.size > 0) {
            soundBinding.recyclerSound.addItemDecoration(BottomSpacingDecoration())
            soundBinding.recyclerSound.layoutManager = GridLayoutManager(activity, 3)
            soundAdapter!!.activity = activity
            soundAdapter!!.itemArrayList = soundItems
            soundAdapter!!.notifyDataSetChanged()

            // Taps go to SoundSelectHandler, which writes back into this fragment's fields.
            soundAdapter!!.itemClick = SoundSelectHandler(this)
        }
        val changeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if ("android.media.VOLUME_CHANGED_ACTION" == intent.action) {
                    val vol = audioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // Divides as floats before truncating, so volume 7 of 15 becomes 46.66 and
                    // shows as 46%. The maximum is queried again on each broadcast.
                    val progress = ((vol.toFloat() / audioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt())
                    soundBinding.keyboardSoundVolume.progress = progress
                    soundBinding.txSoundvolumeProgress.text = "$progress%"
                }
            }
        }
        // On SDK 26 and above the receiver is registered with RECEIVER_EXPORTED, and older
        // versions use the two-argument call.
        if(Build.VERSION.SDK_INT>=26){
            requireActivity().registerReceiver(
                changeReceiver,
                IntentFilter("android.media.VOLUME_CHANGED_ACTION"),
                Context.RECEIVER_EXPORTED
            )
        }else{
            requireActivity().registerReceiver(
                changeReceiver,
                IntentFilter("android.media.VOLUME_CHANGED_ACTION")
            )
        }
        // Kept so onDestroyView can unregister the same instance.
        volumeReceiver = changeReceiver

        return soundBinding.root
    }

    override fun onDestroyView() {
        // Unregisters through the current activity and clears the field, so a second call does
        // nothing. If activity is already null, nothing is unregistered.
        volumeReceiver?.let { activity?.unregisterReceiver(it) }
        volumeReceiver = null
        super.onDestroyView()
    }

    fun computeVolumePercent() {
        val audioManager = requireActivity().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val percent =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            )
    }

    fun notifySoundSettings() {
        // Progress is read through PreferenceManager with a default of 0. The on flag and path
        // come from PreferenceHelper, with defaults of false and the default sound path.
        val progress =
            PreferenceManager.readInteger(activity, KeyManageEnum.CSoundProgress.name, 0)
        val soundOn =
            PreferenceHelper.getBoolean(activity, KeyManageEnum.CSoundOn.name, false)
        val soundPath = PreferenceHelper.getInt(
            activity,
            KeyManageEnum.CSoundPath.name,
            ConstantUtilsPreference.getDefaultSoundPath(context)
        )

        // The callback is shared on FullyCustomKeyboardActivity and is skipped when null, so
        // nothing is sent unless that activity has set it.
        FullyCustomKeyboardActivity.colorCallback?.onValuesChanged(soundOn, progress, soundPath)
    }

}
