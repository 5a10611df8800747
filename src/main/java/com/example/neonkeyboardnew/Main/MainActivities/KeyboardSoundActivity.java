/*
 * Shows a three-column grid of 24 keyboard click sounds with a native ad above it, and wires the
 * back and apply buttons. The view binding is created lazily on first access, and onCreate sets
 * its root as the content view before anything else looks up views. Each grid item pairs a raw
 * audio resource found by name with two drawables taken from the parallel icon arrays at the same
 * index. The adapter's highlighted item comes from the stored "soundPos" preference.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import app.billing.LazyFactory;
import app.billing.ViewBinder;
import app.data.db.NeonBaseActivity;
import app.language.SoundItem;
import app.listeners.SoundSelectHandler;
import app.ui.listeners.DispatchClickListener;
import app.ui.listeners.ToolbarClickListener;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import views.BackgroundStoreFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.internal.c_2;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import adapters.ThemeAdapter;

import java.util.ArrayList;

import keyboard.neon.newboard.ime.PreferenceManager;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class KeyboardSoundActivity extends NeonBaseActivity {
    public static final int DEFAULT_SOUND_INDEX = 0;

    // Inflates sound_activity and fails with the missing view's name when a required child is absent
    public final Lazy binding = LazyFactory.lazy(new Function0<BackgroundStoreFragment>() {
        @Override
        public final BackgroundStoreFragment invoke() {
            View modelView = KeyboardSoundActivity.this.getLayoutInflater().inflate(R.layout.sound_activity, null, false);

            int id = R.id.adsLayout;
            // The id variable is advanced just before each lookup, so when a lookup returns null
            // it still holds that view's id, and the exception names the first missing child.
            LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(modelView, R.id.adsLayout);
            if(linearLayout != null){
                id = R.id.img_applySound;
                ImageView imageButton = (ImageView) ViewBinder.findChildViewById(modelView, R.id.img_applySound);
                if(imageButton != null) {
                    id = R.id.img_back;
                    ImageView imageBack = (ImageView) ViewBinder.findChildViewById(modelView, R.id.img_back);
                    if(imageBack != null) {
                        id = R.id.recyclerSelectSound;
                        RecyclerView recyclerView = (RecyclerView) ViewBinder.findChildViewById(modelView, R.id.recyclerSelectSound);
                        if(recyclerView != null) {
                            id = R.id.shimmerLayout;
                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBinder.findChildViewById(modelView, R.id.shimmerLayout);
                            if(shimmerFrameLayout != null) {
                                // The shimmer layout must exist for the binding to succeed, but it
                                // is not passed to the binding; the ad code below fetches it again
                                // with findViewById.
                                return new BackgroundStoreFragment((LinearLayout)modelView, imageButton, imageBack,recyclerView);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(modelView.getResources().getResourceName(id)));
        }
    });

    public final BackgroundStoreFragment getBinding() {
        return (BackgroundStoreFragment)this.binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set here, before the ad calls below, because they find
        // adsLayout and shimmerLayout with findViewById on the activity rather than through the
        // binding.
        setContentView(getBinding().rootView
        );
        AppManageUtils.showMyAppRateDialog(this);


        // Show the preloaded native ad when preloading is enabled, otherwise load one now
        MainAdModel adConfig = AdManager.adConfig;
        // A null adConfig also takes the else branch, so an ad is still requested before any ad
        // configuration exists.
        if (adConfig != null && adConfig.getIsPreloadNativeAds() == 1) {
            AdManager.showPreloadNativeAd(this, AdSize.BIG.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), false, true);
        } else {
            AdManager.showNativeAd(this, AdSize.BIG.name(), (LinearLayout) findViewById(R.id.adsLayout), (ShimmerFrameLayout) findViewById(R.id.shimmerLayout), true, false);

        }


        ArrayList<SoundItem> arrayList = new ArrayList<>();
        // The bound of 24 matches the length of both icon arrays, so it must change together with
        // them or the array reads throw. For example, i = 3 looks up raw "audio3" and uses
        // audio2_gun_select and audio2_gun with position 3; getIdentifier returns 0 when no raw
        // resource has that name.
        for (int i = 0; i < 24; i++) {
            arrayList.add(new SoundItem(getResources().getIdentifier("audio" + i, "raw", getPackageName()), selectedIconIds[i], soundIconIds[i], i));
        }
        soundItems = arrayList;
        getBinding().recyclerSelectSound.setHasFixedSize(true);
        // The adapter is attached with no items, and its items and selection are filled in below,
        // so the notifyDataSetChanged call is what makes the grid show them.
        this.soundAdapter = new ThemeAdapter(current);
        getBinding().recyclerSelectSound.setAdapter(this.soundAdapter);

        if (soundItems.size() > 0) {

            // Three columns over the 24 items give eight rows.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(KeyboardSoundActivity.this, 3);
            getBinding().recyclerSelectSound.setLayoutManager(gridLayoutManager);
            ThemeAdapter themeAdapter = this.soundAdapter;
            themeAdapter.activity = current;
            themeAdapter.items = soundItems;
            // On first run there is no stored "soundPos", so the first item (position 0) is
            // highlighted.
            themeAdapter.selectedPosition = PreferenceManager.readInteger(current, "soundPos", 0);
            RecyclerView.Adapter<?> adapter = this.soundAdapter;
            adapter.notifyDataSetChanged();

            // The selection listener is set last, after the items and selected position are in
            // place.
            this.soundAdapter.listener = new SoundSelectHandler(this);
        }

        getBinding().imgBack.setOnClickListener(new ToolbarClickListener(3, this));
        getBinding().imgApplySound.setOnClickListener(new DispatchClickListener(this, 3));

    }


    public ThemeAdapter soundAdapter;
    public ArrayList<SoundItem> soundItems;
    /**
     * Index i here, index i in soundIconIds and raw "audio" + i together describe one grid item,
     * so all three must stay in the same order and length.
     */
    public final int[] selectedIconIds = new int[]{
            R.drawable.audio_type_default_select,
            R.drawable.audio0_type_writer_select,
            R.drawable.audio1_cloth_clip_select,
            R.drawable.audio2_gun_select,
            R.drawable.audio3_switch_select,
            R.drawable.audio4_dog_select,
            R.drawable.audio5_fart_select,
            R.drawable.audio6_line_select,
            R.drawable.audio7_hammer_select,
            R.drawable.audio8_bottle_select,
            R.drawable.audio9_bubble_select,
            R.drawable.audio10_bubble_select,
            R.drawable.audio11_wood_stick_select,
            R.drawable.audio12_type_writer_select,
            R.drawable.audio13_bottle_unlock_select,
            R.drawable.audio14_human_voice_select,
            R.drawable.audio15_human_voice_select,
            R.drawable.audio16_human_voice_select,
            R.drawable.audio17_boom_select,
            R.drawable.audio18_balloon_select,
            R.drawable.audio19_switch_select,
            R.drawable.audio20_type_writer_select,
            R.drawable.audio21_type_writer_select,
            R.drawable.audio22_drop_select,
    };
    public int selectedSoundPos;
    public final int[] soundIconIds = new int[]{
            R.drawable.audio_type_default,
            R.drawable.audio0_type_writer,
            R.drawable.audio1_cloth_clip,
            R.drawable.audio2_gun,
            R.drawable.audio3_switch,
            R.drawable.audio4_dog,
            R.drawable.audio5_fart,
            R.drawable.audio6_line,
            R.drawable.audio7_hammer,
            R.drawable.audio8_bottle,
            R.drawable.audio9_bubble,
            R.drawable.audio10_bubble,
            R.drawable.audio11_wood_stick,
            R.drawable.audio12_type_writer,
            R.drawable.audio13_bottle_unlock,
            R.drawable.audio14_human_voice,
            R.drawable.audio15_human_voice,
            R.drawable.audio16_human_voice,
            R.drawable.audio17_boom,
            R.drawable.audio18_balloon,
            R.drawable.audio19_switch,
            R.drawable.audio20_type_writer,
            R.drawable.audio21_type_writer,
            R.drawable.audio22_drop,
    };


    @Override
    public final void onBackPressed() {
        c_2.p(this);
    }


}
