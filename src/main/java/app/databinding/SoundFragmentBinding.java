/*
 * Builds the custom-sound page's holder. inflate creates custom_sound_fragment and finds its
 * volume bar, sound list and volume label by id, and the constructor stores them, giving the label
 * a second name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/** Views of custom_sound_fragment; the volume label is also read as volumePercentText. */
public final class SoundFragmentBinding {
    public final LinearLayout root;
    public final SeekBar keyboardSoundVolume;
    public final RecyclerView recyclerSound;
    public final TextView txSoundvolumeProgress, volumePercentText;

    public SoundFragmentBinding(LinearLayout root, SeekBar keyboardSoundVolume, RecyclerView recyclerSound, TextView txSoundvolumeProgress) {
        this.root = root;
        this.keyboardSoundVolume = keyboardSoundVolume;
        this.recyclerSound = recyclerSound;
        this.txSoundvolumeProgress = this.volumePercentText = txSoundvolumeProgress;
    }

    public static SoundFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        // With attach true, inflate adds the layout to container and returns container rather than
        // the new root, so the LinearLayout cast and the id lookups then apply to container. With
        // false it returns the inflated root itself.
        View view = inflater.inflate(R.layout.custom_sound_fragment, container, attach);
        return new SoundFragmentBinding((LinearLayout) view, view.findViewById(R.id.keyboardSoundVolume),
                view.findViewById(R.id.recyclerSound), view.findViewById(R.id.txSoundvolumeProgress));
    }
}
