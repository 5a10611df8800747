package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * Views of font_fragment, for both font pages. Their callers name the same views differently: the
 * list (fontRecyclerView, recyclerView), the size bar (fontSizeSeekBar, sizeSeekBar), the progress
 * bar (progressBar, progress) and the unlock box (unlockFontsLayout, lockLayout, downloadLayout,
 * fontLayout, applyLayout).
 */
public final class FontFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView fontRecyclerView, recyclerView;
    public final AppCompatSeekBar fontSizeSeekBar, sizeSeekBar;
    public final ProgressBar progressBar, progress;
    public final RelativeLayout unlockFontsLayout, lockLayout, downloadLayout, fontLayout, applyLayout;

    public FontFragmentBinding(LinearLayout root, RecyclerView list, AppCompatSeekBar sizeBar, ProgressBar progressBar, RelativeLayout lock) {
        this.root = root;
        this.fontRecyclerView = this.recyclerView = list;
        this.fontSizeSeekBar = this.sizeSeekBar = sizeBar;
        this.progressBar = this.progress = progressBar;
        this.unlockFontsLayout = this.lockLayout = this.downloadLayout = this.fontLayout = this.applyLayout = lock;
    }

    public static FontFragmentBinding inflate(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.font_fragment, container, false);
        return new FontFragmentBinding((LinearLayout) view, view.findViewById(R.id.fontRecyclerView),
                view.findViewById(R.id.fontSizeSeekBar), view.findViewById(R.id.progressBar), view.findViewById(R.id.unlockFontsLayout));
    }
}
