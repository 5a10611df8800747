/*
 * Shows a screen with a text field for trying out the keyboard, plus a banner ad. The view binding
 * is held in a Lazy built from BindingInflater, which inflates the layout, confirms that ten child
 * views exist and packs four of them into an ApplyBinding. onCreate reads that binding to set the
 * content view, focus the test field and wire the back button. The ad mode depends on the shared
 * AdManager.adConfig, and onResume schedules a delayed task on the main thread.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import app.billing.LazyFactory;
import app.billing.ViewBinder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.db.NeonBaseActivity;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;

import e2.UiActionTask;

import app.bgimage.SettingsClickListener;

import bindings.ApplyBinding;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class KeyboardApplyActivity extends NeonBaseActivity {
    public static final int REQUEST_CODE = 0;
    /**
     * Every use reads the binding through getValue; the Lazy's value comes from BindingInflater,
     * which needs this activity's layout inflater.
     */
    public final Lazy binding;

    public KeyboardApplyActivity() {
        // The inflater keeps a reference to this activity so it can inflate the layout when the
        // Lazy produces its value.
        this.binding = LazyFactory.create(new BindingInflater(this));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the default back behavior happens only if the call
        // below performs it.
        com.google.gson.internal.c_2.p(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is the first read of the binding, and it must follow super.onCreate; the ad
        // container and shimmer looked up below with findViewById exist only after this content
        // view is set.
        setContentView(((ApplyBinding) this.binding.getValue()).root);
        MainAdModel adModel = AdManager.adConfig;
        // The preload banner is used only when a config is loaded and its flag is exactly 1; a
        // null config, or a flag of 0 or 2, falls through to the ordinary banner. Both calls use
        // the same ad container and shimmer placeholder.
        if (adModel != null && adModel.getIsPreloadBannerAds() == 1) {
            AdManager.showPreloadBannerAd(this, (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), 60);
        } else {
            AdManager.showBannerAd(this, false, (LinearLayout) findViewById(R.id.adsLayout),
                    (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), 60, false);
        }
        ((ApplyBinding) this.binding.getValue()).etTestKeyboard.requestFocus();
        // current is inherited from NeonBaseActivity; checkNotNull throws a NullPointerException
        // if it has not been set by this point.
        Activity current = this.current;
        Intrinsics.checkNotNull(current);
        // 5 is WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE, which asks for the soft
        // keyboard to be shown for the test field that was just focused.
        current.getWindow().setSoftInputMode(5);
        ((ApplyBinding) this.binding.getValue()).imgBack.setOnClickListener(new SettingsClickListener(2, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // new Handler() binds to the calling thread's looper, which is the main thread in
        // onResume, so the task runs there about 500 ms after each resume, including returns from
        // other screens.
        new Handler().postDelayed(new UiActionTask(3, this), 500L);
    }
}

/* Inflates the activity layout and binds its views, failing on the first missing one. */
final class BindingInflater extends Lambda implements Function0 {
    final KeyboardApplyActivity activity;

    public BindingInflater(KeyboardApplyActivity keyboardApplyActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = keyboardApplyActivity;
    }

    @Override
    public final Object invoke() {
        // Inflated with no parent and attachToRoot false; the activity attaches the root later
        // through setContentView.
        View inflate = this.activity.getLayoutInflater().inflate(R.layout.keyboardapply_activity, null, false);
        // i always holds the id of the view being looked up, so a failed lookup falls through to
        // the throw with that id. Example: if img_back is absent, i is R.id.img_back and the
        // message names that resource.
        int i = R.id.adsLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.adsLayout);
        if (linearLayout != null) {
            i = R.id.chatListView;
            RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(inflate, R.id.chatListView);
            if (recyclerView != null) {
                i = R.id.et_testkeyboard;
                EditText editText = (EditText) ViewBinder.findChildViewById(inflate, R.id.et_testkeyboard);
                if (editText != null) {
                    i = R.id.img_back;
                    ImageView imageView = (ImageView) ViewBinder.findChildViewById(inflate, R.id.img_back);
                    if (imageView != null) {
                        i = R.id.img_down1;
                        ImageView imageView2 = (ImageView) ViewBinder.findChildViewById(inflate, R.id.img_down1);
                        if (imageView2 != null) {
                            i = R.id.ly_keyboard;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.ly_keyboard);
                            if (linearLayout2 != null) {
                                i = R.id.ly_main;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(inflate, R.id.ly_main);
                                if (linearLayout3 != null) {
                                    i = R.id.shimmerLayout;
                                    ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBinder.findChildViewById(inflate, R.id.shimmerLayout);
                                    if (shimmerFrameLayout != null) {
                                        i = R.id.tx_keyboardName;
                                        TextView textView = (TextView) ViewBinder.findChildViewById(inflate, R.id.tx_keyboardName);
                                        if (textView != null) {
                                            i = R.id.view;
                                            View view = ViewBinder.findChildViewById(inflate, R.id.view);
                                            if (view != null) {
                                                // Only the root, the test field, the back image and
                                                // the view with id view go into the binding; the
                                                // other six lookups only prove that those views
                                                // exist.
                                                ApplyBinding applyBinding = new ApplyBinding((RelativeLayout) inflate, editText, imageView, view);
                                                return applyBinding;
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
        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
