package app.ui.listeners;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgGradientActivity;

import app.adapter.GradientAdapter;

/**
 * Stores the gradient picked in the gradient list as the activity's current selection.
 */
public final class GradientItemClickListener implements GradientAdapter.OnItemClickListener {
    public final CBgGradientActivity activity;

    public GradientItemClickListener(CBgGradientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int selectedIndex) {
        // This only records the index. Nothing is saved or previewed until the apply button
        // (ActionClickListener3 action 0) reads selectedIndex.
        this.activity.selectedIndex = selectedIndex;
    }
}
