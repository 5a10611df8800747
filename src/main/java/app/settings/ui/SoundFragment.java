/*
 * Shows a grid of keypress sounds and a volume slider tied to the music stream. When its view is
 * created, it applies the saved volume index to the stream and builds 24 SoundItems: a leading
 * item marked 100, then 23 raw clips with their icon pairs. These go to a SoundListAdapter in a
 * three-column grid, and a receiver is registered to keep the slider in step with system volume
 * changes until onDestroyView unregisters it. VolumeChangeListener and SoundSelectCallback receive
 * this fragment and work through its public fields.
 */
package app.settings.ui;

import app.language.SoundItem;
import app.picker.SoundListAdapter;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;
import app.prefs.PreferenceHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SoundFragment extends Fragment {

    public RecyclerView soundList;
    public ArrayList<SoundItem> sList = new ArrayList<>();
    public SeekBar volumeSeekBar;
    public TextView volumeText;
    public AudioManager audioManager;
    public MediaPlayer mediaPlayer;
    /**
     * Largest index of the music stream, read in onCreateView; the slider percentage is converted
     * to and from this scale.
     */
    public int maxVolume;
    public SoundListAdapter soundAdapter;

    /**
     * Stream volume index derived from the slider by VolumeChangeListener, not a percentage.
     */
    public int currentVolume;
    /**
     * Index into sList of the chosen sound; its starting value of 0 refers to the leading item
     * built with 100.
     */
    public int selectedIndex;

    private BroadcastReceiver volumeReceiver;

    /**
     * Parallel to soundIcons: entry i is the selected-state icon of sound i, and the loop below
     * reads indexes 0 to 22 from both arrays, so each needs 23 entries in the same order.
     */
    public final int[] selectedIcons = {
            R.drawable.audio0_type_writer_select, R.drawable.audio1_cloth_clip_select, R.drawable.audio2_gun_select,
            R.drawable.audio3_switch_select, R.drawable.audio4_dog_select, R.drawable.audio5_fart_select,
            R.drawable.audio6_line_select, R.drawable.audio7_hammer_select, R.drawable.audio8_bottle_select,
            R.drawable.audio9_bubble_select, R.drawable.audio10_bubble_select, R.drawable.audio11_wood_stick_select,
            R.drawable.audio12_type_writer_select, R.drawable.audio13_bottle_unlock_select, R.drawable.audio14_human_voice_select,
            R.drawable.audio15_human_voice_select, R.drawable.audio16_human_voice_select, R.drawable.audio17_boom_select,
            R.drawable.audio18_balloon_select, R.drawable.audio19_switch_select, R.drawable.audio20_type_writer_select,
            R.drawable.audio21_type_writer_select, R.drawable.audio22_drop_select
    };

    public final int[] soundIcons = {
            R.drawable.audio0_type_writer, R.drawable.audio1_cloth_clip, R.drawable.audio2_gun,
            R.drawable.audio3_switch, R.drawable.audio4_dog, R.drawable.audio5_fart,
            R.drawable.audio6_line, R.drawable.audio7_hammer, R.drawable.audio8_bottle,
            R.drawable.audio9_bubble, R.drawable.audio10_bubble, R.drawable.audio11_wood_stick,
            R.drawable.audio12_type_writer, R.drawable.audio13_bottle_unlock, R.drawable.audio14_human_voice,
            R.drawable.audio15_human_voice, R.drawable.audio16_human_voice, R.drawable.audio17_boom,
            R.drawable.audio18_balloon, R.drawable.audio19_switch, R.drawable.audio20_type_writer,
            R.drawable.audio21_type_writer, R.drawable.audio22_drop
    };

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sound_fragment, container, false);

        soundList = view.findViewById(R.id.recycler_sound);
        volumeSeekBar = view.findViewById(R.id.keyboard_sound_volume);
        volumeText = view.findViewById(R.id.tx_soundvolume_progress);

        volumeSeekBar.setOnSeekBarChangeListener(new VolumeChangeListener(this));

        // The saved value is a stream volume index written by VolumeChangeListener, 7 when none is
        // stored; it is applied to the music stream before the slider shows it.
        int savedVolume = PreferenceHelper.readInt(getActivity(), "SoundRangeVolume", 7);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Sets the music stream to the saved volume index each time the view is created, and the
        // slider to it as a percentage. Flags 0 means no system volume UI is shown.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        // The listener is already attached, so this also runs
        // VolumeChangeListener.onProgressChanged, which fills the label and sets currentVolume
        // from the percentage: 7 of 15 gives progress 700 / 15 = 46 and currentVolume 46 * 15 /
        // 100 = 6.
        volumeSeekBar.setProgress(savedVolume * 100 / maxVolume);

        // Static sound effects
        ArrayList<SoundItem> tappySoundList = new ArrayList<>();
        // Leading grid item, with zeros for the sound and both icons and 100 as its last argument;
        // VolumeChangeListener writes keySoundApplyOn false when the selected item's type is 100.
        tappySoundList.add(new SoundItem(0, 0, 0, 100));

        for (int i = 0; i < 23; i++) {
            int temp = i + 1;
            // Raw resources are looked up by name, so entry i uses audio(i+1); for example, i = 0
            // pairs the audio1 clip with the audio0 icons, and getIdentifier yields 0 when no such
            // resource exists.
            int upperPos = getResources().getIdentifier("audio" + temp, "raw", getActivity().getPackageName());
            tappySoundList.add(new SoundItem(upperPos, selectedIcons[i], soundIcons[i], i));
        }
        sList = tappySoundList;
        soundList.setHasFixedSize(true);
        soundAdapter = new SoundListAdapter(getActivity());
        soundList.setAdapter(soundAdapter);

        if (sList != null && sList.size() > 0) {
            // Three columns give 8 rows for the 24 items.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
            soundList.setLayoutManager(gridLayoutManager);
            soundAdapter.activity = getActivity();
            soundAdapter.itemArrayList = sList;
            soundAdapter.notifyDataSetChanged();
            // Taps on a sound go to SoundSelectCallback, which is given this fragment.
            soundAdapter.itemClick = new SoundSelectCallback(this);
        }

        volumeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    int currentVolumeIntent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    int maxVolumeIntent = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Float division keeps the fraction until the cast: 7 of 15 gives 46.67,
                    // truncated to 46. The new progress also fires
                    // VolumeChangeListener.onProgressChanged, which updates currentVolume.
                    int volumePercent = (int) ((currentVolumeIntent / (float) maxVolumeIntent) * 100);
                    volumeSeekBar.setProgress(volumePercent);
                    volumeText.setText(volumePercent + "%");
                }
            }
        };


        IntentFilter intentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");

        // The registerReceiver overload that takes flags exists from API 26, and RECEIVER_EXPORTED
        // lets the system's volume broadcast reach this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().registerReceiver(volumeReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            requireActivity().registerReceiver(volumeReceiver, intentFilter);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // The receiver was registered on the activity when the view was created, so it is
        // unregistered here; nulling it prevents a second unregister, which would throw
        // IllegalArgumentException.
        if (volumeReceiver != null) {
            requireActivity().unregisterReceiver(volumeReceiver);
            volumeReceiver = null;
        }
        super.onDestroyView();
    }
}
