/*
 * Sticker grid adapter that reads its rows from
 * ConstantUtilsPreference.giphyStickerModelArrayList. Each row previews the thumbnail GIF with
 * Glide and shows a download overlay unless GifStoreData/StickerGif/GiphySticker_vid<position>.mp4
 * already exists under GetFileDir. Tapping the overlay starts DownloadFileFromURL, which streams
 * the original mp4 to that path on a background thread; onPostExecute then passes the saved path
 * to the callback. Tapping a row whose file exists passes its path directly. The isProgress flag
 * is shared by every row, so only one download runs at a time.
 */
package keyboard.neon.newboard.GiphyStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback;
import keyboard.neon.newboard.R;

public class GIPHYStickerPackAdapter extends RecyclerView.Adapter<GIPHYStickerPackAdapter.MyViewHolder> {

    private Context context;
    private OnClickCallback<ArrayList<String>, Integer, String> mSingleCallback;
    private DownloadFileFromURL downloadFileFromURL;
    /**
     * true means no download is running. It is cleared when a download starts, and set back in
     * onPostExecute and in the error path.
     */
    private boolean isProgress = true;
    /**
     * Directory of the current download, ending in a separator; File accepts the trailing
     * separator when the path is built.
     */
    private String filePath;

    public GIPHYStickerPackAdapter(Context context) {
        this.context = context;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_emoji_gif;
        public RelativeLayout rl_download;
        public ImageView imgPlaceholder;
        public ProgressBar progress;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_emoji_gif = (ImageView) itemView.findViewById(R.id.img_emoji_gif);
            rl_download = (RelativeLayout) itemView.findViewById(R.id.imgdownload);
            imgPlaceholder = (ImageView) itemView.findViewById(R.id.imgplaceholder);
            progress = (ProgressBar) itemView.findViewById(R.id.downloadProgress);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.giphy_inside_itemlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final String url = ConstantUtilsPreference.giphyStickerModelArrayList.get(position).getStrThumbgifurl();

        File cFile = ConstantUtilsPreference.GetFileDir(context);
        if (cFile !=null && cFile.getPath() !=null){
            String root = cFile.getPath();
            // Files are named by adapter position, so the row at position 4 looks for
            // GiphySticker_vid4.mp4. The same naming is rebuilt in the click listeners and must
            // stay identical in all three places.
            String fileName = "GiphySticker_vid" + position + ".mp4";
            File myDir = new File(root + File.separator + "GifStoreData/StickerGif");
            String fullpath = myDir.getPath() + File.separator + fileName;

            File file = new File(fullpath);
            if (file != null && file.exists()) {
                holder.rl_download.setVisibility(View.GONE);
            } else {
                holder.rl_download.setVisibility(View.VISIBLE);
            }
        }


        // Loads the small thumbnail as an animated GIF; the full mp4 is only fetched by the
        // download overlay.
        Glide.with(context)
                .asGif()
                .load(url)
                .placeholder(R.drawable.preview_drawable)
                .into(holder.img_emoji_gif);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                File cFile = ConstantUtilsPreference.GetFileDir(context);
                if (cFile !=null && cFile.getPath() !=null){
                    String root = cFile.getPath();
                    String fileName = "GiphySticker_vid" + position + ".mp4";
                    File myDir = new File(root + File.separator + "GifStoreData/StickerGif");
                    String fullpath = myDir.getPath() + File.separator + fileName;

                    File file = new File(fullpath);
                    // A row tap does nothing until that position's file has been downloaded.
                    if (file != null && file.exists()) {
                        mSingleCallback.onClickCallBack(null, position, fullpath);
                    }
                }
            }
        });

        holder.rl_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ConstantUtilsPreference.isNetworkConnectionAvailable(context)) {
                    if (isProgress) {
                        isProgress = false;
                        holder.progress.setVisibility(View.VISIBLE);
                        File cFile = ConstantUtilsPreference.GetFileDir(context);
                        if (cFile !=null && cFile.getPath()!=null){
                            String root = cFile.getPath();
                            File myDir = new File(root + File.separator + "GifStoreData/StickerGif");
                            // mkdirs creates the whole GifStoreData/StickerGif chain when it is
                            // missing.
                            if (!myDir.exists()) {
                                myDir.mkdirs();
                            }
                            String path = myDir.getPath();
                            // Downloads the original mp4 for this position, not the thumbnail that
                            // is being displayed.
                            String gifurl = ConstantUtilsPreference.giphyStickerModelArrayList.get(position).getStrOriginalmp4();
                            String fileName = "GiphySticker_vid" + position + ".mp4";
                            filePath = path + File.separator;
                            // Hides the overlay as soon as the download starts. After a failure,
                            // notifyDataSetChanged rebinds the row, and the overlay comes back
                            // because the file was deleted.
                            holder.rl_download.setVisibility(View.GONE);
                            holder.progress.setVisibility(View.VISIBLE);
                            downloadFileFromURL = new DownloadFileFromURL(gifurl, new File(filePath), fileName, holder.progress);
                            downloadFileFromURL.execute();
                        }
                    } else {
                        // Another row's download is still running, because isProgress is shared
                        // across every row.
                        Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                    }

                } else
                    Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * An inner, non-static class, so it reads and updates the adapter's isProgress, context and
     * callback. The URL comes from the constructor, not from execute's arguments.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {
        public String strFileurl, savePath, name;
        public File filePath;
        public ProgressBar progress;

        public DownloadFileFromURL(String url, File filePath, String strfilename, ProgressBar progress) {
            this.strFileurl = url;
            this.filePath = filePath;
            this.name = strfilename;
            this.progress = progress;
            // The target file is built with "/" rather than File.separator, which is the same on
            // Android.
            savePath = filePath.getPath() + "/" + strfilename;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;

            try {
                URL url = new URL(strFileurl);
                URLConnection conection = null;
                conection = url.openConnection();
                conection.connect();
                // total size, used to compute the percentage published below
                int lenghtOfFile = conection.getContentLength();

                // download the files
                input = new BufferedInputStream(url.openStream(),
                        8192);

                // Output stream
                output = new FileOutputStream(savePath);

                byte data[] = new byte[1024];

                long total = 0;

                // The copy uses 1024-byte chunks. Progress is total*100/length, so 512000 bytes
                // read of 1024000 gives 50.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

            } catch (Exception e) {
                // Deletes the partial file so the exists() checks do not treat it as a finished
                // sticker.
                new File(savePath).delete();
                isProgress = true;
                // UI work has to run on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Rebinding after the deletion makes the row show its download overlay
                        // again.
                        notifyDataSetChanged();
                        Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show();
                    }
                });
            } finally {
                // On success the streams are already closed, and a second close of these streams
                // has no effect.
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }
            return null;
        }

        public void onProgressUpdate(String... progress) {
        }

        @Override
        public void onPostExecute(String file_url) {
            // Runs on the main thread after both success and failure. After a failure the file has
            // already been deleted, so the callback is skipped.
            isProgress = true;

            progress.setVisibility(View.GONE);
            File file = new File(savePath);
            if (file != null && file.exists()) {
                // The position passed here is always 0, not the downloaded row's position; only
                // the path identifies the sticker.
                mSingleCallback.onClickCallBack(null, 0, savePath);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public int getItemCount() {
        return ConstantUtilsPreference.giphyStickerModelArrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the item id.
        return position;
    }

    /**
     * Must be called before any row or download can finish, since both click paths and
     * onPostExecute call mSingleCallback.
     */
    public void setItemClickCallback(final OnClickCallback iSetItemCallback) {
        this.mSingleCallback = iSetItemCallback;
    }

}
