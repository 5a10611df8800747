/*
 * Builds the language list from two parallel arrays, preselects the row whose code matches the
 * stored "AppLanguageCode" preference, and wires row taps to SetupLanguageSelectListener and the
 * save text to ViewClickDispatcher case 5. All views, the adapter and its rows are set up once in
 * onCreate, and the last step depends on whether the purchase flag is set.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.SetupLanguageBinding;
import app.prefs.PreferenceHelper;
import app.data.db.NeonBaseActivity;
import app.language.LanguageItem;
import app.listeners.SetupLanguageSelectListener;
import app.ui.listeners.ViewClickDispatcher;
import app.util.EventRunnable;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.theme.adapters.LanguageSelectAdapter;

/**
 * The first-run app-language picker that the start routing opens (extra "IsFromSplash"). Picking a
 * language shows the save action (ViewClickDispatcher(5)), which stores it and goes on.
 */
public final class SetupLanguageActivity extends NeonBaseActivity {

    public static int DEFAULT_VALUE;
    public LanguageSelectAdapter adapter;
    public SetupLanguageBinding binding;

    /**
     * Paired by index with FLAGS, so both arrays must keep the same length and order; if FLAGS
     * were shorter, FLAGS[i] in the loop would throw ArrayIndexOutOfBoundsException, and a
     * reordering would show the wrong flag for a code.
     */
    private static final String[] LANGUAGE_CODES = {"en", "hi", "af", "bn", "nl", "fr", "de", "it", "ja", "ko", "ms", "mr", "pt", "ru", "es", "tl", "th", "tr", "uk", "vi", "ar"};
    /**
     * The same flag drawable may serve more than one code, as ic_india_app does for "hi" (index 1)
     * and "mr" (index 11).
     */
    private static final int[] FLAGS = {R.drawable.ic_usa_app, R.drawable.ic_india_app, R.drawable.ic_south_africa_app, R.drawable.ic_bangladesh_app, R.drawable.ic_netherlands_app, R.drawable.ic_france_app, R.drawable.ic_germany_app, R.drawable.ic_italy_app, R.drawable.ic_japan_app, R.drawable.ic_south_korea_app, R.drawable.ic_malaysia_app, R.drawable.ic_india_app, R.drawable.ic_portugal_app, R.drawable.ic_russia_app, R.drawable.ic_spain_app, R.drawable.ic_philippines_app, R.drawable.ic_thailand_app, R.drawable.ic_cyprus_app, R.drawable.ic_ukraine_app, R.drawable.ic_vietnam_app, R.drawable.ic_saudi_arabia_app};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setup_language_activity);
        binding = new SetupLanguageBinding(findViewById(R.id.setupLanguageRoot), (TextView) findViewById(R.id.txSaveLanguage),
                (LinearLayout) findViewById(R.id.lyHint), (RecyclerView) findViewById(R.id.recyLanguage));
        adapter = new LanguageSelectAdapter();
        // With nothing stored yet the default "en" is used, so on first run the row at index 0 is
        // marked.
        String savedCode = PreferenceHelper.getString(getApplicationContext(), "AppLanguageCode", "en");
        for (int i = 0; i < LANGUAGE_CODES.length; i++) {
            LanguageItem item = new LanguageItem();
            item.code = LANGUAGE_CODES[i];
            item.flagResId = FLAGS[i];
            // A stored code missing from LANGUAGE_CODES matches no row, and selectedPosition keeps
            // whatever value the adapter starts with.
            if (item.code.equals(savedCode)) {
                adapter.selectedPosition = i;
            }
            adapter.languages.add(item);
        }
        adapter.itemSelectListener = new SetupLanguageSelectListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.actionText.setOnClickListener(new ViewClickDispatcher(5, this));
        // Reads IS_PURCHASED with a default of false, so a user for whom the flag was never
        // written is treated as not purchased and EventRunnable case 5 is posted to the UI thread.
        if (!PreferenceManager.readBoolean(this, KeyManageEnum.IS_PURCHASED.name(), false)) {
            runOnUiThread(new EventRunnable(5, this));
        }
    }
}
