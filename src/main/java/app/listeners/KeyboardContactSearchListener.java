/*
 * Runs the contact search when the keyboard's search action is pressed. A blank query restores the
 * full contact list at once. Any other text goes through the adapter's filter, and the view
 * refreshes in its callback. In both cases the empty state and the list are refreshed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.example.neonkeyboardnew.Main.MainActivities.KeyboardContactActivity;

import contacts.ContactItem;

import java.util.ArrayList;

public final class KeyboardContactSearchListener implements TextView.OnEditorActionListener {

    public final KeyboardContactActivity activity;

    public KeyboardContactSearchListener(KeyboardContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardContactActivity act = activity;

        // Only IME_ACTION_SEARCH is consumed; every other action returns false so the default
        // editor handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ArrayList<ContactItem> toShow;
            // trim() makes a query of only spaces count as empty, so it shows act.contacts rather
            // than filtering.
            if (act.binding.etContactSearch.getText().toString().trim().isEmpty()) {
                act.adapter.setContacts(act, act.contacts, act.filteredContacts);
                toShow = act.contacts;
            } else {
                // Filtering runs asynchronously, so its results are read from
                // adapter.filteredContacts once it completes.
                act.adapter.getFilter().filter(act.binding.etContactSearch.getText().toString(), count -> {
                    act.adapter.setContacts(act, act.adapter.filteredContacts, act.filteredContacts);
                    act.updateEmptyState(act.adapter.filteredContacts);
                    act.adapter.notifyDataSetChanged();
                });
                // Returns at once; the empty-state update and the refresh below apply only to the
                // blank-query branch.
                return true;
            }
            act.updateEmptyState(toShow);
            act.adapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }
}
