/*
 * Click listener that begins a sticker download with no ad in between: it opens the activity's
 * download dialog, resets the progress label, then starts downloading at index 0 of the activity's
 * current catName.
 */
package sticker.store;

import android.annotation.SuppressLint;
import android.view.View;

import com.example.neonkeyboardnew.Main.StickerStoreManage.StickerStoreInnerDataActivity;

public final class InnerDataDownloadClickListener implements View.OnClickListener {
    public final StickerStoreInnerDataActivity activity;

    public InnerDataDownloadClickListener(StickerStoreInnerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onClick(View view) {
        StickerStoreInnerDataActivity stickerStoreInnerDataActivity = this.activity;
        stickerStoreInnerDataActivity.showDownloadDialog(stickerStoreInnerDataActivity);
        // The label starts from 0% on each tap, before any progress is reported.
        this.activity.downloadProgress.setText("0%");
        this.activity.downloadStickerAt(0, this.activity.catName);
    }
}
