/*
 * Lists the keyboard layouts with the currently chosen one moved to the top, and offers a toggle
 * for the stored "active_system_Language" flag. The three parallel arrays build one LanguageEntry
 * per index. These entries are split into the selected layout and the rest, then joined back into
 * the adapter's list. Flipping the toggle writes the new flag and restarts the process through
 * SplashActivity. Back navigation goes to MainActivity only when the "fromSettingKeyboardValue"
 * preference names this screen.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.NeonBaseActivity;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.language.LanguageAdapter;
import app.language.LanguageEntry;
import app.listeners.LanguageCallback;
import app.prefs.PreferenceHelper;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.internal.c_2;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.PreferenceManager;

public class LanguageActivity extends NeonBaseActivity implements View.OnClickListener {
    public RecyclerView languageRecycler;

    public ImageView systemLanguageToggle;
    public boolean systemLanguageActive;
    public int selectedLanguagePos;
    public Dialog confirmDialog;

    /**
     * Reassigned twice in onCreate: first to the unordered entries, then to the reordered list
     * that the adapter keeps.
     */
    public ArrayList<LanguageEntry> allLanguages;

    public final ArrayList<LanguageEntry> preferredLanguages = new ArrayList<>();


    public final ArrayList<LanguageEntry> otherLanguages = new ArrayList<>();

    /**
     * The entries at the same index in layoutKeys, layoutNames and layoutIcons describe one
     * layout. For example, index 20 is key "qwerty", shown as "English" with ic_usa. The loop runs
     * over layoutIcons.length, so the other two arrays must be at least as long. Every key is
     * distinct, so at most one entry can match the stored layout.
     */
    public final String[] layoutKeys = new String[]{"arabic", "bulgarian_bds", "canadian_french", "catalan", "bulgarian_phonetic", "danish", "faroese", "german", "greek", "halmak", "hebrew", "hungarian", "icelandic", "jcuken_russian", "jcuken_ukrainian", "korean", "kurdish", "kurdish_standard", "norwegian", "persian", "qwerty", "serbian_cyrillic", "turkish_f", "spanish", "swedish_finnish", "swiss_french", "serbian_latin", "swiss_german", "swiss_italian", "turkish_q"};

    public final String[] layoutNames = new String[]{"Arabic", "Bulgarian_bds", "Canadian_french", "Catalan", "Bulgarian_phonetic", "Danish", "Faroese", "German", "Greek", "Halmak", "Hebrew", "Hungarian", "Icelandic", "Jcuken_russian", "Jcuken_ukrainian", "Korean", "Kurdish", "Kurdish_standard", "Norwegian", "Persian", "English", "Serbian_cyrillic", "Turkish_f", "Spanish", "Swedish_finnish", "Swiss_french", "Serbian_latin", "Swiss_german", "Swiss_italian", "Turkish_q"};

    public final int[] layoutIcons = new int[]{R.drawable.ic_arabic, R.drawable.ic_bulgarian, R.drawable.ic_canadian, R.drawable.ic_catalan, R.drawable.ic_bulgarian, R.drawable.ic_danish, R.drawable.ic_faroese, R.drawable.ic_german, R.drawable.ic_greek, R.drawable.ic_halmak, R.drawable.ic_hebrew, R.drawable.ic_hungarian, R.drawable.ic_icelandic, R.drawable.ic_jcuken_russian, R.drawable.ic_jcuken_ukrainian, R.drawable.ic_korean, R.drawable.ic_kurdish, R.drawable.ic_kurdish_standard, R.drawable.ic_norwegian, R.drawable.ic_persian, R.drawable.ic_usa, R.drawable.ic_serbian_cyrillic, R.drawable.ic_turkish_f, R.drawable.ic_spanish, R.drawable.ic_swedish_finnish, R.drawable.ic_swiss_french, R.drawable.ic_serbian_latin, R.drawable.ic_swiss_german, R.drawable.ic_swiss_italian, R.drawable.ic_turkish_f};

    public LanguageAdapter languageAdapter;

    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.img_back) {
            // The stored flag defaults to true, so the first tap on a fresh install turns it off.
            // Each tap writes the opposite value, updates the icon, then restarts so the new value
            // is read from a clean start.
            if (id == R.id.tgl_system_language) {
                boolean systemLanguage = PreferenceHelper.readBoolean(this, "active_system_Language", true);
                this.systemLanguageActive = systemLanguage;
                if (systemLanguage) {
                    PreferenceHelper.writeBoolean(this, "active_system_Language", false);
                    this.systemLanguageToggle.setImageResource(R.drawable.ic_tgloff);
                } else {
                    this.systemLanguageToggle.setImageResource(R.drawable.ic_tglon);
                    PreferenceHelper.writeBoolean(this, "active_system_Language", true);
                }
                restartApp();
                this.languageAdapter.notifyDataSetChanged();
            }
        } else {
            onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // A missing preference reads as "", so only an explicit "LanguageActivity" value takes
        // this branch. The value is cleared afterwards so later back presses take the normal path.
        if (PreferenceManager.readString(this, "fromSettingKeyboardValue", "").equals("LanguageActivity")) {
            AdManager.showInterstitialOrNext(this, new Intent(this, MainActivity.class));
            PreferenceManager.writeString(this, "fromSettingKeyboardValue", "");
            finish();
        } else {
            c_2.p(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.language_activity);

        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        this.systemLanguageToggle = (ImageView) findViewById(R.id.tgl_system_language);
        this.languageRecycler = (RecyclerView) findViewById(R.id.recy_language);
        img_back.setOnClickListener(this);
        this.systemLanguageToggle.setOnClickListener(this);
        AppManageUtils.showMyAppRateDialog(this);
        // Show the preloaded native ad when preloading is enabled, otherwise load one now
        MainAdModel adConfig = AdManager.adConfig;
        if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
            AdManager.showPreloadNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, true);
        } else {
            AdManager.showNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), true, false);

        }
        getWindow().setSoftInputMode(5);


        // The toggle icon shows the stored flag, and reads as on when nothing has been saved yet.
        boolean systemLanguage = PreferenceHelper.readBoolean(this, "active_system_Language", true);
        this.systemLanguageActive = systemLanguage;
        if (systemLanguage) {
            this.systemLanguageToggle.setImageResource(R.drawable.ic_tglon);
        } else {
            this.systemLanguageToggle.setImageResource(R.drawable.ic_tgloff);
        }

        this.languageRecycler.setHasFixedSize(true);
        // The adapter is attached empty first and only gets its items further down, after the list
        // has been reordered.
        LanguageAdapter languageAdapter = new LanguageAdapter(this);
        this.languageAdapter = languageAdapter;
        this.languageRecycler.setAdapter(languageAdapter);


        ArrayList<LanguageEntry> arrayList = new ArrayList<>();
        for (int i = 0; i < this.layoutIcons.length; i++) {
            LanguageEntry languageEntry = new LanguageEntry();
            languageEntry.code = this.layoutKeys[i];
            languageEntry.name = this.layoutNames[i];
            languageEntry.flagResId = this.layoutIcons[i];
            arrayList.add(languageEntry);
        }

        // The currently selected layout goes first, the rest keep their order
        this.allLanguages = new ArrayList<>(arrayList);
        // Splits the entries by comparing each code with the stored "language_key", which defaults
        // to "qwerty". For example, with "german" stored, German goes into preferredLanguages and
        // the other 29 keep their order in otherLanguages. When no code matches,
        // preferredLanguages stays empty and the original order is kept.
        for (int i2 = 0; i2 < this.allLanguages.size(); i2++) {
            LanguageEntry entry = this.allLanguages.get(i2);
            String code = entry.code;
            String language = PreferenceManager.readString(this, "language_key", "qwerty");
            if (code.equals(language)) {
                this.preferredLanguages.add(this.allLanguages.get(i2));
            } else {
                this.otherLanguages.add(this.allLanguages.get(i2));
            }
        }

        ArrayList<LanguageEntry> arrayList2 = new ArrayList<>();
        this.allLanguages = arrayList2;
        // Appending the others after the match puts the selected layout at index 0. With "german"
        // the list becomes German, Arabic, Bulgarian_bds, and so on.
        this.preferredLanguages.addAll(this.otherLanguages);
        arrayList2.addAll(this.preferredLanguages);


        if (this.allLanguages != null && this.allLanguages.size() > 0) {
            // A span count of 1 lays the grid out as a single vertical column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(LanguageActivity.this, 1);
            this.languageRecycler.setLayoutManager(gridLayoutManager);

            LanguageAdapter languageAdapter2 = this.languageAdapter;
            languageAdapter2.items = this.allLanguages;
            // Setting the adapter again after assigning items makes the RecyclerView bind the new
            // list.
            this.languageRecycler.setAdapter(languageAdapter2);
            this.languageAdapter.listener = new LanguageCallback(this);
        }

    }

    /**
     * Dismisses the confirm dialog only when it exists and is showing, then starts SplashActivity
     * with CLEAR_TOP on top of the existing stack. System.exit(0) then ends the process, so the
     * app comes back up from the splash screen and re-reads the preferences.
     */
    public final void restartApp() {
        Intent intent;
        Dialog dialog = this.confirmDialog;
        if (dialog != null && dialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
        intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        System.exit(0);
        finishAffinity();
    }
}
