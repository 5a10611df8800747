/*
 * Click listener that sends every click to the held CUnsplashFixedCatActivity's onBackPressed and
 * ignores the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashFixedCatActivity;

public final class FixedCatBackClickListener implements View.OnClickListener {
    public final CUnsplashFixedCatActivity fixedCatActivity;

    public FixedCatBackClickListener(CUnsplashFixedCatActivity cUnsplashFixedCatActivity) {
        this.fixedCatActivity = cUnsplashFixedCatActivity;
    }

    @Override
    public void onClick(View view) {
        this.fixedCatActivity.onBackPressed();
    }
}
