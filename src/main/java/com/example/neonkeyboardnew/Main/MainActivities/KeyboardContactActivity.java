/*
 * Lists the device's contacts that have a phone number, with a search field above the list.
 * onCreate inflates the layout, checks for its required views, builds a ContactBinding, sets up
 * the RecyclerView and adapter, and starts ContactLoadTask. That task queries phone rows from the
 * contacts provider on a background thread, keeps one row per contact and fills the shared
 * contacts and filteredContacts lists. It then hands those lists to the adapter on the UI thread.
 * updateEmptyState switches between the list and a no-contact placeholder depending on whether a
 * given list has entries.
 */
package com.example.neonkeyboardnew.Main.MainActivities;

import app.billing.ViewBinder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.db.NeonBaseActivity;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.ArrayList;
import java.util.HashSet;

import app.bgimage.MainMenuClickListener;

import bindings.ContactBinding;

import keyboard.theme.adapters.ContactAdapter;

import contacts.ContactItem;

import app.listeners.KeyboardContactSearchListener;

public class KeyboardContactActivity extends NeonBaseActivity {
    public static final int REQUEST_CODE = 0;
    public ContactBinding binding;
    /**
     * Only ContactLoadTask fills this list, on its background thread; the same ContactItem objects
     * also go into filteredContacts, so the two lists start with equal contents.
     */
    public ArrayList<ContactItem> contacts;
    public ArrayList<ContactItem> filteredContacts;
    public ContactAdapter adapter;
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root, cast to LinearLayout, becomes the content view once
        // every required view is found.
        View view = getLayoutInflater().inflate(R.layout.keyboardcontactactivity, null, false);
        // i tracks the id currently being looked up, so the throw at the end names the first
        // missing view.
        int i = R.id.etContactSearch;
        EditText etContactSearch = (EditText) ViewBinder.findChildViewById(view, R.id.etContactSearch);
        if (etContactSearch != null) {
            i = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBinder.findChildViewById(view, R.id.img_back);
            if (imgBack != null) {
                i = R.id.lyContactSearchBar;
                // The search bar container is required, but it is not kept in the binding.
                if ((LinearLayout) ViewBinder.findChildViewById(view, R.id.lyContactSearchBar) != null) {
                    i = R.id.lyNoContactFound;
                    LinearLayout lyNoContactFound = (LinearLayout) ViewBinder.findChildViewById(view, R.id.lyNoContactFound);
                    if (lyNoContactFound != null) {
                        i = R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBinder.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.recyContactList;
                            RecyclerView recyContactList = (RecyclerView) ViewBinder.findChildViewById(view, R.id.recyContactList);
                            if (recyContactList != null) {
                                LinearLayout root = (LinearLayout) view;
                                binding = new ContactBinding(root, etContactSearch, imgBack, lyNoContactFound, progressBar, recyContactList);
                                setContentView(root);

                                contacts = new ArrayList<>();
                                filteredContacts = new ArrayList<>();

                                handler = new Handler();
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                                binding.recyContactList.setLayoutManager(linearLayoutManager);
                                adapter = new ContactAdapter();
                                binding.recyContactList.setAdapter(adapter);

                                // Loading runs off the main thread, and the lists stay empty until
                                // doInBackground adds rows; onPostExecute then passes them to the
                                // adapter.
                                ContactLoadTask contactLoadTask = new ContactLoadTask(this);
                                contactLoadTask.execute();

                                binding.imgBack.setOnClickListener(new MainMenuClickListener(3, this));

                                // Both search listeners receive this activity, which gives them
                                // its public lists, adapter and updateEmptyState.
                                binding.etContactSearch.addTextChangedListener(new ContactSearchWatcher(this));

                                binding.etContactSearch.setOnEditorActionListener(new KeyboardContactSearchListener(this));

                                // The lists are passed to the adapter here only if they already
                                // hold entries right after execute() returns; the task passes them
                                // again once loading ends.
                                if (contacts != null && contacts.size() > 0) {
                                    adapter.setContacts(this, contacts, filteredContacts);
                                    adapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * A null or empty list hides the list view and shows the placeholder, and any entry reverses
     * that. Example: a filter that leaves 0 matches hides recyContactList and shows
     * lyNoContactFound.
     */
    public final void updateEmptyState(ArrayList<ContactItem> filteredContacts) {
        if (filteredContacts != null && filteredContacts.size() > 0) {
            binding.recyContactList.setVisibility(View.VISIBLE);
            binding.lyNoContactFound.setVisibility(View.GONE);
        } else {
            binding.recyContactList.setVisibility(View.GONE);
            binding.lyNoContactFound.setVisibility(View.VISIBLE);
        }
    }


    /**
     * An inner, non-static class, so it reads and writes the enclosing activity's binding, lists
     * and adapter; the activity passed in supplies the content resolver and the adapter context.
     */
    public final class ContactLoadTask extends AsyncTask<String, Void, Void> {

        public final Activity activity;

        public ContactLoadTask(Activity contactsActivity) {
            activity = contactsActivity;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // onPreExecute already runs on the UI thread, so runOnUiThread executes the runnable
            // at once and the progress bar shows before the background query starts.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        public final Void doInBackground(String... strings) {
            // Every column later passed to getColumnIndex must appear here; otherwise the index
            // would be -1 and reading it would fail.
            String[] projection = new String[]{
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
                    ContactsContract.CommonDataKinds.Phone.STARRED
            };

            // Data rows hold every kind of contact detail; matching MIMETYPE to
            // Phone.CONTENT_ITEM_TYPE keeps only phone-number rows, and the sort orders them by
            // display name.
            String selection = ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ?";
            String[] selectionArgs = new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE};

            Cursor cursor = activity.getContentResolver().query(
                    ContactsContract.Data.CONTENT_URI,
                    projection,
                    selection,
                    selectionArgs,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            // A null cursor or zero rows leaves both lists empty; a non-null cursor is still
            // closed below.
            if (cursor != null && cursor.getCount() > 0) {
                HashSet<String> contactIds = new HashSet<>();
                // Example: a contact with two numbers yields two rows that share one CONTACT_ID;
                // the first row reached adds the contact, and the second finds the id in
                // contactIds and is skipped.
                while (cursor.moveToNext()) {
                    ContactItem contact = new ContactItem();

                    // The Range suppression silences the lint warning that getColumnIndex may
                    // return -1; this column is requested in the projection.
                    @SuppressLint("Range") String str1 = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    // Keep only the first phone entry of each contact
                    if (!contactIds.contains(str1)) {
                        contactIds.add(str1);

                        @SuppressLint("Range") String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        @SuppressLint("Range") String phonNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                        // Starts empty, so a missing column or a read that throws leaves the item
                        // with an empty photo URI.
                        String photoUri = "";
                        int photoUriColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);

                        if (photoUriColumnIndex != -1) {
                            try {
                                photoUri = cursor.getString(photoUriColumnIndex);
                            } catch (Exception e) {
                                photoUri = "";
                            }
                        }

                        contact.photoUri = photoUri;
                        contact.name = name;
                        contact.number = phonNumber;

                        // Both lists get the same object; this runs on the background thread,
                        // before onPostExecute hands the lists to the adapter.
                        contacts.add(contact);
                        filteredContacts.add(contact);

                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }

            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Runs on the UI thread after doInBackground returns, so views and the adapter can be
            // touched here.
            binding.progressBar.setVisibility(View.GONE);
            adapter.setContacts(activity, contacts, filteredContacts);

        }
    }

}
