/*
 * Runs an Unsplash search when the search action fires on CUnsplashBackgroundImageActivity's
 * search field. A non-empty query puts the activity into search mode, empties the photo lists and
 * starts UnsplashSearchTask at page 1 on a background thread. Any other action, or an empty query,
 * only hides the soft keyboard.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.UnsplashSearchTask;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class UnsplashSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CUnsplashBackgroundImageActivity unsplashActivity;

    public UnsplashSearchEditorActionListener(CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity) {
        this.unsplashActivity = cUnsplashBackgroundImageActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is the IME search action
        if (actionId == 3) {
            CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity = this.unsplashActivity;
            // query is overwritten even when the text is empty, so UnsplashSearchCloseListener
            // will then skip its reload.
            cUnsplashBackgroundImageActivity.query = cUnsplashBackgroundImageActivity.searchEdit.getText().toString();
            if (!this.unsplashActivity.query.equals("")) {
                this.unsplashActivity.isSearchMode = true;
                // Both result lists are replaced before the task starts, so results from an
                // earlier query do not mix with the new ones.
                this.unsplashActivity.searchPhotos = new ArrayList<>();
                KeyboardPrefs.backgroundItems = new ArrayList<>();
                CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity2 = this.unsplashActivity;
                String searchQuery = cUnsplashBackgroundImageActivity2.query;
                int firstPage = 1;
                cUnsplashBackgroundImageActivity2.showLoadingDialog(cUnsplashBackgroundImageActivity2);
                ExecutorService searchExecutor = Executors.newSingleThreadExecutor();
                searchExecutor.execute(new UnsplashSearchTask(cUnsplashBackgroundImageActivity2, firstPage, searchQuery));
                searchExecutor.shutdown();
                // Returning true consumes the action, and the soft keyboard is left open on this
                // path.
                return true;
            }
        }
        NeonBaseActivity.hideKeyboard(this.unsplashActivity, this.unsplashActivity.searchEdit);
        // Returning false leaves the action unconsumed, so the TextView applies its default
        // handling.
        return false;
    }
}
