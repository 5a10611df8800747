/*
 * Runs one of several deferred UI tasks, chosen by an integer kind, and casts the stored target to
 * the type that kind expects. Kind 0 re-enables a font screen's apply button. Kind 1 reloads the
 * saved theme list into a preview activity. Kind 2 closes a download dialog, records a finished
 * text-art download and swaps the visible layouts. The caller must pair each kind with a target of
 * the matching type, because a mismatch fails with ClassCastException when the task runs.
 */
package app.bgimage;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import com.example.neonkeyboardnew.Main.TextArt.Activities.TextArtInsideDataActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.data.db.NeonBaseActivity;
import app.data.keyboard.KeyboardPrefs;
import app.databinding.FontFragmentBinding;
import model.ThemeItem;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final Object target;

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                FontFragment fontFragment = (FontFragment) this.target;
                FontFragmentBinding binding = fontFragment.binding;
                binding.applyLayout.setEnabled(true);
                return;
            }
            case 1: {
                KeyboardThemePreviewActivity previewActivity = (KeyboardThemePreviewActivity) this.target;
                NeonBaseActivity activity = previewActivity.current;
                // Fails with a NullPointerException if the activity field is still unset, before
                // any preferences are read.
                Intrinsics.checkNotNull(activity);
                ArrayList<ThemeItem> list = KeyboardPrefs.loadKeyboardItemListTheme(activity);
                previewActivity.keyboardItemList = list;
                return;
            }
            case 2: {
                TextArtInsideDataActivity textArtActivity = (TextArtInsideDataActivity) this.target;
                Dialog dialog = textArtActivity.downloadDialog;
                // The field is read again inside the block; dismiss runs only when a dialog exists
                // and is currently showing.
                if (dialog != null && dialog.isShowing()) {
                    Dialog dialog1 = textArtActivity.downloadDialog;
                    Intrinsics.checkNotNull(dialog1);
                    dialog1.dismiss();
                }
                // After the process was ended the static list is empty; nothing is recorded then.
                if (textArtActivity.position >= TextArtInsideDataActivity.textArtModels.size()) {
                    return;
                }
                HashMap<Integer, String> map = KeyboardPrefs.loadDownloadTextartAddedList(textArtActivity.current);
                // Entries are keyed by the model's priority, so a second download with the same
                // priority leaves the stored name unchanged and skips the preference write.
                if (!map.containsKey(TextArtInsideDataActivity.textArtModels.get(textArtActivity.position).getPriority())) {
                    map.put(TextArtInsideDataActivity.textArtModels.get(textArtActivity.position).getPriority(),
                            TextArtInsideDataActivity.textArtModels.get(textArtActivity.position).getCategoryName());
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(textArtActivity.current).edit();
                    // The whole map is stored as one JSON string, and apply() commits it
                    // asynchronously.
                    editor.putString("downloadTextartAddedList", new Gson().toJson(map));
                    editor.apply();
                }
                // Reached only for a valid position, so an out-of-range position also leaves the
                // layouts as they were.
                textArtActivity.getBinding().downloadLayout.setVisibility(View.GONE);
                textArtActivity.getBinding().downloadedLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Kind 3, kind 4 and any other were material components' own posted tasks (a sheet's
            // settling, a picker's update), which the served library now runs itself.
            default:
                return;
        }
    }

    /**
     * Kind and target are stored unchecked; a mismatch only surfaces as a cast failure in run().
     */
    public ActionRunnable(int i, Object obj) {
        this.actionId = i;
        this.target = obj;
    }
}
