/*
 * Sticker store screen. onCreate reads the sticker API URL saved during splash, shows a
 * non-cancelable loading dialog, and queues the sticker-store request with a
 * StickerApiResponseCallback built around this activity. The public lists, buildGrid,
 * updateEmptyView and dismissLoading are left open to that callback and to the listener classes
 * constructed with this activity. The ad settings read once in onCreate decide which grid slots
 * are full-width header or native positions. buildGrid duplicates list entries at those slots, and
 * the span lookup widens them. The "clearEdittext" and "refreshSticker" broadcasts both reset the
 * search and redraw the grid.
 */
package com.example.neonkeyboardnew.Main.StickerStoreManage;

import app.ads3.AppManageUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import keyboard.neon.newboard.GifRetrofit.AllRetrofitInterface;
import keyboard.neon.newboard.GifRetrofit.RetrofitClientUnsplash;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import sticker.store.SearchEditorActionListener;
import sticker.store.StickerApiResponseCallback;
import sticker.store.StickerCategory;
import sticker.store.StickerStoreAdapter;
import sticker.store.KeyboardStoreBackClickListener;
import sticker.store.SearchOpenClickListener;
import sticker.store.ReloadClickListener;

public class KeyboardStickerStoreActivity extends NeonBaseActivity {

    public ImageView backButton, searchButton, closeButton;
    public RecyclerView stickerRecycler;
    public StickerStoreAdapter stickerAdapter;
    public EditText searchInput;
    public Dialog loadingDialog;
    public LinearLayout titleLayout, searchBar, noStickerLayout;
    public Handler handler;
    public final HashMap<String, String> thumbSuffixes = new HashMap<>();
    /**
     * The list that resetSearch restores to the adapter; both this list and allCategories are
     * passed to updateItems as the displayed and full sets.
     */
    public final ArrayList<StickerCategory> categories = new ArrayList<>();
    public final ArrayList<StickerCategory> allCategories = new ArrayList<>();
    /**
     * adInterval stays -1 (no in-list native slots) unless the ad config gives a positive list
     * position.
     */
    public int spanCount = 2, adInterval = -1;
    public boolean hasExtraNative = false;
    public boolean hasHeader = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickerstore_activity);

        // Initialize views
        backButton = findViewById(R.id.img_back);
        searchButton = findViewById(R.id.imgSearch);
        stickerRecycler = findViewById(R.id.recy_bannerList);
        closeButton = findViewById(R.id.imgStickerClose);
        searchInput = findViewById(R.id.et_stickerSearch);
        titleLayout = findViewById(R.id.lyStickerTitle);
        searchBar = findViewById(R.id.lyStickerSearchBar);
        noStickerLayout = findViewById(R.id.lyNoStickerFound);

        // Setup ad spacing
        if (AdManager.adConfig != null) {
            // For example, a list position of 3 with spanCount 2 gives 3*2+1 = 7: slot 0, three
            // rows of two, then a full-width slot at 7.
            if (AdManager.adConfig.getNativeAdListPos() > 0)
                adInterval = (AdManager.adConfig.getNativeAdListPos() * spanCount) + 1;
            // Extra native slots need both native ads enabled and the config flag set exactly to
            // "1"; a null flag leaves them off.
            if (AdManager.isNativeAdEnabled() && AdManager.adConfig.getIsShowExtraNative() != null && AdManager.adConfig.getIsShowExtraNative().equals("1")) {
                hasExtraNative = true;
            }
            // A header slot at position 0 depends only on native ads being enabled, not on
            // adInterval.
            if (AdManager.isNativeAdEnabled()) hasHeader = true;
        }

        // Setup adapter
        stickerAdapter = new StickerStoreAdapter(current);
        stickerRecycler.setAdapter(stickerAdapter);
        handler = new Handler();

        // Set listeners (individual listener classes in separate files)
        backButton.setOnClickListener(new KeyboardStoreBackClickListener(this));
        searchButton.setOnClickListener(new SearchOpenClickListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        closeButton.setOnClickListener(new ReloadClickListener(this));

        String stickerApiUrl = PreferenceManager.readString(current, KeyManageEnum.MAIN_STICKER_API.name(), "");
        if (AppManageUtils.isNetworkConnected(current)) {
            // The URL defaults to "", so a missing or empty URL logs an issue instead of showing
            // the dialog or sending a request.
            if (stickerApiUrl != null && !stickerApiUrl.equals("")) {

                loadingDialog = new Dialog(current);
                loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                // -1 is MATCH_PARENT in both dimensions, so the transparent dialog covers the
                // whole screen.
                loadingDialog.getWindow().setLayout(-1, -1);
                loadingDialog.setContentView(R.layout.apicalling_dialog);
                loadingDialog.setCancelable(false);
                loadingDialog.findViewById(R.id.txDownloadProgress).setVisibility(View.GONE);
                loadingDialog.findViewById(R.id.txProgress).setTag("Please wait...");
                loadingDialog.show();

                RetrofitClientUnsplash.getStickerClient(current).create(AllRetrofitInterface.class).getStickerStoreData()
                        .enqueue(new StickerApiResponseCallback(this, stickerApiUrl));
            } else {
                saveApiIssue(stickerApiUrl, "Sticker Api response is null");
            }
        } else {
            // With no network, no request is sent and the loading dialog is never created, so
            // loadingDialog stays null.
            showNoInternetDialog(current);
        }



        // One receiver is registered for two actions; both lead to the same reset and redraw.
        registerReceiverCompat(refreshReceiver, new IntentFilter("clearEdittext"));
        registerReceiverCompat(refreshReceiver, new IntentFilter("refreshSticker"));

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened from the settings flow, it finishes and moves to MainActivity
        // through the interstitial path. The marker is then cleared so that later back presses
        // take the other branch.
        if (PreferenceManager.readString(this, "fromSettingKeyboardValue", "").equals("KeyboardStickerStoreAct")) {
            finish();
            AdManager.showInterstitialOrNext(this, new Intent(this, MainActivity.class));
            PreferenceManager.writeString(this, "fromSettingKeyboardValue", "");

        } else {
            com.google.gson.internal.c_2.p(this);
        }
    }


    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Restores the full category list rather than any filtered search result before
            // redrawing.
            resetSearch(KeyboardStickerStoreActivity.this);
            stickerAdapter.notifyDataSetChanged();

        }
    };

    /**
     * Records both the URL used and the failure message under the same event group for sticker API
     * problems.
     */
    public void saveApiIssue(String apiUrl, String message) {
        KeyboardPrefs.logEvent(current, "API_CALL_STICKER", "sticker_api_issue_url", apiUrl);
        KeyboardPrefs.logEvent(current, "API_CALL_STICKER", "sticker_api_issue_msg", message);
    }


    @SuppressLint("NotifyDataSetChanged")
    public void buildGrid(ArrayList<StickerCategory> categoryList) {
        // Duplicate the entries at header and native ad positions
        for (int j = 0; j < categoryList.size(); j++) {
            if ((!hasHeader || j != 0) && ((this.adInterval <= 0 || ((!this.hasExtraNative || j % this.adInterval != 0) && (!this.hasExtraNative || j != 0))))) {
                continue;
            }
            categoryList.add(j, categoryList.get(j));
        }

        GridLayoutManager glm = new GridLayoutManager(KeyboardStickerStoreActivity.this, spanCount);
        glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans the full width whenever a header exists.
                if (KeyboardStickerStoreActivity.this.hasHeader && position == 0) {
                    return spanCount;
                }
                // Multiples of adInterval are full-width when extra natives are on. Otherwise
                // position 0 alone is full-width when adInterval > 0 and either flag is set. Every
                // other cell takes one of the spanCount columns.
                return (KeyboardStickerStoreActivity.this.adInterval > 0 && KeyboardStickerStoreActivity.this.hasExtraNative && position % adInterval == 0) ? (spanCount) : ((KeyboardStickerStoreActivity.this.adInterval > 0 && (KeyboardStickerStoreActivity.this.hasExtraNative || hasHeader)) ? (position == 0) ? (spanCount) : (1) : (1));
            }
        });
        stickerRecycler.setLayoutManager(glm);

        // The adapter receives the same slot settings, so its view types line up with the span
        // sizes above.
        stickerAdapter.updateItems(categoryList, allCategories, adInterval, hasExtraNative, hasHeader);
        stickerAdapter.notifyDataSetChanged();

        stickerAdapter.itemClickListener = new SelectionCallback() {
            @Override
            public void onSelected(List adapterRef, Integer posInGrid, String extra, Activity activity) {
                // posInGrid indexes the adapter items, duplicated slots included. The emoji list
                // travels to the next screen through a static field rather than an intent extra.
                KeyboardPrefs.imageItems = stickerAdapter.items.get(posInGrid).emojis;
                Intent i = new Intent(current, StickerStoreInnerDataActivity.class);
                i.putExtra("stickerCatName", stickerAdapter.items.get(posInGrid).name);
                i.putExtra("isStickerFree", stickerAdapter.items.get(posInGrid).free);
                i.putExtra("stickerBannerImage", stickerAdapter.items.get(posInGrid).path);
                AdManager.showInterstitialOrNext(current, i);

            }
        };
    }

    /**
     * Null and empty lists both show the "no sticker" layout and hide the grid.
     */
    public void updateEmptyView(ArrayList<StickerCategory> categories) {
        if (categories != null && categories.size() > 0) {
            stickerRecycler.setVisibility(View.VISIBLE);
            noStickerLayout.setVisibility(View.GONE);
        } else {
            stickerRecycler.setVisibility(View.GONE);
            noStickerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void dismissLoading() {
        try {
            // Dismiss can throw IllegalArgumentException once the dialog's window is detached;
            // that case is ignored so late callbacks don't crash.
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (IllegalArgumentException ignored) {

        }
    }

    /**
     * Static and given the activity explicitly, so it can be called from the receiver or from
     * outside classes. It clears the query, shows the title instead of the search bar, restores
     * the categories list, and hides the soft keyboard.
     */
    public static void resetSearch(KeyboardStickerStoreActivity activity) {
        activity.searchInput.setText("");
        activity.titleLayout.setVisibility(View.VISIBLE);
        activity.searchBar.setVisibility(View.GONE);
        activity.stickerAdapter.updateItems(activity.categories, activity.allCategories, activity.adInterval, activity.hasExtraNative, activity.hasHeader);
        activity.updateEmptyView(activity.categories);
        NeonBaseActivity.hideKeyboard(activity, activity.searchInput);
    }
}
