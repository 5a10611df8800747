/*
 * Runnable that FontFragment.reportError posts with runOnUiThread. It hides the fragment's
 * progress bar and logs two events under "API_CALL_Font": one with the failing URL (key) and one
 * with the error text (value).
 */
package app.settings.ui;

import android.view.View;
import android.widget.ProgressBar;

import app.data.keyboard.KeyboardPrefs;
import app.databinding.FontFragmentBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FontErrorRunnable implements Runnable {
    public final FontFragment fragment;
    public final String key;
    public final String value;

    public FontErrorRunnable(FontFragment fragment, String key, String value) {
        this.fragment = fragment;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        FontFragment fragment = this.fragment;
        String key = this.key;
        String value = this.value;
        int i = FontFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(value, "$value");
        FontFragmentBinding fontFragmentBinding = fragment.binding;
        // The binding must already be set. If it is null, the check throws and neither event is
        // logged.
        if (fontFragmentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontfragmentbinding");
            throw null;
        }
        // View changes belong on the main thread, which is why this runs through runOnUiThread
        // rather than in the network callback itself.
        fontFragmentBinding.progressBar.setVisibility(View.GONE);
        KeyboardPrefs.logEvent(fragment.P(), "API_CALL_Font", "font_api_issue_url", key);
        KeyboardPrefs.logEvent(fragment.P(), "API_CALL_Font", "font_api_issue_msg", value);
    }
}
