/*
 * Copies the text from the activity's input field into one text art page. run looks up that page's
 * fragment by position and, if it exists, passes it and the current text to
 * TextArtActivity.applyTextToPage. If no fragment is found, nothing happens.
 */
package app.settings.ui;

import com.example.neonkeyboardnew.Fragments.TextArtActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import host.HostFragment;

public final class TextArtRefreshTask implements Runnable {
    public final TextArtActivity activity;
    public final int position;

    public TextArtRefreshTask(TextArtActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        TextArtActivity activity = this.activity;
        int position = this.position;
        // tag under which the view pager adapter registers the page fragment
        HostFragment fragment = (HostFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpagerTextart + ":" + position);
        if (fragment != null) {
            // The text is read when the task runs, after the delay, not when it was posted.
            TextArtActivity.applyTextToPage(fragment, activity.getBinding().inputText.getText().toString());
        }
    }
}
