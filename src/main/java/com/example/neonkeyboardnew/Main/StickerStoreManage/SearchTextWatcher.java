/*
 * Filters the sticker store list as the user types into a search field. An empty query puts the
 * full category list back in the adapter right away. A non-empty query starts the adapter's
 * filter, then after a short delay pushes the filtered items back through updateItems and the
 * empty-view check. Only one delayed update is kept at a time, so the one that runs belongs to the
 * most recent keystroke.
 */
package com.example.neonkeyboardnew.Main.StickerStoreManage;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;

public final class SearchTextWatcher implements TextWatcher {
    public final KeyboardStickerStoreActivity activity;
    private Runnable pendingUpdate;

    public SearchTextWatcher(KeyboardStickerStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cancelling first stops a delayed update from an earlier keystroke from replacing the
        // list after the query was cleared or changed.
        if (pendingUpdate != null) activity.handler.removeCallbacks(pendingUpdate);
        // Because of trim, input made only of spaces counts as empty, so it restores the full list
        // instead of filtering.
        if (s.toString().trim().equals("") && s.toString().trim().length() == 0) {
            activity.stickerAdapter.updateItems(activity.categories, activity.allCategories, activity.adInterval, activity.hasExtraNative, activity.hasHeader);
            activity.updateEmptyView(activity.categories);
        } else {
            activity.stickerAdapter.getFilter().filter(s.toString());
            // Filtered items are applied 100 ms after filter() is called. Any earlier pending
            // update is cancelled first, and the posted one uses whatever stickerAdapter.items
            // holds when it runs.
            activity.handler.postDelayed(pendingUpdate = new Runnable() {
                @Override
                public void run() {
                    activity.stickerAdapter.updateItems(activity.stickerAdapter.items, activity.allCategories, activity.adInterval, activity.hasExtraNative, activity.hasHeader);
                    activity.updateEmptyView(activity.stickerAdapter.items);
                }
            }, 100);
        }
        activity.stickerAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
