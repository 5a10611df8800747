/*
 * Shares one contact from the adapter's visible list as a plain-text ACTION_SEND intent, with the
 * app name as the subject and the contact's name and number as the body. The intent is offered
 * through a system chooser titled "Choose one". Any exception thrown while building or starting
 * the intent is printed and dropped, so a failed tap leaves the screen as it was.
 */
package keyboard.theme.adapters;

import android.content.Intent;
import android.view.View;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class ShareClickListener implements View.OnClickListener {

    public final int position;
    public final ContactAdapter adapter;

    public ShareClickListener(ContactAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Reads the visible list at tap time using the position captured at bind time; these reads
        // sit outside the try block, and a null name or number appears as "null" in the shared
        // text.
        String contactName = adapter.filteredContacts.get(position).name;
        String contactNumber = adapter.filteredContacts.get(position).number;
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String string3 = adapter.activity.getResources().getString(R.string.app_name);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, string3);
            sendIntent.putExtra(Intent.EXTRA_TEXT, "Name: " + contactName + "\n Number: " + contactNumber);
            adapter.activity.startActivity(Intent.createChooser(sendIntent, "Choose one"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
