/*
 * Listens to the text art pager. On each scroll callback, it posts a TextArtRefreshTask for the
 * scrolled position to the main thread with a 300 ms delay. Page selection and scroll state
 * changes are ignored.
 */
package app.settings.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.example.neonkeyboardnew.Fragments.TextArtActivity;

public final class TextArtPageListener implements ViewPager.OnPageChangeListener {
    public final TextArtActivity activity;

    public TextArtPageListener(TextArtActivity textArtActivity) {
        this.activity = textArtActivity;
    }

    @Override
    public final void onPageScrolled(int i, float f, int positionOffsetPixels) {
        // A new Handler is made for each callback. One scroll fires many callbacks, so several
        // refresh tasks can be queued, and each pushes the current text into page i.
        Handler handler = new Handler(Looper.getMainLooper());
        TextArtActivity textArtActivity = this.activity;
        handler.postDelayed(new TextArtRefreshTask(textArtActivity, i), 300);
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
