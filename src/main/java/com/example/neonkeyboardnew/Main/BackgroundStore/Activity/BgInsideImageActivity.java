/*
 * Shows one background category as a four-column grid of images and passes a successful pick back
 * to the caller. The images come from the static imageList, which must be filled before the
 * activity starts, and the category title comes from the ImageCatName extra. The view binding is
 * built lazily on the first getBinding call, which onCreate makes before anything else. When a
 * child screen returns RESULT_OK with request code 222, the image choice is written to preferences
 * and this activity finishes with the same result.
 */
package com.example.neonkeyboardnew.Main.BackgroundStore.Activity;

import app.billing.LazyFactory;
import app.billing.ViewBinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.NeonBaseActivity;

import app.ads2.UnsplashInsideAdapter;

import app.ads3.AdManager;

import insideimage.InsideImageClickListener;

import app.ui.listeners.ToolbarClickListener;

import app.model.BackgroundImage;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

import databinding.BgInsideImageBinding;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class BgInsideImageActivity extends NeonBaseActivity {
    /**
     * Static, so it outlives any single instance and must be assigned by whoever launches this
     * screen; onCreate fails at checkNotNull while it is null.
     */
    public static ArrayList<BackgroundImage> imageList;
    /**
     * Holds the view binding; the inflation below runs once, on the first getValue.
     */
    public final Lazy binding$delegate;

    public BgInsideImageActivity() {
        final boolean z = false;
        this.binding$delegate = LazyFactory.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // Inflates with no parent and attachToRoot false, so the root comes back
                // unattached until setContentView adds it.
                View inflate = getLayoutInflater().inflate(R.layout.bgstore_insideimage_activity, null, z);
                // i tracks the ID being checked so the exception below can name whichever required
                // view is absent; each check must set i before its lookup.
                int i = R.id.adsLayout;
                // adsLayout, noDataView, reltopbar, rlMainImage and shimmerLayout are only checked
                // for presence and are not kept in the binding, which is why onCreate fetches the
                // ad containers with findViewById.
                if (((LinearLayout)ViewBinder.findChildViewById(inflate, R.id.adsLayout)) != null) {
                    i = R.id.img_back;
                    ImageView imageView = (ImageView)ViewBinder.findChildViewById(inflate, R.id.img_back);
                    if (imageView != null) {
                        i = R.id.noDataView;
                        if (((LinearLayout)ViewBinder.findChildViewById(inflate, R.id.noDataView)) != null) {
                            i = R.id.recyBgInsideData;
                            RecyclerView recyclerView = (RecyclerView)ViewBinder.findChildViewById(inflate, R.id.recyBgInsideData);
                            if (recyclerView != null) {
                                i = R.id.reltopbar;
                                if (((RelativeLayout)ViewBinder.findChildViewById(inflate, R.id.reltopbar)) != null) {
                                    i = R.id.rlMainImage;
                                    if (((RelativeLayout)ViewBinder.findChildViewById(inflate, R.id.rlMainImage)) != null) {
                                        i = R.id.shimmerLayout;
                                        if (((ShimmerFrameLayout)ViewBinder.findChildViewById(inflate, R.id.shimmerLayout)) != null) {
                                            i = R.id.txCatName;
                                            TextView textView = (TextView)ViewBinder.findChildViewById(inflate, R.id.txCatName);
                                            if (textView != null) {
                                                return new BgInsideImageBinding((RelativeLayout)inflate, imageView, recyclerView, textView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; the message gives the resource name of
                // the last ID assigned to i, for example the recycler's if it alone is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
        });
    }

    public final BgInsideImageBinding getBinding() {
        return (BgInsideImageBinding) this.binding$delegate.getValue();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK; any other result or request code leaves this screen open.
        if (i2 == -1 && i == 222) {
            setResult(-1);
            PreferenceManager.writeString(this, KeyManageEnum.isImageOrColor.name(), "isIamge");
            // Gradient and color selections are both reset to -1 so only the image choice stays
            // active.
            PreferenceManager.writeInteger(this, KeyManageEnum.CGradientSelect.name(), -1);
            PreferenceManager.writeInteger(this, KeyManageEnum.CColorSelect.name(), -1);
            // Finishing after setResult(-1) hands the success on to the activity that opened this
            // one.
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        com.google.gson.internal.c_2.p(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This first getBinding call triggers the lazy inflation, so it must run before any other
        // binding access.
        setContentView(getBinding().root);
        String stringExtra = getIntent().getStringExtra("ImageCatName");
        getBinding().txCatName.setText(stringExtra);
        // The preloaded native ad is used only when the config exists and its flag is exactly 1; a
        // missing config or any other value loads a fresh native ad.
        if (AdManager.adConfig != null && AdManager.adConfig.getIsPreloadNativeAds() == 1) {
            AdManager.showPreloadNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, true);
        } else {
            AdManager.showNativeAd(this, AdSize.MEDIUM.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), true, false);
        }
        UnsplashInsideAdapter unsplashInsideAdapter = new UnsplashInsideAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        getBinding().recyBgInsideData.setLayoutManager(gridLayoutManager);
        getBinding().recyBgInsideData.setAdapter(unsplashInsideAdapter);
        // Throws here if imageList was never set, before the adapter gets any items.
        ArrayList<BackgroundImage> arrayList = imageList;
        Intrinsics.checkNotNull(arrayList);
        unsplashInsideAdapter.activity = this;
        unsplashInsideAdapter.items = arrayList;
        // Items are assigned straight to the adapter's field, so this call is needed for the grid
        // to draw them.
        unsplashInsideAdapter.notifyDataSetChanged();
        unsplashInsideAdapter.callback = new InsideImageClickListener(this);
        getBinding().imgBack.setOnClickListener(new ToolbarClickListener(2, this));
    }
}
