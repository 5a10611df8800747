/*
 * Lists the device's images from MediaStore in a four-column grid. onCreate wires the views, shows
 * a small native ad and starts GalleryLoadTask. The task's Runnable queries MediaStore off the
 * main thread, builds an "All Images" group plus one group per distinct value of the cursor's
 * eighth column, and stores them in albums. onPostExecute then gives the first group's items to
 * the adapter. When a launched screen returns RESULT_OK with request code 222, the image choice is
 * saved to preferences and this screen finishes with RESULT_OK.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.adapters.ImageGridAdapter;
import app.ads3.AdManager;
import app.data.db.NeonBaseActivity;
import app.ui.listeners.GalleryBackClickListener;
import app.ui.listeners.GalleryPopupClickListener;
import com.example.neonkeyboardnew.AdManage.model.AdSize;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import data.history.DateDescComparator;
import data.history.GalleryQuery;
import data.history.HistoryItem;
import data.history.ItemGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public class CGalleryImageDataActivity extends NeonBaseActivity {

    /**
     * Starts empty. onPreExecute replaces it with a new empty list, and the loader then swaps in
     * the finished list, whose index 0 is always the "All Images" group.
     */
    public ArrayList<ItemGroup> albums = new ArrayList<>();
    /**
     * A copy of the first group's items, set only when that group is non-empty. The adapter's
     * items point at this list.
     */
    public ArrayList<HistoryItem> images;
    public ImageView backButton, downArrow;
    public LinearLayout albumDropdown;
    public TextView albumNameText;
    public RecyclerView imageRecycler;
    public ImageGridAdapter imageAdapter;
    public ListPopupWindow albumPopup;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cgallery_album_activity);

        backButton = findViewById(R.id.img_back);
        downArrow = findViewById(R.id.iv_down_arrow);
        albumNameText = findViewById(R.id.tv_album_name);
        albumDropdown = findViewById(R.id.ly_galleryitem_dropdown);

        imageRecycler = findViewById(R.id.recy_galleryimage);

        // The preloaded ad path runs only when a config exists and its flag equals 1. A null
        // config falls back to a regular native ad.
        if (AdManager.adConfig == null || AdManager.adConfig.getIsPreloadNativeAds() != 1) {
            AdManager.showNativeAd(
                    this,
                    AdSize.SMALL.name(),
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), false, false);
        } else {
            AdManager.showPreloadNativeAd(
                    this,
                    AdSize.SMALL.name(),
                    findViewById(R.id.adsLayout),
                    findViewById(R.id.shimmerLayout), false, false);
        }
        backButton.setOnClickListener(new GalleryBackClickListener(this));
        albumDropdown.setOnClickListener(new GalleryPopupClickListener(this));

        // The adapter is attached empty. GalleryLoadTask fills its items and sets the layout
        // manager once loading ends.
        imageAdapter = new ImageGridAdapter(this);
        imageRecycler.setAdapter(imageAdapter);
        // The String array is only the execute argument, and doInBackground ignores its
        // parameters.
        new GalleryLoadTask().execute(new String[0]);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 222 counts; any other code or a cancelled result leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == 222) {
            // RESULT_OK is passed on to this screen's caller. The mode key is then set to the
            // image string, and both the gradient and color selections are set to -1 before the
            // screen closes.
            setResult(RESULT_OK);
            PreferenceManager.writeString(this, KeyManageEnum.isImageOrColor.name(), "isIamge");
            PreferenceManager.writeInteger(this, KeyManageEnum.CGradientSelect.name(), -1);
            PreferenceManager.writeInteger(this, KeyManageEnum.CColorSelect.name(), -1);
            finish();
        }
    }


    /**
     * Runs the MediaStore scan on AsyncTask's worker thread and shows the result on the main
     * thread. onPreExecute must build loader before doInBackground runs it.
     */
    @SuppressLint("StaticFieldLeak")
    public final class GalleryLoadTask extends AsyncTask {
        public final CGalleryImageDataActivity activity = CGalleryImageDataActivity.this;
        private Runnable loader;

        @Override
        public final void onPostExecute(Object obj) {
            super.onPostExecute((Integer) obj);
            // Only albums[0], the "All Images" group, is shown, and the other groups stay in
            // albums. If it is empty, no layout manager or click callback is set and the grid
            // stays blank.
            if (albums != null && albums.size() > 0) {
                if (albums.get(0).items != null && albums.get(0).items.size() > 0) {
                    images = new ArrayList<>(albums.get(0).items);
                    albumNameText.setText(albums.get(0).title);
                    if (images != null && images.size() > 0) {
                        imageRecycler.setHasFixedSize(true);
                        // Four columns, orientation 1 (vertical), not reversed.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(CGalleryImageDataActivity.this, 4, 1, false);
                        imageRecycler.setLayoutManager(gridLayoutManager);
                        imageAdapter.items = images;
                        imageAdapter.clickCallback = new BackgroundPreviewOpener(this);
                    }

                }
            }
        }


        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Reset first so this run starts with no groups left over from an earlier load.
            albums = new ArrayList<>();
            // doInBackground runs this Runnable off the main thread. albums is therefore filled
            // before onPostExecute reads it.
            loader = new Runnable() {
                @Override
                public final void run() {
                    // The activity and cursor are kept in static GalleryQuery fields rather than
                    // locals, so they are shared through that class.
                    GalleryQuery.activity = CGalleryImageDataActivity.this;
                    HashMap hashMap = new HashMap();
                    ItemGroup itemGroup = new ItemGroup();
                    itemGroup.title = "All Images";
                    try {
                        // Rows come newest first by datetaken. The All Images group keeps this
                        // order because it is never re-sorted. A null cursor ends the loop at once
                        // and leaves every group empty.
                        GalleryQuery.cursor = GalleryQuery.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, GalleryQuery.projection, null, null, "datetaken DESC");
                        while (true) {
                            if (GalleryQuery.cursor == null) {
                                break;
                            }
                            // At the normal end of the rows the cursor is closed here. The finally
                            // block covers exits through an exception.
                            if (!GalleryQuery.cursor.moveToNext()) {
                                GalleryQuery.cursor.close();
                                break;
                            }
                            HistoryItem historyItem = new HistoryItem();
                            String string = GalleryQuery.cursor.getString(0);
                            String string2 = GalleryQuery.cursor.getString(1);
                            String string3 = GalleryQuery.cursor.getString(2);
                            long j = GalleryQuery.cursor.getLong(3);
                            float f = GalleryQuery.cursor.getFloat(4);
                            float f2 = GalleryQuery.cursor.getFloat(5);
                            long j2 = GalleryQuery.cursor.getLong(6);
                            String string4 = GalleryQuery.cursor.getString(7);
                            historyItem.kind = 1;
                            historyItem.id = string;
                            historyItem.name = string2;
                            historyItem.path = string3;
                            historyItem.timestamp = j;
                            historyItem.score = f;
                            historyItem.ratio = f2;
                            historyItem.elapsed = j2;
                            historyItem.note = string4;
                            // The "SDcard" fallback only changes the local used as a new group's
                            // title; historyItem.name already holds the null.
                            if (string2 == null && new File(string).exists()) {
                                string2 = "SDcard";
                            }
                            // File extension after the last '.', or null when there is none
                            File file = new File(string);
                            // lastDot > 0 skips names with no dot and names that start with one.
                            // "a.pdf" gives lastDot 1 and extension "pdf", so the row is skipped.
                            // ".pdf" gives 0 and a null extension, so that row is kept.
                            int lastDot = file.getName().lastIndexOf(46);
                            String currentExt;
                            if (lastDot > 0) {
                                currentExt = file.getName().substring(lastDot + 1);
                            } else {
                                currentExt = null;
                            }
                            if (currentExt != null && currentExt.equals("pdf")) {
                                continue;
                            }
                            // Each kept row goes into All Images and into the group keyed by its
                            // eighth-column value. The first row seen for a key supplies that
                            // group's title and subtitle. HashMap allows a null key, so all rows
                            // without that value share one group.
                            itemGroup.items.add(historyItem);
                            ItemGroup itemGroup2 = (ItemGroup) hashMap.get(string4);
                            if (itemGroup2 != null) {
                                itemGroup2.items.add(historyItem);
                            } else {
                                ItemGroup itemGroup3 = new ItemGroup();
                                itemGroup3.title = string2;
                                itemGroup3.subtitle = string4;
                                itemGroup3.items.add(historyItem);
                                hashMap.put(string4, itemGroup3);
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        if (GalleryQuery.cursor != null && !GalleryQuery.cursor.isClosed()) {
                            GalleryQuery.cursor.close();
                        }
                    }
                    // Reached after success or after a swallowed exception, so rows read before an
                    // error are still published. All Images is added first whether empty or not,
                    // and per-key groups follow in HashMap order, each sorted with
                    // DateDescComparator; empty ones are dropped.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(itemGroup);
                    if (arrayList.size() > 0) {
                        Iterator it = hashMap.entrySet().iterator();
                        while (it.hasNext()) {
                            ItemGroup itemGroup4 = (ItemGroup) ((Map.Entry) it.next()).getValue();
                            if (itemGroup4.items != null && itemGroup4.items.size() > 0) {
                                Collections.sort(itemGroup4.items, new DateDescComparator());
                                arrayList.add(itemGroup4);
                            }
                        }
                    }
                    // A single reference swap publishes the finished list, which onPostExecute
                    // reads after doInBackground returns.
                    albums = arrayList;
                }
            };
        }


        @Override
        public final Object doInBackground(Object[] objArr) {
            // Runs the Runnable on the worker thread; the null return is what onPostExecute
            // receives.
            loader.run();
            return null;
        }
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so back handling rests entirely on this call.
        com.google.gson.internal.c_2.p(this);
    }

}
