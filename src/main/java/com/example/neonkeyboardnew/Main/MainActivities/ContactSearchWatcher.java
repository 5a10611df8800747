package com.example.neonkeyboardnew.Main.MainActivities;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches the contacts list as the user types: the adapter's filter keeps the contacts whose name
 * holds the text, and a blank text shows them all again; the empty-list hint follows the result.
 */
public final class ContactSearchWatcher implements TextWatcher {
    public final KeyboardContactActivity activity;

    public ContactSearchWatcher(KeyboardContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        KeyboardContactActivity act = activity;
        if (s.toString().trim().isEmpty()) {
            act.adapter.setContacts(act, act.contacts, act.filteredContacts);
            act.updateEmptyState(act.contacts);
        } else {
            act.adapter.getFilter().filter(s.toString(), count -> act.updateEmptyState(act.adapter.filteredContacts));
        }
    }
}
