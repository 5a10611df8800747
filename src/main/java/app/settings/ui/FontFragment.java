/*
 * Builds the font picker screen. u inflates the binding and fills a two-column grid with a
 * "Default" entry plus one entry per file in the assets "fonts" folder. It also restores the size
 * seek bar from "FontSizeValue" and shows or hides a lock overlay. When the "FontLoaded" or
 * IS_PURCHASED preference is true, loadFonts shows the progress bar and queues an
 * ActivityActionRunnable on a shared background executor; markFontsLoaded does the same, hides the
 * overlay and sets "FontLoaded". Errors from the font request come back through reportError, and
 * binding must be set by u before any other method uses it.
 */
package app.settings.ui;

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

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.compat.ActivityActionRunnable;
import app.databinding.FontFragmentBinding;
import app.keyboard.BottomSpacingDecoration;
import app.language.LanguageConfig;
import app.picker.FontListAdapter;
import app.ui.listeners.ScreenClickListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class FontFragment extends ThemeBaseFragment {
    public static final int ZERO = 0;
    /**
     * A single-thread executor shared by every instance, so font loads queue and run one at a
     * time.
     */
    private static final ExecutorService fontLoadExecutor = Executors.newSingleThreadExecutor();
    public FontListAdapter adapter;
    public FontFragmentBinding binding;
    public int selectedPosition;
    /**
     * Replaced in u, and FontApiCallback appends downloaded entries to it.
     */
    public ArrayList<LanguageConfig> fontList = new ArrayList<>();

    @Override
    public final View u(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is assigned first. Every later access goes through a null check that throws
        // UninitializedPropertyAccessException.
        this.binding = FontFragmentBinding.inflate(inflater, viewGroup);
        FontFragmentBinding fontFragmentBinding = this.binding;
        fontFragmentBinding.recyclerView.setHasFixedSize(true);
        this.adapter = new FontListAdapter(g());
        fontFragmentBinding.recyclerView.setAdapter(this.adapter);
        ArrayList<LanguageConfig> arrayList = new ArrayList<>();
        // "Default" is added first with order -1, so the list is never empty even when the assets
        // folder cannot be listed.
        arrayList.add(new LanguageConfig("Default", -1, "100"));
        try {
            String[] list = P().getAssets().list("fonts");
            Intrinsics.checkNotNull(list);
            int length = list.length;
            if (length > 0) {
                int length2 = list.length;
                int i = 0;
                while (i < length2) {
                    String str = list[i];
                    int i2 = i + 1;
                    // File i (0-based) gets order i + 1 + 999 and the asset path "fonts/" plus its
                    // name; the first file gets 1000 and the second 1001.
                    LanguageConfig languageConfig = new LanguageConfig(str, i2 + 999, "fonts/" + list[i]);
                    arrayList.add(languageConfig);
                    i = i2;
                }
            }
        } catch (IOException e) {
            // An IOException is only printed; the list then holds just the Default entry.
            e.printStackTrace();
        }
        this.fontList = arrayList;
        FontFragmentBinding fontFragmentBinding3 = this.binding;
        if (fontFragmentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        fontFragmentBinding3.recyclerView.addItemDecoration(new BottomSpacingDecoration());
        FontFragmentBinding fontFragmentBinding4 = this.binding;
        if (fontFragmentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        ArrayList<LanguageConfig> arrayList2 = this.fontList;
        // This is always true here because the Default entry was added, so the adapter is always
        // given the list and a FontSelectListener.
        if (arrayList2 != null && arrayList2.size() > 0) {
            g();
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            FontFragmentBinding fontFragmentBinding5 = this.binding;
            if (fontFragmentBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
                throw null;
            }
            fontFragmentBinding5.recyclerView.setLayoutManager(gridLayoutManager);
            FontListAdapter fontListAdapter = this.adapter;
            Intrinsics.checkNotNull(fontListAdapter);
            // The adapter receives the same list object as fontList, so later appends to fontList
            // reach the adapter once it is notified.
            fontListAdapter.itemArrayList = this.fontList;
            FontListAdapter fontListAdapter2 = this.adapter;
            Intrinsics.checkNotNull(fontListAdapter2);
            fontListAdapter2.notifyDataSetChanged();
            FontListAdapter fontListAdapter3 = this.adapter;
            Intrinsics.checkNotNull(fontListAdapter3);
            fontListAdapter3.itemClick = new FontSelectListener(this);
        }
        // Defaults to 60 when never saved, and is rounded for the seek bar (59.6 becomes 60). The
        // progress is set before the listener is attached, so restoring it does not fire
        // FontSizeSeekListener and rewrite the preference.
        float readFloat = PreferenceManager.readFloat(g(), "FontSizeValue", 60.0f);
        FontFragmentBinding fontFragmentBinding6 = this.binding;
        if (fontFragmentBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        fontFragmentBinding6.sizeSeekBar.setProgress(MathKt.roundToInt(readFloat));
        // The theme type is read once and passed to the listener, so a theme change while this
        // view exists is not seen by it.
        String readString = PreferenceManager.readString(g(), KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        FontFragmentBinding fontFragmentBinding7 = this.binding;
        if (fontFragmentBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        fontFragmentBinding7.sizeSeekBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this, readString));
        boolean readBoolean = PreferenceManager.readBoolean(P(), KeyManageEnum.IS_PURCHASED.name(), false);
        // the lock overlay is hidden once fonts were unlocked or the app is purchased
        if (PreferenceManager.readBoolean(P(), "FontLoaded", false) || readBoolean) {
            FontFragmentBinding fontFragmentBinding8 = this.binding;
            if (fontFragmentBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
                throw null;
            }
            fontFragmentBinding8.lockLayout.setVisibility(View.GONE);
            // Loading starts at once in this branch. In the locked branch nothing loads until
            // markFontsLoaded runs.
            loadFonts();
            FontListAdapter fontListAdapter4 = this.adapter;
            Intrinsics.checkNotNull(fontListAdapter4);
            fontListAdapter4.notifyDataSetChanged();
        } else {
            FontFragmentBinding fontFragmentBinding9 = this.binding;
            if (fontFragmentBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
                throw null;
            }
            fontFragmentBinding9.lockLayout.setVisibility(View.VISIBLE);
        }
        FontFragmentBinding fontFragmentBinding10 = this.binding;
        if (fontFragmentBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        // The listener is attached in both branches, though a GONE overlay receives no touches.
        fontFragmentBinding10.lockLayout.setOnClickListener(new ScreenClickListener(1, this));
        FontFragmentBinding fontFragmentBinding11 = this.binding;
        if (fontFragmentBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        LinearLayout linearLayout = fontFragmentBinding11.root;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "fontfragmentbinding.root");
        return linearLayout;
    }

    /**
     * Shows the progress bar on the calling thread, then queues the work. Callers must be on the
     * main thread, and u must already have set the binding.
     */
    public final void loadFonts() {
        FontFragmentBinding fontFragmentBinding = this.binding;
        if (fontFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        fontFragmentBinding.progressBar.setVisibility(View.VISIBLE);
        fontLoadExecutor.execute(new ActivityActionRunnable(6, this));
    }

    /**
     * Can be called from any thread; the view change and logging are deferred to the UI thread
     * through FontErrorRunnable.
     */
    public final void reportError(String fontApi, String value) {
        P().runOnUiThread(new FontErrorRunnable(this, fontApi, value));
    }

    /**
     * Called by the ad-close listeners when they receive true. Writing "FontLoaded" last makes
     * later u calls take the unlocked branch.
     */
    public final void markFontsLoaded() {
        loadFonts();
        FontListAdapter fontListAdapter = this.adapter;
        Intrinsics.checkNotNull(fontListAdapter);
        fontListAdapter.notifyDataSetChanged();
        FontFragmentBinding fontFragmentBinding = this.binding;
        if (fontFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        fontFragmentBinding.lockLayout.setVisibility(View.GONE);
        PreferenceManager.writeBoolean(P(), "FontLoaded", true);
    }
}
