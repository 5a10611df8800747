/*
 * Builds the font picker: a two-column grid with a Default entry followed by every file in the
 * assets fonts folder, a font-size seek bar, and an unlock panel. onCreateView fills the adapter
 * and seeds the seek bar from CFontSize. When fonts were applied before or the purchase flag is
 * set, it also hides the panel and starts a background load. applyFontSettings pushes the stored
 * font preferences to FullyCustomKeyboardActivity.fontCallback.
 */
package app.bgimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FontFragmentBinding;
import app.keyboard.BottomSpacingDecoration;
import app.language.LanguageConfig;
import app.picker.FontListAdapter;
import app.settings.ui.ThemeBaseFragment;
import e2.UiActionTask;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.SettingsCallback;
import app.util.ProgramRunnable;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

public final class FontFragment extends ThemeBaseFragment {
    public static final int NO_ACTION = 0;
    /**
     * Static, so all instances share one worker thread, and queued loads run one at a time in the
     * order they were queued.
     */
    private static final ExecutorService fontLoadExecutor = Executors.newSingleThreadExecutor();
    public ArrayList<LanguageConfig> fontItems = new ArrayList<>();
    public FontFragmentBinding binding;
    public FontListAdapter fontAdapter;
    public int selectedPosition;

    /**
     * Passes size (default 60), apply flag (default false), path (default empty) and asset flag
     * (default true) in that order; when no callback is registered, the values read are dropped.
     */
    public final void applyFontSettings() {
        float sizePerc = PreferenceManager.readFloat(g(), KeyManageEnum.CFontSize.name(), 60);
        boolean fontOn = PreferenceManager.readBoolean(g(), KeyManageEnum.CFontApplyOn.name(), false);
        String sFontPath = PreferenceManager.readString(g(), KeyManageEnum.CFontPath.name(), "");
        boolean ffromAsset = PreferenceManager.readBoolean(g(), KeyManageEnum.CIsFontFromAsset.name(), true);
        SettingsCallback<String, Boolean, Float, Boolean> listner = FullyCustomKeyboardActivity.fontCallback;
        if (listner != null) {
            listner.onSettingsChanged(sFontPath, fontOn, sizePerc, ffromAsset);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        binding = FontFragmentBinding.inflate(inflater, container);
        // binding is set before this check, so it stays assigned even when q() is false and all
        // the setup below is skipped.
        if (!this.q()) return new View(inflater.getContext());

        RecyclerView recyclerView = binding.fontRecyclerView;
        recyclerView.setHasFixedSize(true);
        fontAdapter = new FontListAdapter(this.g());
        recyclerView.setAdapter(fontAdapter);
        ArrayList<LanguageConfig> languageItems = new ArrayList<>();
        languageItems.add(new LanguageConfig("Default", -1, "100"));
        try {
            String[] fontsArray = this.P().getAssets().list("fonts");
            Intrinsics.checkNotNull(fontsArray);
            if (fontsArray.length > 0) {
                // Asset fonts take ids from 1000 up and paths under fonts/. Files a.ttf and b.ttf
                // become ids 1000 and 1001 with paths fonts/a.ttf and fonts/b.ttf, at grid
                // positions 1 and 2. If listing throws IOException, only Default remains.
                for (int i = 0, count = fontsArray.length; i < count; i++) {
                    String fontName = fontsArray[i];
                    String fontPath = "fonts/" + fontsArray[i];
                    languageItems.add(new LanguageConfig(fontName, i + 1000, fontPath));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        fontItems = languageItems;
        binding.fontRecyclerView.addItemDecoration(new BottomSpacingDecoration());
        if(fontItems != null && fontItems.size() > 0){

            g();
            GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), 2);
            binding.fontRecyclerView.setLayoutManager(gridLayout);
            fontAdapter.itemArrayList = fontItems;
            fontAdapter.notifyDataSetChanged();
            fontAdapter.itemClick = new FontApplyCallback(this);
        }


        AppCompatSeekBar seekBar = binding.fontSizeSeekBar;
        // Uses the same key and default as applyFontSettings; the float is truncated for the seek
        // bar, so a stored 72.9 shows as 72.
        int progress = (int) PreferenceManager.readFloat(g(), KeyManageEnum.CFontSize.name(), 60);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(new FontSizeSeekBarListener(seekBar, this));

        boolean isPurchased = PreferenceManager.readBoolean(g(), KeyManageEnum.IS_PURCHASED.name(), false);
        if (PreferenceManager.readBoolean(g(), "FontLoaded", false) ||  isPurchased) {
            binding.unlockFontsLayout.setVisibility(View.GONE);
            loadFontsInBackground();
        } else {
            binding.unlockFontsLayout.setVisibility(View.VISIBLE);
        }

        binding.unlockFontsLayout.setOnClickListener(new ActionClickListener3(this, 1));

        LinearLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "fontfragmnetActivityBinding.root");

        return root;
    }

    public final void loadFontsInBackground() {
        // When g() returns null, nothing is queued and the progress bar is left untouched.
        if (this.g() == null) return;
        this.binding.progressBar.setVisibility(View.VISIBLE);
        // Each call queues the work on a shared single-thread executor, with the progress bar shown
        // first.
        fontLoadExecutor.execute(new UiActionTask(2, this));
    }

    public final void onFontSelected(final String fontName, final String fontPath) {
        this.P();
        // Posted with runOnUiThread, so callers may be on any thread.
        this.P().runOnUiThread(new ProgramRunnable(this, fontName, fontPath, 1));

    }

    /**
     * Besides refreshing the grid and hiding the unlock panel, this queues another background load
     * and saves "FontLoaded", so later onCreateView calls take the unlocked path.
     */
    public final void onFontApplied() {
        this.loadFontsInBackground();
        fontAdapter.notifyDataSetChanged();
        this.binding.unlockFontsLayout.setVisibility(View.GONE);
        PreferenceManager.writeBoolean(g(),"FontLoaded",true);
    }

}
