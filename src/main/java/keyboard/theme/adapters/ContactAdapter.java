/*
 * Lists contacts in a filterable RecyclerView and shares a tapped contact through
 * ShareClickListener. setContacts stores copies of the full list and the visible list;
 * ContactFilter searches the full list and replaces the visible one. Every row, the item count and
 * each tap read only the visible list. A contact with a photo URI shows that image through Glide,
 * and one without shows a randomly tinted circle with the name's first letter; the divider under
 * the last visible row is hidden.
 */
package keyboard.theme.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.Random;

import contacts.ContactItem;
import views.ViewInflater;

public final class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public ArrayList<ContactItem> allContacts=new ArrayList<>();
    public ArrayList<ContactItem> filteredContacts=new ArrayList<>();
    public Activity activity;

    /**
     * Copies both lists, so later changes to the caller's lists do not reach the adapter, and must
     * run before any bind, because binding and sharing use the activity it stores.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setContacts(Activity activity, ArrayList<ContactItem> filteredContacts, ArrayList<ContactItem> allContacts) {
        this.activity = activity;
        this.allContacts = new ArrayList<>(allContacts);
        this.filteredContacts = new ArrayList<>(filteredContacts);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent,R.layout.keyboard_contactlist_cell, parent, false);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContactViewHolder contactHolder=(ContactViewHolder)holder;
        // A color is drawn on every bind, so a contact without a photo can change color each time
        // its row is rebound, for instance after scrolling or filtering.
        int[] gradientColors = activity.getResources().getIntArray(R.array.gradientdata1);
        Random random = new Random();
        int randomNumber = gradientColors[random.nextInt(gradientColors.length)];
        // Starts empty so a null name shows as blank text and the first-letter step below only has
        // to check for an empty string.
        String contactName="";
        if (filteredContacts.get(position).name!=null) {
            contactName = filteredContacts.get(position).name;
        }
        String contactImage=filteredContacts.get(position).photoUri;
        // Each branch sets all three visibilities, so a recycled row never shows the photo and the
        // letter avatar together.
        if (contactImage!=null){
            ((RequestBuilder) Glide.with(activity.getApplicationContext()).load(contactImage).placeholder(R.drawable.ic_contact_user)).into(contactHolder.userImage);
            contactHolder.userImage.setVisibility(View.VISIBLE);
            contactHolder.firstLetterText.setVisibility(View.GONE);
            contactHolder.avatarImage.setVisibility(View.GONE);
        }else{
            contactHolder.userImage.setVisibility(View.GONE);
            contactHolder.firstLetterText.setVisibility(View.VISIBLE);
            contactHolder.avatarImage.setVisibility(View.VISIBLE);
            contactHolder.avatarImage.getBackground().setTint(randomNumber);
            // If the name is empty, the letter view is cleared.
            if (!contactName.isEmpty()) {
                contactHolder.firstLetterText.setText(String.valueOf(contactName.charAt(0)));
            } else {
                contactHolder.firstLetterText.setText("");
            }
        }

        contactHolder.nameText.setText(contactName);
        contactHolder.numberText.setText(filteredContacts.get(position).number);
        // The listener keeps this bind-time position and reads the visible list when tapped.
        contactHolder.itemView.setOnClickListener(new ShareClickListener(this,position));
        // Compared with the visible count, so after filtering the divider is hidden under the last
        // matching contact rather than the last contact overall.
        if (position == getItemCount() - 1) {
            contactHolder.dividerLine.setVisibility(View.GONE);
        } else {
            contactHolder.dividerLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return filteredContacts.size();
    }

    /**
     * A new ContactFilter is returned on each call; it keeps no state beyond the adapter it
     * updates.
     */
    @Override
    public Filter getFilter() {
        return new ContactFilter(this);
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView userImage,avatarImage;
        public TextView nameText, numberText,firstLetterText;
        public View dividerLine;
        public ContactViewHolder(View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.imgAvtar);
            userImage = itemView.findViewById(R.id.userImage);
            firstLetterText = itemView.findViewById(R.id.txConatctFirstLetter);
            nameText = itemView.findViewById(R.id.contactName);
            numberText = itemView.findViewById(R.id.contactNo);
            dividerLine = itemView.findViewById(R.id.contactLine);
        }
    }

}
