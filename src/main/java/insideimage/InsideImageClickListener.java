/*
 * When a category image is picked, builds an intent for BackgroundIgPreviewActivity that carries
 * the image path and result-request extras, then passes it to AdManager.showInterstitialOrNext,
 * which opens it with or without an interstitial first.
 */
package insideimage;

import android.app.Activity;
import android.content.Intent;

import com.example.neonkeyboardnew.Main.BackgroundStore.Activity.BgInsideImageActivity;
import com.example.neonkeyboardnew.Main.BgPhotosManage.MyPhotoPreviewActivity.BackgroundIgPreviewActivity;

import java.util.List;

import app.ads3.AdManager;
import app.ui.callbacks.SelectionCallback;

/** A downloaded category image opens the crop preview, whose result comes back as request 222. */
public final class InsideImageClickListener implements SelectionCallback<Object, Object, Object, Object> {
    public final BgInsideImageActivity activity;

    public InsideImageClickListener(BgInsideImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(List list, Integer index, String path, Activity from) {
        Intent intent = new Intent(activity, BackgroundIgPreviewActivity.class);
        intent.putExtra("Path_KeyBg", path);
        intent.putExtra("Path_KeyBgCustom", false);
        intent.putExtra("onactivityresult", true);
        // The request code travels as an extra; the handler in BgInsideImageActivity must check
        // the same 222.
        intent.putExtra("onactivityresultcode", 222);
        AdManager.showInterstitialOrNext(activity, intent);
    }
}
