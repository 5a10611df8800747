/*
 * Click listener that switches the store's top bar into search mode: titleLayout is hidden,
 * searchBar shown, and the static NeonBaseActivity.showKeyboard opens the soft keyboard on
 * searchInput.
 */
package sticker.store;

import android.view.View;

import app.data.db.NeonBaseActivity;

import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;

public final class SearchOpenClickListener implements View.OnClickListener {
    public final KeyboardStickerStoreActivity activity;

    public SearchOpenClickListener(KeyboardStickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The title gives way to the search bar, then the
        // keyboard opens on the search input.
        this.activity.titleLayout.setVisibility(View.GONE);
        this.activity.searchBar.setVisibility(View.VISIBLE);
        KeyboardStickerStoreActivity keyboardStickerStoreActivity = this.activity;
        // Passing the activity lets the static helper reach the window that owns searchInput.
        NeonBaseActivity.showKeyboard(keyboardStickerStoreActivity, keyboardStickerStoreActivity.searchInput);
    }
}
