/*
 * Click listener that forwards a tap to the held KeyboardStickerStoreActivity's onBackPressed, so
 * the screen's back button behaves like system back.
 */
package sticker.store;

import android.view.View;

import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;

public final class KeyboardStoreBackClickListener implements View.OnClickListener {
    public final KeyboardStickerStoreActivity activity;

    public KeyboardStoreBackClickListener(KeyboardStickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
