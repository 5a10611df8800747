/*
 * Leaves search mode on CUnsplashBackgroundImageActivity. It shows the title bar again, hides the
 * search bar and suggestions, and clears isSearchMode. If a query had been set, it clears the
 * search field and runs UnsplashFetchTask on a background thread for the activity's current page.
 * It then refreshes the empty-state view from KeyboardPrefs.keyboardItems and hides the soft
 * keyboard.
 */
package app.ui.listeners;

import android.view.View;

import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.UnsplashFetchTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UnsplashSearchCloseListener implements View.OnClickListener {
    public final CUnsplashBackgroundImageActivity unsplashActivity;

    public UnsplashSearchCloseListener(CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity) {
        this.unsplashActivity = cUnsplashBackgroundImageActivity;
    }

    @Override
    public void onClick(View view) {
        CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity = this.unsplashActivity;
        cUnsplashBackgroundImageActivity.titleLayout.setVisibility(View.VISIBLE);
        cUnsplashBackgroundImageActivity.searchBarLayout.setVisibility(View.GONE);
        cUnsplashBackgroundImageActivity.suggestionsRecycler.setVisibility(View.GONE);
        cUnsplashBackgroundImageActivity.isSearchMode = false;
        // query must not be null here, because equals is called on it; the field itself is not
        // reset, only the edit text is cleared.
        String searchQuery = cUnsplashBackgroundImageActivity.query;
        // Leaving a search reloads the regular photo list
        if (!searchQuery.equals("") && cUnsplashBackgroundImageActivity.query.length() > 0) {
            cUnsplashBackgroundImageActivity.searchEdit.setText("");
            // The current page is reused, so with query "cats" and page 3 the task fetches page 3.
            int currentPage = cUnsplashBackgroundImageActivity.page;
            cUnsplashBackgroundImageActivity.showLoadingDialog(cUnsplashBackgroundImageActivity);
            ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
            fetchExecutor.execute(new UnsplashFetchTask(cUnsplashBackgroundImageActivity, currentPage));
            // shutdown lets the queued task run to completion but accepts no new work, so the
            // thread exits once the fetch is done.
            fetchExecutor.shutdown();
        }
        cUnsplashBackgroundImageActivity.updateNoDataView(KeyboardPrefs.keyboardItems);
        NeonBaseActivity.hideKeyboard(cUnsplashBackgroundImageActivity, cUnsplashBackgroundImageActivity.searchEdit);
    }
}
