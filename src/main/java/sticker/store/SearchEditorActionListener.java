/*
 * Handles the search key on the sticker store's search input. A blank query restores the adapter
 * to the activity's full categories list at once; any other text runs the adapter's filter
 * asynchronously and, when it completes, re-applies the filtered items with the activity's ad and
 * header settings. Both paths then hide the keyboard.
 */
package sticker.store;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.widget.Filter;
import android.widget.TextView;

import app.data.db.NeonBaseActivity;

import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final KeyboardStickerStoreActivity activity;

    public SearchEditorActionListener(KeyboardStickerStoreActivity keyboardStickerStoreActivity) {
        this.activity = keyboardStickerStoreActivity;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i != 3) {
            // Any other editor action is not consumed, so the default handling still applies.
            return false;
        }
        // Both checks test the trimmed text, so whitespace-only input counts as empty and brings
        // back every category.
        if (this.activity.searchInput.getText().toString().trim().equals("") && this.activity.searchInput.getText().toString().trim().length() == 0) {
            KeyboardStickerStoreActivity storeActivity = this.activity;
            storeActivity.stickerAdapter.updateItems(storeActivity.categories, storeActivity.allCategories, storeActivity.adInterval, storeActivity.hasExtraNative, storeActivity.hasHeader);
            KeyboardStickerStoreActivity listActivity = this.activity;
            listActivity.updateEmptyView(listActivity.categories);
        } else {
            // The untrimmed text is passed; StickerFilter lowercases and trims it itself.
            this.activity.stickerAdapter.getFilter().filter(this.activity.searchInput.getText().toString(), new Filter.FilterListener() {
                @Override
                public void onFilterComplete(int count) {
                    KeyboardStickerStoreActivity filteredActivity = SearchEditorActionListener.this.activity;
                    // updateItems copies the adapter's own padded result into a new list while
                    // taking adInterval and the ad and header flags from the activity again.
                    filteredActivity.stickerAdapter.updateItems(filteredActivity.stickerAdapter.items, filteredActivity.allCategories, filteredActivity.adInterval, filteredActivity.hasExtraNative, filteredActivity.hasHeader);
                    KeyboardStickerStoreActivity resultActivity = SearchEditorActionListener.this.activity;
                    // The empty view is judged on the filtered list, so a query with no match can
                    // show it.
                    resultActivity.updateEmptyView(resultActivity.stickerAdapter.items);
                    resultActivity.stickerAdapter.notifyDataSetChanged();
                }
            });
        }
        // The list refreshes before the keyboard closes; filtered results update the list and the
        // empty view once filtering completes. Returning true marks the search action as consumed.
        this.activity.stickerAdapter.notifyDataSetChanged();
        KeyboardStickerStoreActivity hostActivity = this.activity;
        NeonBaseActivity.hideKeyboard(hostActivity, hostActivity.searchInput);
        return true;
    }
}
