/*
 * Renders GIF category names as a list of tabs, all tinted with one color, and underlines the
 * selected one. A tap records its position as selected, reports the position through the callback
 * and redraws every row, so only the new selection keeps its underline. The first row starts out
 * selected.
 */
package keyboard.neon.newboard.GiphyStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback;
import keyboard.neon.newboard.GiphyStore.Giphy.GIFCatModel;
import keyboard.neon.newboard.R;

public class GiphyCategoryAdapter extends RecyclerView.Adapter<GiphyCategoryAdapter.MyViewHolder> {

    private final ArrayList<GIFCatModel> gifCategoryModelArrayList;
    private Context context;
    private OnClickCallback<ArrayList<String>, Integer, String> mSingleCallback;
    /**
     * Index of the underlined row; it starts at 0, so the first category is selected before any
     * tap.
     */
    private int selectionPos = 0;
    /**
     * Applied to both the label text and the underline of every row.
     */
    private int color;

    public GiphyCategoryAdapter(Context context, ArrayList<GIFCatModel> gifCategoryModelArrayList, int color) {
        this.context = context;
        this.gifCategoryModelArrayList = gifCategoryModelArrayList;
        this.color = color;
    }

    @Override
    public int getItemCount() {
        return gifCategoryModelArrayList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String strName = gifCategoryModelArrayList.get(position).getStrGifCategoryName();
        holder.tx_stickerCategory.setText(strName);
        holder.tx_stickerCategory.setTextColor(color);
        holder.line.setBackgroundColor(color);


        // Every bind sets the underline's visibility explicitly, so a recycled view never keeps a
        // stale underline.
        if (selectionPos == position) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Updated before the full redraw at the end of the listener, which hides the old
                // underline and shows the new one.
                selectionPos = position;

                // The callback gets a null list, the tapped position and an empty string; it is
                // called without a null check, so setItemClickCallback has to run first.
                mSingleCallback.onClickCallBack(null, position, "");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickerstore_category_cell, parent, false);

        return new GiphyCategoryAdapter.MyViewHolder(itemView);
    }

    public void setItemClickCallback(final OnClickCallback mSingleCallback) {
        this.mSingleCallback = mSingleCallback;

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tx_stickerCategory;

        public View line;

        public MyViewHolder(View view) {
            super(view);

            tx_stickerCategory = view.findViewById(R.id.text_stickercat);
            line = view.findViewById(R.id.viewline);
        }
    }
}
