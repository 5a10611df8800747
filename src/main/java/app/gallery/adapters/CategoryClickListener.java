/*
 * Handles a tap on a search-category cell by switching the owning CUnsplashBackgroundImageActivity
 * into search mode, using the tapped category as the query. It reaches the activity through the
 * adapter's callback, which must be that activity's CategoryCallback. It clears the activity's
 * photo list and the shared KeyboardPrefs.backgroundItems, and for a non-empty query it fills the
 * search box, shows a loading dialog and runs UnsplashSearchTask on a background thread. The
 * suggestions list is hidden whether or not a search starts.
 */
package app.gallery.adapters;

import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.UnsplashSearchTask;

import app.data.keyboard.KeyboardPrefs;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CategoryClickListener implements View.OnClickListener {
    public final SearchCategoryAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View v) {
        SearchCategoryAdapter adapter = this.adapter;
        int position = this.position;
        SearchCategoryAdapter.Callback callback = adapter.callback;
        if (callback != null) {
            final CUnsplashBackgroundImageActivity.CategoryCallback activityCallback = (CUnsplashBackgroundImageActivity.CategoryCallback) callback;
            CUnsplashBackgroundImageActivity activity = activityCallback.outerActivity;
            activity.isSearchMode = true;
            activity.searchPhotos = new ArrayList<>();
            KeyboardPrefs.backgroundItems = new ArrayList<>();
            final CUnsplashBackgroundImageActivity queryActivity = activityCallback.outerActivity;
            // The name is read from the activity's searchItems list at this position, not from the
            // adapter's items.
            queryActivity.query = queryActivity.searchItems.get(position).name;
            if (!activityCallback.outerActivity.query.equals("")) {
                CUnsplashBackgroundImageActivity editActivity = activityCallback.outerActivity;
                editActivity.searchEdit.setText(editActivity.query);
                CUnsplashBackgroundImageActivity taskActivity = activityCallback.outerActivity;
                // page is taken as the activity currently holds it; nothing here resets it for the
                // new query.
                int page = taskActivity.page;
                String query = taskActivity.query;
                taskActivity.showLoadingDialog(taskActivity);
                // launch task
                final ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new UnsplashSearchTask(taskActivity, page, query));
                // shutdown lets the single submitted task finish and then stops the executor's
                // thread, so creating a new executor per click leaves no idle threads.
                executor.shutdown();
            }
            activityCallback.outerActivity.suggestionsRecycler.setVisibility(View.GONE);
        }
    }

    public CategoryClickListener(SearchCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
