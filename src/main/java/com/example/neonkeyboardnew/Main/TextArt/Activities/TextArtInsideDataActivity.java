/*
 * Shows one text-art category as a two-column grid, chosen by an index into a static list of
 * categories that must be filled before launch. onCreate inflates the layout through a lazy
 * binding, fills the adapter from the chosen category, loads a native ad, then picks one of three
 * status views from two saved maps keyed by category priority. The binding factory checks that
 * every required view exists and throws, naming the first one absent. Clicks on the back, download
 * and added views go to listener objects that receive this activity.
 */
package com.example.neonkeyboardnew.Main.TextArt.Activities;

import kotlin.LazyKt;
import app.billing.ViewBinder;

import adapters.TextArtInsideAdapter;
import app.ads3.AdManager;
import app.data.db.ClickDispatcher;
import app.data.db.NeonBaseActivity;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.ToolbarActionClickListener;
import app.data.keyboard.KeyboardPrefs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.internal.c_2;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.HashMap;

import keyboard.neon.newboard.GiphyStore.ConstantUtilsPreference;
import keyboard.neon.newboard.TextArt.Model.TextArtInsideModel;
import keyboard.neon.newboard.TextArt.Model.TextArtModel;

import databinding.TextArtInsideBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TextArtInsideDataActivity extends NeonBaseActivity {
    public TextArtInsideAdapter adapter;
    /**
     * Inflation runs on the first getBinding call, which is setContentView in onCreate; later
     * calls return the same binding.
     */
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(new TextArtBindingFactory());
    public String catName = "";
    public Dialog downloadDialog;
    /**
     * Index into textArtModels; defaults to 0 when the intent carries no position.
     */
    public int position;
    /**
     * Static and shared by every instance; whoever starts this screen must fill it first, or the
     * grid and status checks find nothing at position.
     */
    public static ArrayList<TextArtModel> textArtModels = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());

        if (getIntent() != null) {

            position = getIntent().getIntExtra("TextArtDataPosition",0);
            String stringExtra = getIntent().getStringExtra("TextCatName");
            // Throws if the TextCatName extra is absent, so every launch must pass a category
            // name.
            Intrinsics.checkNotNull(stringExtra);
            catName = stringExtra;
            getBinding().txArtCatName.setText(this.catName);

            adapter = new TextArtInsideAdapter();
            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
            getBinding().recyInsideArtList.setLayoutManager(gridLayoutManager1);
            getBinding().recyInsideArtList.setAdapter(adapter);
            // An empty list or an out-of-range position skips filling, leaving the adapter without
            // this category's items instead of crashing.
            if (textArtModels != null && !textArtModels.isEmpty()) {
                if (position >= 0 && position < textArtModels.size()) {
                    if (textArtModels.get(position).getTextArtInsideModelArrayList() != null) {
                        TextArtInsideAdapter textArtInsideAdapter = adapter;
                        Intrinsics.checkNotNull(textArtInsideAdapter);
                        ArrayList<TextArtInsideModel> textArtInsideModelArrayList = textArtModels.get(this.position).getTextArtInsideModelArrayList();
                        Intrinsics.checkNotNullExpressionValue(textArtInsideModelArrayList, "textArtMainList.get(artD\u2026xtArtInsideModelArrayList");
                        // Item clicks in the grid are reported back to this activity.
                        textArtInsideAdapter.itemClickListener = this;
                        ArrayList<TextArtInsideModel> contacts = textArtInsideModelArrayList;
                        // The adapter holds the category's own list by reference, not a copy, so
                        // changes to that list show up in the grid.
                        textArtInsideAdapter.items = contacts;
                        RecyclerView.Adapter<?> recyclerAdapter = adapter;
                        Intrinsics.checkNotNull(recyclerAdapter);
                        // Needed because items was replaced after the adapter was attached to the
                        // RecyclerView.
                        recyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        }



        MainAdModel adConfig = AdManager.adConfig;
        // With no ad config loaded yet, the non-preload path below is used.
        if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
            AdManager.showPreloadNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, true);
        } else {
            AdManager.showNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), true, false);
        }

        // Both maps are keyed by category priority with the category name as value, and a category
        // counts as matched only when the name stored at its priority equals its own.
        HashMap<Integer, String> loadDownloadTextartAddedList = KeyboardPrefs.loadDownloadTextartAddedList(current);
        HashMap<Integer, String> textArtAddedTheme = ConstantUtilsPreference.getTextArtAddedTheme(current);
        // Exactly one of the three status views ends up visible. Example: priority 3, name Hearts,
        // download map {3=Hearts}, theme map empty gives the added view; with theme map {3=Hearts}
        // too it gives the already-added view; a missing or different download entry gives the
        // download view.
        if (loadDownloadTextartAddedList != null && loadDownloadTextartAddedList.size() > 0 && position >= 0 && position < textArtModels.size() && Intrinsics.areEqual(loadDownloadTextartAddedList.get(textArtModels.get(position).getPriority()), textArtModels.get(position).getCategoryName())) {
            if (textArtAddedTheme != null && textArtAddedTheme.size() > 0 && Intrinsics.areEqual(textArtAddedTheme.get(textArtModels.get(position).getPriority()), textArtModels.get(position).getCategoryName())) {
                getBinding().txArtDataDownload.setVisibility(View.GONE);
                getBinding().txArtDataAdded.setVisibility(View.GONE);
                getBinding().txArtAlreadyAdded.setVisibility(View.VISIBLE);
            } else {
                getBinding().txArtDataDownload.setVisibility(View.GONE);
                getBinding().txArtDataAdded.setVisibility(View.VISIBLE);
                getBinding().txArtAlreadyAdded.setVisibility(View.GONE);
            }
        } else {
            getBinding().txArtDataDownload.setVisibility(View.VISIBLE);
            getBinding().txArtDataAdded.setVisibility(View.GONE);
            getBinding().txArtAlreadyAdded.setVisibility(View.GONE);
        }

        // Listeners are attached last, after the status views have their final visibility.
        getBinding().imgBack.setOnClickListener(new ToolbarActionClickListener(7, this));
        getBinding().txArtDataDownload.setOnClickListener(new ActivityClickListener(5, this));
        getBinding().txArtDataAdded.setOnClickListener(new ClickDispatcher(9, this));
    }

    public final TextArtInsideBinding getBinding() {
        return (TextArtInsideBinding) binding$delegate.getValue();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the usual finish on back happens only if this call
        // does it.
        c_2.p(this);
    }

    // Inflates the screen layout and binds its views, failing on the first required view that is missing
    private final class TextArtBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        TextArtBindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Inflated without a parent because the root becomes the content view; its root must
            // be a LinearLayout for the cast in the return.
            View view = TextArtInsideDataActivity.this.getLayoutInflater()
                    .inflate(R.layout.textart_insidedata_activity, null, false);
            // missingId always holds the id being checked, so the exception below names the first
            // view not found.
            int missingId = R.id.adsLayout;
            // adsLayout, main_ly and shimmerLayout are checked for presence only and not kept in
            // the binding; onCreate looks up the ad views again with findViewById.
            if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.adsLayout) != null) {
                missingId = R.id.img_back;
                ImageView imgBack = (ImageView) ViewBinder.findChildViewById(view, R.id.img_back);
                if (imgBack != null) {
                    missingId = R.id.main_ly;
                    if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.main_ly) != null) {
                        missingId = R.id.recyInsideArtList;
                        RecyclerView recyInsideArtList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyInsideArtList);
                        if (recyInsideArtList != null) {
                            missingId = R.id.shimmerLayout;
                            if ((ShimmerFrameLayout) ViewBinder.findChildViewById(view, R.id.shimmerLayout) != null) {
                                missingId = R.id.txArtAlreadyAdded;
                                RelativeLayout txArtAlreadyAdded = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.txArtAlreadyAdded);
                                if (txArtAlreadyAdded != null) {
                                    missingId = R.id.txArtCatName;
                                    TextView txArtCatName = (TextView) ViewBinder.findChildViewById(view, R.id.txArtCatName);
                                    if (txArtCatName != null) {
                                        missingId = R.id.txArtDataAdded;
                                        RelativeLayout txArtDataAdded = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.txArtDataAdded);
                                        if (txArtDataAdded != null) {
                                            // The layout id is spelled txArtDataDownlaod, while
                                            // the binding field is txArtDataDownload.
                                            missingId = R.id.txArtDataDownlaod;
                                            RelativeLayout txArtDataDownload = (RelativeLayout) ViewBinder.findChildViewById(view, R.id.txArtDataDownlaod);
                                            if (txArtDataDownload != null) {
                                                return new TextArtInsideBinding((LinearLayout) view, imgBack, recyInsideArtList,
                                                        txArtAlreadyAdded, txArtCatName, txArtDataAdded, txArtDataDownload);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // Fails inflation with a message such as Missing required view with ID: followed by
            // the full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
