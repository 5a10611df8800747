/*
 * Click listener whose tap hands the held store activity to the static
 * KeyboardStickerStoreActivity.resetSearch; it keeps no state besides that activity reference.
 */
package sticker.store;

import android.view.View;

import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final KeyboardStickerStoreActivity activity;

    public ReloadClickListener(KeyboardStickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardStickerStoreActivity.resetSearch(this.activity);
    }
}
