/*
 * Call-end screen that shows the call duration passed by the receiver, a ViewPager2 paged by
 * ScreenPagerAdapter with tabs kept in sync by TabLayoutMediator, and two clickable icons.
 * onCreate inflates through a lazy binding and starts an ad-config fetch; onResume may post a
 * delayed startup task depending on the loaded ad config. A static instance field points at the
 * live screen and is cleared on back press or destroy.
 */
package com.example.neonkeyboardnew.callendUtil;

import kotlin.LazyKt;
import app.billing.ViewBinder;

import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ViewClickDispatcher;
import app.screens.AdApiHelper;
import app.screens.JsonReaderConverter;
import app.screens.ScreenPagerAdapter;
import app.screens.StartupRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import databinding.NeonCallendBinding;

public final class NeonCallendActivity extends NeonBaseActivity {
    /**
     * Inflation runs on the first getBinding call, which is setContentView in onCreate; later
     * calls return the same binding.
     */
    public final kotlin.Lazy binding$delegate = LazyKt.lazy(new NeonCallendBindingFactory());
    /**
     * Static handle to the live screen. It is set in onCreate and cleared on back press or destroy.
     */
    public static NeonCallendActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        // Set after setContentView so anything reading instance finds a screen with its views in
        // place.
        instance = this;

        ScreenPagerAdapter pagerAdapter = new ScreenPagerAdapter(this);
        getBinding().viewPager.setAdapter(pagerAdapter);

        // attach must run after the pager has its adapter, since TabLayoutMediator throws when
        // attached to a ViewPager2 with none; JsonReaderConverter sets up each tab.
        new TabLayoutMediator(
                getBinding().tabLayoutNeon,
                getBinding().viewPager,
                new JsonReaderConverter()
        ).attach();

        // Launched without a duration extra, the text view keeps its layout text. Example: extra
        // 01:05 shows the duration string, a space, then 01:05.
        if (getIntent() != null && getIntent().getStringExtra("duration") != null) {
            getBinding().txCallDuration.setText(getResources().getString(R.string.duration) + " " + getIntent().getStringExtra("duration"));
        }

        // Started with an empty argument array each time the screen is created.
        new AdApiHelper.FetchAdConfigTask(this).execute(new String[0]);

        getBinding().ivAppIcon.setOnClickListener(new ActionClickListener(6, this));

        getBinding().ivNeonCall.setOnClickListener(new ViewClickDispatcher(6, this));
    }

    public final NeonCallendBinding getBinding() {
        return (NeonCallendBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainAdModel mainAdModel = AdManager.adConfig;
        // Skipped when no ad config is loaded; only a value of 0 posts StartupRunnable(0) 200 ms
        // later on the main thread.
        if (mainAdModel != null && mainAdModel.getApp_open_on_settings() == 0) {
            new Handler(Looper.getMainLooper()).postDelayed(new StartupRunnable(0), 200);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared here without checking which screen it points to.
        if (instance != null) {
            instance = null;
        }
    }

    @Override
    public void onDestroy() {
        // Only clears its own handle, so destroying an older screen does not wipe the handle of a
        // newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    // Inflates the screen layout and binds its views, failing on the first required view that is missing
    private final class NeonCallendBindingFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        NeonCallendBindingFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Inflated without a parent because the root becomes the content view; its root must
            // be a LinearLayout for the cast in the return.
            View view = NeonCallendActivity.this.getLayoutInflater()
                    .inflate(R.layout.callend_screen_activity, null, false);
            // missingId always holds the id being checked, so the exception below names the first
            // view not found.
            int missingId = R.id.adsLayout;
            // adsLayout, civ_profile, both cl_top_layout views, rel_top_main, shimmerLayout and
            // tv_name are checked for presence only and not kept in the binding.
            if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.adsLayout) != null) {
                missingId = R.id.civ_profile;
                if ((ImageView) ViewBinder.findChildViewById(view, R.id.civ_profile) != null) {
                    missingId = R.id.cl_top_layout;
                    if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.cl_top_layout) != null) {
                        missingId = R.id.cl_top_layout_1;
                        if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.cl_top_layout_1) != null) {
                            missingId = R.id.ivAppIcon;
                            ImageView ivAppIcon = (ImageView) ViewBinder.findChildViewById(view, R.id.ivAppIcon);
                            if (ivAppIcon != null) {
                                missingId = R.id.ivNeonCall;
                                ImageView ivNeonCall = (ImageView) ViewBinder.findChildViewById(view, R.id.ivNeonCall);
                                if (ivNeonCall != null) {
                                    missingId = R.id.rel_top_main;
                                    if ((RelativeLayout) ViewBinder.findChildViewById(view, R.id.rel_top_main) != null) {
                                        missingId = R.id.shimmerLayout;
                                        if ((ShimmerFrameLayout) ViewBinder.findChildViewById(view, R.id.shimmerLayout) != null) {
                                            missingId = R.id.tabLayoutNeon;
                                            TabLayout tabLayoutNeon = (TabLayout) ViewBinder.findChildViewById(view, R.id.tabLayoutNeon);
                                            if (tabLayoutNeon != null) {
                                                missingId = R.id.tv_name;
                                                if ((TextView) ViewBinder.findChildViewById(view, R.id.tv_name) != null) {
                                                    missingId = R.id.txCallDuration;
                                                    TextView txCallDuration = (TextView) ViewBinder.findChildViewById(view, R.id.txCallDuration);
                                                    if (txCallDuration != null) {
                                                        missingId = R.id.viewPager;
                                                        ViewPager2 viewPager = (ViewPager2) ViewBinder.findChildViewById(view, R.id.viewPager);
                                                        if (viewPager != null) {
                                                            return new NeonCallendBinding((LinearLayout) view, ivAppIcon, ivNeonCall,
                                                                    tabLayoutNeon, txCallDuration, viewPager);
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
            String resourceName = view.getResources().getResourceName(missingId);
            // Fails inflation with a message such as Missing required view with ID: followed by
            // the full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
