/*
 * Reacts to a language pick during setup. It reveals the action text and hides the hint, records
 * the picked position as the adapter's selectedPosition, then redraws the whole list.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.neonkeyboardnew.Main.MainActivities.SetupLanguageActivity;

import app.ads.SetupLanguageBinding;
import app.language.LanguageItem;

import keyboard.theme.adapters.LanguageSelectAdapter;

public final class SetupLanguageSelectListener implements LanguageSelectAdapter.ItemSelectListener {

    public final SetupLanguageActivity activity;

    public SetupLanguageSelectListener(SetupLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(LanguageItem appLanguageModel, int pos) {
        SetupLanguageBinding binding = activity.binding;
        binding.actionText.setVisibility(View.VISIBLE);
        binding = activity.binding;
        binding.hintLayout.setVisibility(View.GONE);
        LanguageSelectAdapter adapter = activity.adapter;
        // selectedPosition is set before notifyDataSetChanged so the rebind sees the new pick; the
        // full refresh also redraws the row that was picked before.
        adapter.selectedPosition = pos;
        adapter = activity.adapter;
        adapter.notifyDataSetChanged();
    }
}
