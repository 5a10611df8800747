/*
 * Renders sticker pack names as selectable tabs, all in one color, with an underline under the
 * selected pack. A tap stores the position, passes it to the callback and redraws every row so the
 * underline moves to the new pack. Position 0 is selected until the first tap.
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
import keyboard.neon.newboard.R;

public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.MyViewHolder> {

    private final ArrayList<StickerStoreModel> stickerStoreModelArrayList;
    private Context context;
    private OnClickCallback<ArrayList<String>, Integer, String> mSingleCallback;
    /**
     * Index of the underlined pack; it starts at 0, so the first pack shows as selected initially.
     */
    private int selectionPos = 0;
    /**
     * Used for both the label text color and the underline background.
     */
    private final int color;

    public StickerCategoryAdapter(Context context, ArrayList<StickerStoreModel> stickerStoreModelArrayList,int color) {
        this.context = context;
        this.stickerStoreModelArrayList = stickerStoreModelArrayList;
        this.color=color;
    }

    @Override
    public int getItemCount() {
        return stickerStoreModelArrayList.size();
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String strPackName = stickerStoreModelArrayList.get(position).getStrPackName();
        holder.txStickercat.setText(strPackName);
        holder.txStickercat.setTextColor(color);
        holder.line.setBackgroundColor(color);


        // The underline is set on every bind, so recycled rows show the right state.
        if (selectionPos == position) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View view) {
                // Stored first so that the notifyDataSetChanged redraw below underlines only this
                // row.
                selectionPos = position;

                // Receives (null, position, ""); it is not null-checked, so setItemClickCallback
                // must be called before any tap.
                mSingleCallback.onClickCallBack(null, position, "");
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickerstore_category_cell, parent, false);

        return new StickerCategoryAdapter.MyViewHolder(itemView);
    }

    public void setItemClickCallback(final OnClickCallback mSingleCallback) {
        this.mSingleCallback = mSingleCallback;

    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txStickercat;

        public View line;

        public MyViewHolder(View view) {
            super(view);

            txStickercat = view.findViewById(R.id.text_stickercat);
            line = view.findViewById(R.id.viewline);
        }
    }
}
