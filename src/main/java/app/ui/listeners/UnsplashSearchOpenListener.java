/*
 * Opens search on CUnsplashBackgroundImageActivity as the reverse of UnsplashSearchCloseListener.
 * It hides the title bar and shows the search bar and suggestions. It then calls onSearchOpened
 * and finally raises the soft keyboard on searchEdit.
 */
package app.ui.listeners;

import android.view.View;

import app.data.db.NeonBaseActivity;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;

public final class UnsplashSearchOpenListener implements View.OnClickListener {
    public final CUnsplashBackgroundImageActivity unsplashActivity;

    public UnsplashSearchOpenListener(CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity) {
        this.unsplashActivity = cUnsplashBackgroundImageActivity;
    }

    @Override
    public void onClick(View view) {
        this.unsplashActivity.titleLayout.setVisibility(View.GONE);
        this.unsplashActivity.searchBarLayout.setVisibility(View.VISIBLE);
        this.unsplashActivity.suggestionsRecycler.setVisibility(View.VISIBLE);
        this.unsplashActivity.onSearchOpened();
        CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity = this.unsplashActivity;
        NeonBaseActivity.showKeyboard(cUnsplashBackgroundImageActivity, cUnsplashBackgroundImageActivity.searchEdit);
    }
}
