/*
 * Lists the user's keyboard themes in two horizontal rows and hides each row's section when its
 * list is empty. The binding is built lazily on first access, and onCreate then wires the
 * adapters, click listeners, banner ad and a broadcast receiver. ThemesRepository.loadThemes feeds
 * themesAdapter in recyMyCreationKeyboard and decides whether lyMyCreationCategory shows.
 * KeyboardPrefs.loadDownloadedList fills MyCreationList, which feeds creationAdapter in
 * recyDownloadedKeyboard and decides whether lyDownloadedCategory shows. onResume and an
 * input-method-changed broadcast reload both lists and redraw the rows, and the "DEFAULT" keyboard
 * name toggles the default-selection badge.
 */
package com.example.neonkeyboardnew.Fragments;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeListAdapter;

import app.ads3.AdManager;

import app.data.db.NeonBaseActivity;

import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ScreenClickListener;
import app.ui.listeners.ToolbarClickListener;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.KeyboardModelUtils.ThemesModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.internal.c_2;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;


import databinding.MyCreationBinding;

import app.bgimage.ClickDispatcher;

import app.ads.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.settings.ui.CustomThemeSelectListener;
import app.settings.ui.ThemeItemClickListener;

import model.ThemeItem;

import app.data.keyboard.KeyboardPrefs;

import repository.ThemesRepository;

import app.billing.LazyFactory;
import app.billing.ViewBinder;

/**
 * Both adapters are always redrawn whole with notifyDataSetChanged after their lists are swapped,
 * so the lint warning for that call is suppressed for the class.
 */
@SuppressLint("NotifyDataSetChanged")
public final class MyCreationActivity extends NeonBaseActivity{
    /**
     * Created in onCreate and bound to recyMyCreationKeyboard. Its themes list is replaced in
     * onResume and in the receiver, so it must not be used before onCreate has run.
     */
    public ThemeListAdapter themesAdapter;
    public static final int DEFAULT_INDEX = 0;
    public List<ThemesModel> themes;
    public int position;
    public int count;
    /**
     * Compared against "applyDefaultKeyboard" when the input method changes. Starting as "" means
     * nothing extra happens until it is set to that value.
     */
    public String pendingAction = "";

    /**
     * Reloaded by refreshMyCreationVisibility and then handed to creationAdapter. It can be null
     * if the load returns null, in which case the section is only hidden.
     */
    public ArrayList<ThemeItem> MyCreationList;

    /**
     * This adapter is a different class (app.themes) from the one behind themesAdapter
     * (app.theme). It exists from construction, so onCreate can bind it before any list is
     * assigned.
     */
    public app.themes.ThemeListAdapter creationAdapter = new app.themes.ThemeListAdapter();
    
    /**
     * Inflation is deferred until the first getBinding call, because getLayoutInflater needs the
     * activity's window. onCreate makes that first call when it sets the content view.
     */
    public final Lazy<MyCreationBinding> binding = LazyFactory.create(new Function0<MyCreationBinding>() {
        @Override
        public final MyCreationBinding invoke() {
            // The root is inflated with no parent and then cast to LinearLayout, so the layout's
            // root element must be a LinearLayout.
            View view = getLayoutInflater().inflate(R.layout.my_creation_activity, null, false);

            // Each required child is looked up in turn; the id of the first missing one is reported
            int id = R.id.adsLayout;
            if ((LinearLayout) ViewBinder.findChildView(view, R.id.adsLayout) != null) {
                id = R.id.img_back;
                ImageView imgBack = (ImageView) ViewBinder.findChildView(view, R.id.img_back);
                if (imgBack != null) {
                    id = R.id.imgDefaultSelection;
                    ImageView imgDefaultSelection = (ImageView) ViewBinder.findChildView(view, R.id.imgDefaultSelection);
                    if (imgDefaultSelection != null) {
                        id = R.id.lyActionBar;
                        if ((LinearLayout) ViewBinder.findChildView(view, R.id.lyActionBar) != null) {
                            id = R.id.lyDownloadedCategory;
                            LinearLayout lyDownloadedCategory = (LinearLayout) ViewBinder.findChildView(view, R.id.lyDownloadedCategory);
                            if (lyDownloadedCategory != null) {
                                id = R.id.lyMyCreationCategory;
                                LinearLayout lyMyCreationCategory = (LinearLayout) ViewBinder.findChildView(view, R.id.lyMyCreationCategory);
                                if (lyMyCreationCategory != null) {
                                    id = R.id.lyOfficialThemeCategory;
                                    if ((LinearLayout) ViewBinder.findChildView(view, R.id.lyOfficialThemeCategory) != null) {
                                        id = R.id.recyDownloadedKeyboard;
                                        RecyclerView recyDownloadedKeyboard = (RecyclerView) ViewBinder.findChildView(view, R.id.recyDownloadedKeyboard);
                                        if (recyDownloadedKeyboard != null) {
                                            id = R.id.recyMyCreationKeyboard;
                                            RecyclerView recyMyCreationKeyboard = (RecyclerView) ViewBinder.findChildView(view, R.id.recyMyCreationKeyboard);
                                            if (recyMyCreationKeyboard != null) {
                                                id = R.id.shimmerLayout;
                                                if ((ShimmerFrameLayout) ViewBinder.findChildView(view, R.id.shimmerLayout) != null) {
                                                    id = R.id.text_themename;
                                                    if ((TextView) ViewBinder.findChildView(view, R.id.text_themename) != null) {
                                                        id = R.id.themeDeafault;
                                                        LinearLayout themeDeafault = (LinearLayout) ViewBinder.findChildView(view, R.id.themeDeafault);
                                                        if (themeDeafault != null) {
                                                            id = R.id.themeDefaultImage;
                                                            AppCompatImageView themeDefaultImage = (AppCompatImageView) ViewBinder.findChildView(view, R.id.themeDefaultImage);
                                                            if (themeDefaultImage != null) {
                                                                id = R.id.txDownloadedSeeall;
                                                                TextView txDownloadedSeeall = (TextView) ViewBinder.findChildView(view, R.id.txDownloadedSeeall);
                                                                if (txDownloadedSeeall != null) {
                                                                    id = R.id.txMyCreationSeeall;
                                                                    TextView txMyCreationSeeall = (TextView) ViewBinder.findChildView(view, R.id.txMyCreationSeeall);
                                                                    if (txMyCreationSeeall != null) {
                                                                        // This is reached only when every one of the
                                                                        // looked-up children is present. Only the views
                                                                        // passed here are kept on the binding.
                                                                        return new MyCreationBinding((LinearLayout) view, imgBack,
                                                                                imgDefaultSelection, lyDownloadedCategory, lyMyCreationCategory,
                                                                                recyDownloadedKeyboard, recyMyCreationKeyboard, themeDeafault,
                                                                                themeDefaultImage, txDownloadedSeeall, txMyCreationSeeall);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // id holds the first child that was not found, so its resource name identifies the
            // culprit in the exception text.
            String identifier = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(identifier));
        }
    });

    public final MyCreationBinding getBinding() {
        return this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView((View)this.getBinding().rootView);

        // A preloaded banner is used only when an ad config exists and its preload flag equals 1.
        // A null config or any other flag value falls back to the regular banner call.
        if(AdManager.adConfig != null && AdManager.adConfig.getIsPreloadBannerAds() == 1)
            AdManager.showPreloadBannerAd(this.current, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout),60);
        else AdManager.showBannerAd(this.current, false, (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), 60, false);
        ImageView defaultImage = this.getBinding().themeDefaultImage;
        defaultImage.setImageResource(R.drawable.ic_default_dark);
        RecyclerView creationRecycler = this.getBinding().recyMyCreationKeyboard;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the themes scroll sideways. The same
        // setting is used for the second row.
        creationRecycler.setLayoutManager((new LinearLayoutManager(this, 0, false)));
        // The adapter is created and stored in one step, so themesAdapter is non-null from here on
        // for onResume and the receiver.
        creationRecycler.setAdapter(themesAdapter = new ThemeListAdapter(current));
        RecyclerView downloadedRecycler = this.getBinding().recyDownloadedKeyboard;
        downloadedRecycler.setLayoutManager((new LinearLayoutManager(this, 0, false)));
        downloadedRecycler.setAdapter(creationAdapter);
        this.getBinding().imgBack.setOnClickListener(new ClickDispatcher(1, this));
        this.getBinding().themeDeafault.setOnClickListener(new ScreenClickListener(2,  this));
        this.getBinding().txMyCreationSeeall.setOnClickListener((View.OnClickListener)(new ToolbarClickListener(1, this)));
        this.getBinding().txDownloadedSeeall.setOnClickListener((View.OnClickListener)(new DispatchClickListener(this, 1)));

        // This must run before the adapter is given its items, because it is what loads
        // MyCreationList and sets the downloaded section's visibility.
        refreshMyCreationVisibility();
        RecyclerView recycler = this.getBinding().recyDownloadedKeyboard;
        NeonBaseActivity activity = this.current;
        // When current is null, creationAdapter is left without an activity or items, though it is
        // still notified and given a click callback below.
        if(activity != null ) {
            app.themes.ThemeListAdapter adapter = this.creationAdapter;
            ArrayList<ThemeItem> themeList = this.MyCreationList;
            // If loadDownloadedList returned null, this throws, even though
            // refreshMyCreationVisibility tolerated the null by hiding the section.
            Intrinsics.checkNotNull(themeList);
            adapter.getClass();
            adapter.activity = activity;
            adapter.items = themeList;
        }

        this.creationAdapter.notifyDataSetChanged();
        app.themes.ThemeListAdapter callbackAdapter = this.creationAdapter;
        ThemeItemClickListener itemClickListener = new ThemeItemClickListener(this, 0);
        callbackAdapter.getClass();
        // Item taps in the downloaded row are routed to a ThemeItemClickListener that holds this
        // activity.
        callbackAdapter.clickCallback = itemClickListener;
        // One receiver instance is registered for four actions. onReceive tells them apart by
        // action string, and only the input-method-changed and "ThemeIsApplied" actions change
        // anything there.
        this.registerReceiverCompat(this.themeReceiver, new IntentFilter("android.intent.action.INPUT_METHOD_CHANGED"));
        this.registerReceiverCompat(this.themeReceiver, new IntentFilter(KeyManageEnum.isDownloaded.name()));
        this.registerReceiverCompat(this.themeReceiver, new IntentFilter("ThemeIsSaved"));
        this.registerReceiverCompat(this.themeReceiver, new IntentFilter("ThemeIsApplied"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshDefaultBadgeVisibility();

        // The theme list is loaded here for the adapter. refreshDownloadedVisibility then loads it
        // again on its own, so the visibility and the row contents come from separate reads.
        List<ThemesModel> calTotal = ThemesRepository.loadThemes(current);

        refreshDownloadedVisibility();

        // The checkNotNull calls rely on onCreate having created themesAdapter, which always
        // happens before onResume.
        ThemeListAdapter themeAdapter = this.themesAdapter;
        Intrinsics.checkNotNull(themeAdapter);
        themeAdapter.themes = calTotal;
        RecyclerView.Adapter notifiedAdapter = (RecyclerView.Adapter)this.themesAdapter;
        Intrinsics.checkNotNull(notifiedAdapter);
        notifiedAdapter.notifyDataSetChanged();
        ThemeListAdapter listenerAdapter = this.themesAdapter;
        Intrinsics.checkNotNull(listenerAdapter);
        // A fresh CustomThemeSelectListener replaces the previous one on every resume.
        listenerAdapter.onThemeClick = new CustomThemeSelectListener(this);
        RecyclerView.Adapter creationListAdapter = (RecyclerView.Adapter)this.creationAdapter;
        if(creationListAdapter != null) creationListAdapter.notifyDataSetChanged();
    }

    /**
     * readString falls back to "DEFAULT", so a keyboard name that was never stored also shows the
     * badge. Any other stored name hides it.
     */
    public final void refreshDefaultBadgeVisibility() {
        Context context = (Context)this;
        String keyboardName = PreferenceManager.readString(context, "KEYBOARD_NAME", "DEFAULT");
        ImageView badge;
        int visibility;
        if(keyboardName.equals("DEFAULT")) {
            badge = this.getBinding().imgDefaultSelection;
            visibility = View.VISIBLE;
        } else {
            badge = this.getBinding().imgDefaultSelection;
            visibility = View.GONE;
        }

        badge.setVisibility(visibility);
    }
    /**
     * This reads the themes list but toggles lyMyCreationCategory. For example, three themes make
     * the section VISIBLE, and zero themes make it GONE.
     */
    public final void refreshDownloadedVisibility() {
        List<ThemesModel> list = ThemesRepository.loadThemes(current);
        if (list.size() > 0)
            getBinding().lyMyCreationCategory.setVisibility(View.VISIBLE);
        else getBinding().lyMyCreationCategory.setVisibility(View.GONE);
    }

    /**
     * This reassigns the shared MyCreationList field as a side effect, so callers that then hand
     * the list to creationAdapter must call this first. A null or empty result hides
     * lyDownloadedCategory.
     */
    public final void refreshMyCreationVisibility() {
        MyCreationList = KeyboardPrefs.loadDownloadedList(current);
        if(MyCreationList != null && MyCreationList.size() > 0)
            getBinding().lyDownloadedCategory.setVisibility(View.VISIBLE);
        else getBinding().lyDownloadedCategory.setVisibility(View.GONE);
    }
    
    public BroadcastReceiver themeReceiver = (BroadcastReceiver)(new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // These checks throw on a null context, intent or action, so a broadcast without an
            // action is not silently ignored.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            Intrinsics.checkNotNull(action);

            if(action.equals("android.intent.action.INPUT_METHOD_CHANGED")) {
                // The default keyboard is re-applied only when pendingAction says so. The
                // refreshes below run on every input-method change either way.
                if(pendingAction.equals("applyDefaultKeyboard"))
                    ActivityHelper.setDefaultKeyboard(MyCreationActivity.this);

                refreshDefaultBadgeVisibility();
                refreshDownloadedVisibility();
                // This runs before creationAdapter.items is reassigned, so the adapter receives
                // the freshly loaded list rather than the stale one.
                refreshMyCreationVisibility();
                themesAdapter.themes = ThemesRepository.loadThemes(current);
                creationAdapter.items = MyCreationList;
                themesAdapter.notifyDataSetChanged();
                creationAdapter.notifyDataSetChanged();
            }
            // For an applied theme, both rows are only redrawn, not reloaded, so they show the
            // current lists with whatever state the adapters derive on binding.
            if ("ThemeIsApplied".equals(intent.getAction())) {
                if (themesAdapter != null)
                    themesAdapter.notifyDataSetChanged();
                if (creationAdapter != null)
                    creationAdapter.notifyDataSetChanged();
            }
        }
    });

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back behaviour happens only if c_2.p
        // performs it.
        c_2.p(this);
    }
}
