/*
 * Handles a selection on the fixed-category screen by building an intent for
 * BackgroundIgPreviewActivity that carries the chosen path.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ads3.AdManager;
import app.ui.callbacks.SelectionCallback;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashFixedCatActivity;
import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;

import java.util.List;

public final class FixedCatPreviewListener implements SelectionCallback {
    public final CUnsplashFixedCatActivity fixedCatActivity;

    public FixedCatPreviewListener(CUnsplashFixedCatActivity cUnsplashFixedCatActivity) {
        this.fixedCatActivity = cUnsplashFixedCatActivity;
    }

    @Override
    public final void onSelected(List list, Integer index, String path, Activity activity) {
        CUnsplashFixedCatActivity cUnsplashFixedCatActivity = this.fixedCatActivity;
        Intent intent = new Intent(cUnsplashFixedCatActivity, BackgroundIgPreviewActivity.class);
        intent.putExtra("Path_KeyBg", path);
        intent.putExtra("Path_KeyBgCustom", false);
        intent.putExtra("onactivityresult", true);
        intent.putExtra("onactivityresultcode", 222);
        // The intent is not started here; it is handed to AdManager.showInterstitialOrNext
        // together with the held activity.
        AdManager.showInterstitialOrNext(cUnsplashFixedCatActivity, intent);
    }
}
