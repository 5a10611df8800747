/*
 * Handles a tap on an album in CGalleryImageDataActivity's album popup by switching the image grid
 * to that album and closing the popup. When the album has photos, a copy of its items becomes
 * activity.images, its title is shown and the grid gets a 4-column vertical layout. Image taps
 * then open the background preview with request code 222 through AdManager.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;

import app.ads3.AdManager;
import app.ui.callbacks.SelectionCallback;

import java.util.ArrayList;
import java.util.List;

public final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    public final CGalleryImageDataActivity activity;

    public GalleryItemClickListener(CGalleryImageDataActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null or empty album list, or an album without items, leaves the grid as it was. The
        // popup is still dismissed below.
        if (
                activity.albums != null && activity.albums.size() > 0
                && activity.albums.get(position).items != null
                && activity.albums.get(position).items.size() > 0
        ) {
            // A new list, so later changes to images leave the album's own item list untouched.
            activity.images = new ArrayList<>(activity.albums.get(position).items);
            activity.albumNameText.setText(activity.albums.get(position).title);
            if (activity.images != null && activity.images.size() > 0) {
                activity.imageRecycler.setHasFixedSize(true);
                // Orientation 1 is vertical and false means not reversed.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(GalleryItemClickListener.this.activity, 4, 1, false);
                activity.imageRecycler.setLayoutManager(gridLayoutManager);
                activity.imageAdapter.items = activity.images;
                activity.imageAdapter.clickCallback = new SelectionCallback() {
                    @Override
                    public void onSelected(List items, Integer index, String imagePath, Activity activity) {
                        Intent intent = new Intent(GalleryItemClickListener.this.activity, BackgroundIgPreviewActivity.class);
                        intent.putExtra("Path_KeyBg", imagePath);
                        intent.putExtra("Path_KeyBgCustom", false);
                        intent.putExtra("onactivityresult", true);
                        intent.putExtra("onactivityresultcode", 222);
                        AdManager.showInterstitialOrNext(GalleryItemClickListener.this.activity, intent);
                    }
                };
            }
        }
        activity.albumPopup.dismiss();
    }
}
