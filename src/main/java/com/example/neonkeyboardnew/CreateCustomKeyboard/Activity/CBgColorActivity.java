/*
 * Shows a screen where the user picks a keyboard background colour from a four-column grid.
 * onCreate inflates the layout lazily, chooses one of two banner ad calls, and builds a list with
 * a custom-colour entry, a default entry and one entry per colour in the custombgcolor resource
 * array. That list goes to CustomColorListAdapter, which also gets a colour-pick callback bound to
 * this activity. A broadcast receiver is registered at the end of onCreate and unregistered in
 * onDestroy, and it writes "isColor" to preferences when an IS_COLOR broadcast arrives.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import app.ads3.AdManager;
import app.billing.LazyFactory;
import app.billing.ViewBinder;
import app.data.db.NeonBaseActivity;
import app.language.SelectionItem;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.CustomColorPickListener;
import app.ui.listeners.ViewClickDispatcher;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import databinding.CustomColorFgBinding;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;
import com.google.gson.internal.c_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;

import keyboard.theme.adapters.CustomColorListAdapter;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class CBgColorActivity extends NeonBaseActivity {
    /**
     * Holds the binding: the inflater runs on the first binding() call, which is the
     * setContentView call in onCreate, and later calls reuse that same instance.
     */
    public final Lazy bindingLazy = LazyFactory.create(new CustomColorFgInflater());
    /**
     * Set from the adapter in onCreate, falling back to 0 when the adapter reports a negative
     * position.
     */
    public int selectedPosition;
    /** The colour chosen in the colour picker for the "custom_color" entry. */
    public int pickedColor;
    public int previousPosition;
    public CustomColorListAdapter adapter;
    /**
     * Filled from the custombgcolor resource in onCreate and null before that.
     */
    public int[] bgColors;
    public ArrayList<SelectionItem> items;
    /**
     * After onCreate this holds the last colour entry the loop added, or stays null if the
     * resource array is empty.
     */
    public SelectionItem selectedItem;
    // Marks the custom keyboard background as a plain color once a color is chosen.
    public BroadcastReceiver colorReceiver = new BroadcastReceiver() {

        @Override
        public final void onReceive(Context context, Intent intent) {
            // checkNotNull throws on a null intent or a null action, so such a broadcast ends in
            // an exception instead of being ignored.
            Intrinsics.checkNotNull(intent);
            String action = intent.getAction();
            Intrinsics.checkNotNull(action);
            // Only the IS_COLOR action triggers the write, and any other action leaves preferences
            // untouched.
            if (action.equals(KeyManageEnum.IS_COLOR.name())) {
                PreferenceManager.writeString(current, KeyManageEnum.isImageOrColor.name(), "isColor");
            }
        }
    };

    public static final int DEFAULT_INDEX=0;

    public final CustomColorFgBinding binding() {
        return (CustomColorFgBinding) bindingLazy.getValue();
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the platform's default back handling does not run
        // here.
        c_2.p(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(binding().rootView);
        MainAdModel mainAdModel = AdManager.adConfig;
        boolean z = false;
        // The preload banner is used only when a config exists and its flag is exactly 1; a null
        // config or any other value falls back to the regular banner.
        if (mainAdModel != null && mainAdModel.getIsPreloadBannerAds() == 1) {
            z = true;
        }
        if (z) {
            AdManager.showPreloadBannerAd(this, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), 60);
        } else {
            AdManager.showBannerAd(this, false, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), 60, false);
        }
        bgColors = getResources().getIntArray(R.array.custombgcolor);
        binding().imgBack.setOnClickListener(new ActionClickListener(0, this));
        binding().imgColorDone.setOnClickListener(new ViewClickDispatcher(0, this));
        // Positions in the list are fixed: 0 is the custom-colour entry, 1 is the default entry,
        // and resource colour k sits at position k+2. For example, twelve resource colours give
        // fourteen entries, laid out in rows of 4, 4, 4 and 2.
        items = new ArrayList<>();
        ArrayList<SelectionItem> arrayList = items;
        Intrinsics.checkNotNull(arrayList);
        arrayList.add(new SelectionItem("custom_color"));
        ArrayList<SelectionItem> arrayList2 = items;
        Intrinsics.checkNotNull(arrayList2);
        arrayList2.add(new SelectionItem("default_color"));
        Intrinsics.checkNotNull(bgColors);
        int i2 = 0;
        for (int length = bgColors.length; i2 < length; i2++) {
            // Each colour gets a fresh item with an empty name and key, and the colour int is
            // carried in count.
            selectedItem = new SelectionItem("");
            SelectionItem selectionItem = selectedItem;
            Intrinsics.checkNotNull(selectionItem);
            int[] iArr = bgColors;
            Intrinsics.checkNotNull(iArr);
            selectionItem.count = iArr[i2];
            SelectionItem selectionItem2 = selectedItem;
            Intrinsics.checkNotNull(selectionItem2);
            selectionItem2.key = "";
            ArrayList<SelectionItem> arrayList3 = items;
            Intrinsics.checkNotNull(arrayList3);
            SelectionItem selectionItem3 = selectedItem;
            Intrinsics.checkNotNull(selectionItem3);
            arrayList3.add(selectionItem3);
        }
        binding().recyColorList.setHasFixedSize(true);
        binding().recyColorList.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new CustomColorListAdapter(items, current);
        // Done saves the entry the list marks; with none marked the screen keeps its default.
        selectedPosition = Math.max(adapter.selectedPosition, DEFAULT_INDEX);
        binding().recyColorList.setAdapter(adapter);
        CustomColorListAdapter customColorListAdapter = adapter;
        Intrinsics.checkNotNull(customColorListAdapter);
        // The callback is attached after setAdapter, and notifyDataSetChanged then makes the grid
        // rebind every item.
        customColorListAdapter.colorCallback = new CustomColorPickListener(this);
        CustomColorListAdapter customColorListAdapter2 = adapter;
        Intrinsics.checkNotNull(customColorListAdapter2);
        customColorListAdapter2.notifyDataSetChanged();
        // The receiver is registered last, so it exists only once the screen is built; onDestroy
        // must unregister it or the activity would leak.
        registerReceiverCompat(colorReceiver, new IntentFilter(KeyManageEnum.IS_COLOR.name()));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(colorReceiver);
    }

    // Inflates the layout and fails if one of its required views is missing.
    private final class CustomColorFgInflater extends Lambda implements Function0 {
        CustomColorFgInflater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            View inflate = CBgColorActivity.this.getLayoutInflater().inflate(R.layout.custom_color_fg_layout, null, false);
            // i tracks the id being checked, so the exception names the first missing view; if
            // imgColorDone is absent, the message gives that resource name.
            int i = R.id.adsLayout;
            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.adsLayout);
            if (linearLayout != null) {
                i = R.id.img_back;
                ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.img_back);
                if (imageView != null) {
                    i = R.id.imgColorDone;
                    ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.imgColorDone);
                    if (imageView2 != null) {
                        i = R.id.recyColorList;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, R.id.recyColorList);
                        if (recyclerView != null) {
                            i = R.id.shimmerLayout;
                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBinder.findChildViewById(inflate, R.id.shimmerLayout);
                            if (shimmerFrameLayout != null) {
                                // The binding keeps only the root, back, done and list views;
                                // adsLayout and shimmerLayout are checked for presence here and
                                // looked up again with findViewById in onCreate.
                                return new CustomColorFgBinding((LinearLayout) inflate, imageView, imageView2, recyclerView);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
    }
}
