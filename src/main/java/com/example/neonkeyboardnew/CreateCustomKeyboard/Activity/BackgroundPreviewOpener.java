/*
 * Opens the background preview screen for an image picked from the gallery grid. It passes the
 * image path, a false custom flag and request code 222 through AdManager.showInterstitialOrNext.
 */
package com.example.neonkeyboardnew.CreateCustomKeyboard.Activity;

import android.app.Activity;
import android.content.Intent;

import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;

import app.ads3.AdManager;
import app.ui.callbacks.SelectionCallback;

import java.util.List;

public final class BackgroundPreviewOpener implements SelectionCallback {
    public final CGalleryImageDataActivity.GalleryLoadTask listener;

    public BackgroundPreviewOpener(CGalleryImageDataActivity.GalleryLoadTask listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(List items, Integer index, String imagePath, Activity activity) {
        // Only imagePath is used. The intent is built on the activity held by the load task, not
        // on the activity argument or the list and index.
        Intent intent = new Intent(listener.activity, BackgroundIgPreviewActivity.class);
        intent.putExtra("Path_KeyBg", imagePath);
        intent.putExtra("Path_KeyBgCustom", false);
        intent.putExtra("onactivityresult", true);
        intent.putExtra("onactivityresultcode", 222);
        AdManager.showInterstitialOrNext(listener.activity, intent);
    }
}
