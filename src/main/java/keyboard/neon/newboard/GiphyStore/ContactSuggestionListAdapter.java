/*
 * Adapter and filter for contact-name suggestions shown inside the keyboard.
 * setMainContactArrayList keeps the full list plus a working copy that the rows display. The
 * Filter matches names by case-insensitive substring and replaces the working copy; any match
 * shows the contact strip in the IME's UI binding, and no match hands layout back to
 * handleLayoutVisibility. A tapped row passes its position and name to the callback, so
 * setItemClickCallback must be called before rows can be tapped, and setTextColor before rows are
 * bound.
 */
package keyboard.neon.newboard.GiphyStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.R;
import keyboard.neon.newboard.ime.PreferenceManager;
import keyboard.neon.newboard.ime.core.FlorisBoardIME;

public class ContactSuggestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public ArrayList<String> mainContactArrayList = new ArrayList<>();
    public ArrayList<String> filterContactArrayList = new ArrayList<>();

    private OnClickCallback<ArrayList<String>, Integer, String> mSingleCallback;
    public Context context;
    public FlorisBoardIME florisBoardIME;
    public ContactSuggestionListAdapter(Context context, FlorisBoardIME florisBoardIME) {
        this.context = context;
        this.florisBoardIME = florisBoardIME;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                charString = charString.toLowerCase();
                charString = charString.trim();
                ArrayList<String> filteredList = new ArrayList<>();
                for (String row : mainContactArrayList) {
                    String matchingValues = row.toLowerCase();
                    if (matchingValues.contains(charString)) {
                        filteredList.add(row);
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if (filterResults.values != null) {
                    // A new list replaces the old one rather than clearing it, so a list obtained
                    // earlier from getFilteredData keeps its old contents.
                    filterContactArrayList = new ArrayList<>();
                    filterContactArrayList.addAll((ArrayList<String>) filterResults.values);

                    if (filterContactArrayList.size() > 0) {
                            if (florisBoardIME.getUiBinding() != null) {
                                florisBoardIME.getUiBinding().text.relMainPanel.setVisibility(View.GONE);
                                florisBoardIME.getUiBinding().text.lyCapsContact.setVisibility(View.VISIBLE);
                                florisBoardIME.getUiBinding().text.imgCapsContactBack.setVisibility(View.VISIBLE);
                                florisBoardIME.getUiBinding().text.suggestedContactname.setVisibility(View.VISIBLE);
                            }
                    } else {
                        handleLayoutVisibility();
                    }
                }
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Chooses the panel layout from the saved auto-capitalization setting. When it is on, the main
     * panel and name list are hidden and only the back image shows. When it is off, the main panel
     * and contact layout show and the name list and back image are hidden.
     */
    public void handleLayoutVisibility(){
        boolean readBoolean = PreferenceManager.readBoolean(context, "MY_KEYBOARD_AUTOCAPITALIZATION", false);
        if (florisBoardIME.getUiBinding() != null) {
            if (readBoolean) {
                florisBoardIME.getUiBinding().text.relMainPanel.setVisibility(View.GONE);
                florisBoardIME.getUiBinding().text.suggestedContactname.setVisibility(View.GONE);
                florisBoardIME.getUiBinding().text.imgCapsContactBack.setVisibility(View.VISIBLE);
            } else {
                florisBoardIME.getUiBinding().text.relMainPanel.setVisibility(View.VISIBLE);
                florisBoardIME.getUiBinding().text.lyCapsContact.setVisibility(View.VISIBLE);
                florisBoardIME.getUiBinding().text.suggestedContactname.setVisibility(View.GONE);
                florisBoardIME.getUiBinding().text.imgCapsContactBack.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public int getItemCount() {
        return filterContactArrayList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_contactitem_cell, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof MyViewHolder) {
            MyViewHolder holder = (MyViewHolder) viewHolder;
            // filterContactArrayList is what the rows show, so positions always refer to the
            // filtered list, not the full list.
            holder.text_contact.setText((filterContactArrayList.get(position)));

            // Until setTextColor is called, color holds Java's int default of 0, which as ARGB is
            // fully transparent.
            holder.text_contact.setTextColor(color);
            if (florisBoardIME.getUiBinding() != null) {
                florisBoardIME.getUiBinding().text.veww1.setBackgroundColor(color);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is captured when the row is bound. This bounds check stops a tap
                    // from reading past the end after a newer filter result has shrunk the list.
                    if (position >= 0 && position < filterContactArrayList.size()) {
                        mSingleCallback.onClickCallBack(null, position, filterContactArrayList.get(position));
                    }
                }
            });
        }
    }
    /**
     * Set only through setTextColor; used for both row text and the veww1 background.
     */
    public int color;
    @SuppressLint("NotifyDataSetChanged")
    public void setTextColor(int color) {
        int finalColor = color;
        String themeSelectedName = PreferenceManager.readString(context , KeyManageEnum.KEYBOARD_THEME_TYPE.name(), KeyManageEnum.simpleTheme.name());
        if (themeSelectedName != null && themeSelectedName.equals(KeyManageEnum.neonTheme.name())){
            finalColor = Color.WHITE;
        }
        this.color= finalColor;
        notifyDataSetChanged();
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView text_contact;


        public MyViewHolder(View itemView) {
            super(itemView);
            text_contact = (TextView) itemView.findViewById(R.id.text_contact);

        }
    }

    /**
     * Copies the caller's list twice, so later changes to the argument affect neither list. No
     * notify is sent here, so the caller refreshes the adapter or runs the filter afterwards.
     */
    public void setMainContactArrayList(ArrayList<String> mainContactArrayList) {
        this.mainContactArrayList = new ArrayList<>(mainContactArrayList);
        this.filterContactArrayList = new ArrayList<>(mainContactArrayList);
    }

    public void setItemClickCallback(final OnClickCallback iSetItemCallback) {
        this.mSingleCallback = iSetItemCallback;
    }

    /**
     * Returns the live list. The next publishResults replaces the field rather than changing this
     * list.
     */
    public ArrayList<String> getFilteredData() {
        return filterContactArrayList;
    }
}
