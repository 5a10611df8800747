/*
 * Defers a UI update for a font fragment. Every kind takes the same path: it hides the fragment's
 * progress bar and logs two API_CALL_Font events.
 */
package app.util;

import android.view.View;
import android.widget.ProgressBar;

import app.data.keyboard.KeyboardPrefs;
import app.bgimage.FontFragment;
import app.databinding.FontFragmentBinding;

public final class ProgramRunnable implements Runnable {
    // Selects which action run() performs.
    public final int kind;
    public final Object third;
    public final Object second;
    public final Object first;

    /**
     * The arguments are stored as first, second and third. run casts them to a FontFragment and
     * two Strings, so callers must pass them in that order.
     */
    public ProgramRunnable(Object one, Object two, Object three, int kind) {
        this.kind = kind;
        this.first = one;
        this.second = two;
        this.third = three;
    }

    @Override
    public void run() {
        switch (kind){
            default: {
                // Hide the progress bar and report the failed font request
                FontFragment fragment = (FontFragment) this.first;
                String key = (String) this.second;
                String value = (String) this.third;
                FontFragmentBinding binding = fragment.binding;
                binding.progress.setVisibility(View.GONE);
                // The second argument is logged as the issue URL and the third as the issue
                // message. Both use the fragment's g() as their first argument.
                KeyboardPrefs.logEvent(fragment.g(), "API_CALL_Font", "font_api_issue_url", key);
                KeyboardPrefs.logEvent(fragment.g(), "API_CALL_Font", "font_api_issue_msg", value);
                return;
            }
        }
    }
}
