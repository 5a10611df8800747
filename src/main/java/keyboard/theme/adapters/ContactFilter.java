/*
 * Matches contacts by a case-insensitive substring of their name. Android's Filter calls
 * performFiltering on a worker thread to search the adapter's full list, then calls publishResults
 * on the UI thread, which swaps the matches into the adapter's visible list and refreshes it.
 */
package keyboard.theme.adapters;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import contacts.ContactItem;

public final class ContactFilter extends Filter {

    public final ContactAdapter adapter;

    public ContactFilter(ContactAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        // Lowercased in the default locale and trimmed, so the query "  ann " matches the name
        // "Joanne"; a query that is blank after trimming keeps every contact.
        String query = charSequence.toString().toLowerCase(Locale.getDefault()).trim();
        ArrayList arrayList = new ArrayList();
        Iterator<ContactItem> it = adapter.allContacts.iterator();
        while (it.hasNext()) {
            ContactItem contactItem = it.next();
            // A contact whose name is null is matched as if its name were empty.
            String name = contactItem.name == null ? "" : contactItem.name;
            if (name.toLowerCase(Locale.getDefault()).contains(query)) {
                arrayList.add(contactItem);
            }
        }
        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = arrayList;
        return filterResults;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        // Only a non-null result replaces the visible list with a new copy; the refresh runs in
        // either case.
        if (filterResults.values != null) {
            adapter.filteredContacts = new ArrayList<>();
            adapter.filteredContacts.addAll((ArrayList) filterResults.values);
        }
        adapter.notifyDataSetChanged();
    }
}
