/*
 * Click listener that forwards every tap to the held StickerStoreInnerDataActivity's
 * onBackPressed, so the on-screen back button acts like the system back key.
 */
package sticker.store;

import android.view.View;

import com.example.neonkeyboardnew.Main.StickerStoreManage.StickerStoreInnerDataActivity;

public final class InnerDataBackClickListener implements View.OnClickListener {
    public final StickerStoreInnerDataActivity activity;

    public InnerDataBackClickListener(StickerStoreInnerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
