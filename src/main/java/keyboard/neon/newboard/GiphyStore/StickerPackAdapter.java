/*
 * Shows each file of a sticker pack as an image cell and decodes the file straight from disk every
 * time a row is bound. The adapter keeps the array it was given and uses its length as the row
 * count. A tap reports the row's position and file path to the registered callback.
 */
package keyboard.neon.newboard.GiphyStore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback;
import keyboard.neon.newboard.R;

public class StickerPackAdapter extends RecyclerView.Adapter<StickerPackAdapter.MyViewHolder> {
    private Context context;
    /**
     * Files shown in array order; the row count is the array's length.
     */
    private final File[] stickerStoreCatModelList;
    private OnClickCallback<ArrayList<String>, Integer, String> mSingleCallback;

    public StickerPackAdapter(Context context, File[] stickerStoreCatModelList) {
        this.context = context;
        this.stickerStoreCatModelList = stickerStoreCatModelList;
    }

    @Override
    public int getItemCount() {
        return stickerStoreCatModelList.length;
    }


    @Override
    public void onBindViewHolder(final StickerPackAdapter.MyViewHolder holder, final int position) {
        String strpath= stickerStoreCatModelList[position].getPath();
        // The image is set only when the file exists and BitmapFactory can decode it. Otherwise
        // the ImageView is left empty.
        holder.img_emoji.setImageDrawable(null);
        if(new File(stickerStoreCatModelList[position].getPath()).exists()){
            // Decodes the whole file at full size on the binding thread every time the row binds;
            // nothing is cached.
            Bitmap imgPreview = BitmapFactory.decodeFile(strpath);
            if(imgPreview!=null){
                holder.img_emoji.setImageBitmap(imgPreview);
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The path is read again at tap time from the same array, so it matches the file
                // the row displayed.
                String strPath=stickerStoreCatModelList[position].getPath();
                // Called without a null check, so setItemClickCallback has to be set before any
                // cell is tapped.
                mSingleCallback.onClickCallBack(null, position, strPath);
            }
        });
    }

    @Override
    public StickerPackAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stickerstore_inside_itemcell, parent, false);

        return new StickerPackAdapter.MyViewHolder(itemView);
    }

    public void setItemClickCallback(final OnClickCallback mSingleCallback) {
        this.mSingleCallback = mSingleCallback;
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_emoji;
        public MyViewHolder(View view) {
            super(view);
            img_emoji = view.findViewById(R.id.img_emoji);
        }
    }
}
