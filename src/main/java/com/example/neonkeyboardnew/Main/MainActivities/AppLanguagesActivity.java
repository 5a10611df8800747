/*
 * Lets the user pick the app language from a fixed list of 21 entries. Three parallel lists built
 * in the constructor (display names, language codes and flag drawables) are joined by index in
 * onCreate into LanguageItem objects for a LanguageListAdapter. The entry whose code equals the
 * saved "AppLanguageCode" preference (default "en") is marked as selected. onCreate also inflates
 * and checks the layout by hand, sets it as content, loads a native ad into the ad container and
 * wires the back and save buttons, while back presses go to a helper instead of the default
 * handling.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdManager;
import app.billing.ViewBinder;
import app.bgimage.MainMenuClickListener;
import app.callbacks.LanguageSelectListener;
import app.data.db.NeonBaseActivity;
import app.databinding.AppLanguagesBinding;
import app.language.LanguageItem;
import app.prefs.PreferenceHelper;
import app.ui.listeners.ActionClickListener2;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import keyboard.theme.adapters.LanguageListAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AppLanguagesActivity extends NeonBaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * languageNames, languageCodes and flagIcons are read with the same index, so all three must
     * keep the same length and order; index 11 (Marathi) reuses the India flag.
     */
    public final ArrayList<String> languageNames;
    public final ArrayList<String> languageCodes;
    public final List<Integer> flagIcons;
    public AppLanguagesBinding binding;
    public LanguageListAdapter adapter;
    public boolean isInitialized;
    public boolean languageSelected;

    public AppLanguagesActivity() {
        this.languageNames = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"English (USA)", "Hindi (India)", "Afrikaans (South Africa)", "Bangla (Bangladesh)", "Dutch (Netherlands)", "French (France)", "German (Germany)", "Italian (Italy)", "Japanese (Japan)", "Korean (South Korea)", "Malay (Malaysia)", "Marathi (India)", "Portuguese (Portugual)", "Russian (Russia)", "Spanish (Spain)", "Tagalog (Philippines)", "Thai (Thailand)", "Turkish (Cyprus)", "Ukrainian (Ukraine)", "Vietnamese (Vietnam)", "Arabic (Saudi Arabia)"});
        this.languageCodes = kotlin.collections.CollectionsKt.arrayListOf(new String[]{"en", "hi", "af", "bn", "nl", "fr", "de", "it", "ja", "ko", "ms", "mr", "pt", "ru", "es", "tl", "th", "tr", "uk", "vi", "ar"});
        // Arrays.asList returns a fixed-size list backed by the array, which is fine here because
        // it is only read by index.
        List<Integer> icons = Arrays.asList(R.drawable.ic_usa_app, R.drawable.ic_india_app, R.drawable.ic_south_africa_app, R.drawable.ic_bangladesh_app, R.drawable.ic_netherlands_app, R.drawable.ic_france_app, R.drawable.ic_germany_app, R.drawable.ic_italy_app, R.drawable.ic_japan_app, R.drawable.ic_south_korea_app, R.drawable.ic_malaysia_app, R.drawable.ic_india_app, R.drawable.ic_portugal_app, R.drawable.ic_russia_app, R.drawable.ic_spain_app, R.drawable.ic_philippines_app, R.drawable.ic_thailand_app, R.drawable.ic_cyprus_app, R.drawable.ic_ukraine_app, R.drawable.ic_vietnam_app, R.drawable.ic_saudi_arabia_app);
        Intrinsics.checkNotNullExpressionValue(icons, "asList(\n        R.drawab…able.ic_saudi_arabia_app)");
        this.flagIcons = icons;
        this.isInitialized = true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = this.getLayoutInflater();
        int index = 0;
        View view = inflater.inflate(R.layout.app_language_activity, (ViewGroup) null, false);
        // missingId always holds the id being looked up, so a null result throws with that view's
        // resource name; adsLayout and shimmerLayout must exist even though only the ad calls use
        // them, through findViewById.
        int missingId = R.id.adsLayout;
        Object target = (LinearLayout) ViewBinder.findView(view, R.id.adsLayout);
        if (target != null) {
            missingId = R.id.btnBack;
            ImageView btnBack = (ImageView) ViewBinder.findView(view, R.id.btnBack);
            if (btnBack != null) {
                missingId = R.id.btnSave;
                TextView btnSave = (TextView) ViewBinder.findView(view, R.id.btnSave);
                if (btnSave != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBinder.findView(view, R.id.recyclerView);
                    if (recyclerView != null) {
                        missingId = R.id.shimmerLayout;
                        Object shimmerLayout = (ShimmerFrameLayout) ViewBinder.findView(view, R.id.shimmerLayout);
                        if (shimmerLayout != null) {
                            target = (LinearLayout) view;
                            // The binding keeps the root, back button, save button and list, and
                            // is stored in a field because the steps below reread it.
                            this.binding = new AppLanguagesBinding((LinearLayout) target, btnBack, btnSave, recyclerView);
                            this.setContentView((View) target);
                            MainAdModel adConfig = AdManager.adConfig;
                            // A BIG native ad goes into adsLayout with shimmerLayout. The
                            // preloading call is used only when a config exists and its preload
                            // flag is exactly 1; any other value or a null config falls back to
                            // showNativeAd. Both rely on findViewById, which finds the views only
                            // because setContentView ran first.
                            if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
                                AdManager.showPreloadNativeAd(this, AdSize.BIG.name(), (LinearLayout) this.findViewById(R.id.adsLayout), (ShimmerFrameLayout) this.findViewById(R.id.shimmerLayout), false, true);
                            } else {
                                AdManager.showNativeAd(this, AdSize.BIG.name(), (LinearLayout) this.findViewById(R.id.adsLayout), (ShimmerFrameLayout) this.findViewById(R.id.shimmerLayout), true, false);
                            }

                            this.adapter = new LanguageListAdapter();
                            target = this.binding;
                            Intrinsics.checkNotNull(target);
                            target = ((AppLanguagesBinding) target).recyclerView;
                            ((RecyclerView) target).setLayoutManager(new LinearLayoutManager(this.getApplicationContext()));
                            target = this.binding;
                            Intrinsics.checkNotNull(target);
                            ((AppLanguagesBinding) target).recyclerView.setHasFixedSize(false);
                            target = this.binding;
                            Intrinsics.checkNotNull(target);
                            ((AppLanguagesBinding) target).recyclerView.setAdapter(this.adapter);
                            target = this.adapter;
                            Intrinsics.checkNotNull(target);
                            ((LanguageListAdapter) target).selectListener = new LanguageSelectListener(this);
                            ArrayList<LanguageItem> items = new ArrayList<>();
                            // With no stored preference the code is "en", so English at index 0 is
                            // preselected.
                            String savedCode = PreferenceHelper.getString(this.getApplicationContext(), "AppLanguageCode", "en");

                            // The loop runs languageCodes.size() times, 21, building one item per
                            // pass and setting selectedPosition when its code equals savedCode,
                            // e.g. a saved "fr" gives 5. If nothing matches, selectedPosition
                            // keeps whatever value the adapter already had.
                            for (index = 0; index < this.languageCodes.size(); ++index) {
                                LanguageItem item = new LanguageItem();
                                item.name = this.languageNames.get(index);
                                item.code = this.languageCodes.get(index);
                                item.flagResId = ((Number) this.flagIcons.get(index)).intValue();
                                if (Intrinsics.areEqual(savedCode, this.languageCodes.get(index))) {
                                    target = this.adapter;
                                    Intrinsics.checkNotNull(target);
                                    ((LanguageListAdapter) target).selectedPosition = index;
                                }

                                items.add(item);
                            }

                            target = this.adapter;
                            Intrinsics.checkNotNull(target);
                            ((LanguageListAdapter) target).languages = new ArrayList<>(items);
                            ((LanguageListAdapter) target).notifyDataSetChanged();
                            target = this.binding;
                            Intrinsics.checkNotNull(target);
                            ((AppLanguagesBinding) target).btnBack.setOnClickListener(new ActionClickListener2(2, this));
                            target = this.binding;
                            Intrinsics.checkNotNull(target);
                            ((AppLanguagesBinding) target).btnSave.setOnClickListener(new MainMenuClickListener(2, this));
                            return;
                        }
                    }
                }
            }
        }

        // Reached only when one of the required view lookups returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default finishing does not run here and back
        // behaviour is whatever this call does.
        com.google.gson.internal.c_2.p(this);
    }
}
