/*
 * Shows a grid of GIPHY items for one category, previews each from its thumbnail GIF URL, and
 * downloads an item's MP4 on demand into a per-category folder under the app's file directory.
 * Binding checks whether the row's file is already on disk and shows or hides its download button
 * to match. Tapping a downloaded row, or finishing a download, hands the file path to the
 * registered callback. Downloads run in an AsyncTask inner class that shares the adapter's single
 * busy flag, so at most one download runs at a time.
 */
package keyboard.neon.newboard.GiphyStore;

import app.ads.ResourceNames;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import bd.ComponentNameUtils;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import views.ViewInflater;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.UUID;

import keyboard.neon.newboard.GiphyStore.CallBacks.OnClickCallback;
import keyboard.neon.newboard.GiphyStore.Giphy.GifModel;
import keyboard.neon.newboard.R;

public class GIPHYpackAdapter extends RecyclerView.Adapter<GIPHYpackAdapter.MyViewHolder> {
    private Context context;
    /**
     * Category folder name: each row's MP4 lives under GifStoreData/<catName> in the app file
     * directory, so the same position in two categories maps to two different files.
     */
    private final String catName;
    /**
     * Most recently started download task, replaced each time a new download begins.
     */
    private DownloadFileFromURL downloadFileFromURL;
    /**
     * Folder path with a trailing separator, set just before a download starts; java.io.File drops
     * that trailing separator when the path is wrapped in a File.
     */
    private String strFilePath;
    /**
     * Backing list, replaced as a whole by setGiphyGifModelArrayList; row positions index into it
     * for both the thumbnail URL and the MP4 URL.
     */
    public ArrayList<GifModel> giphyModelArrayList = new ArrayList<GifModel>();
    /**
     * Receives (null, 0, file path) when a downloaded row is tapped and when a download completes;
     * it is called without a null check, so setItemClickCallback1 has to run before either
     * happens.
     */
    private OnClickCallback<ArrayList<String>, Integer, String> mSingleCallback1;
    /**
     * True while no download is running. It is cleared when a download starts and set again when
     * the download ends or fails, so taps on any row's download button in between get a toast
     * instead.
     */
    private boolean isDownloadProgress = true;

    public GIPHYpackAdapter(Context context, String strcatName) {
        this.context = context;
        this.catName = strcatName;
    }


    /**
     * Returns a random UUID as 32 uppercase hex characters: the 36-character standard form with
     * its four hyphens removed.
     */
    public String createTransactionID() {
        return UUID.randomUUID().toString().replaceAll("-", "").toUpperCase();
    }

    @Override
    public int getItemCount() {
        return giphyModelArrayList.size();
    }


    @Override
    public long getItemId(int i) {
        // Row ids are just positions, so an id does not follow its item when the list is replaced.
        return i;
    }

    @Override
    public GIPHYpackAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.giphy_inside_itemlist, parent, false);

        return new GIPHYpackAdapter.MyViewHolder(itemView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGiphyGifModelArrayList(Context context, ArrayList<GifModel> giphyModelArrayList) {
        this.context = context;

        this.giphyModelArrayList = giphyModelArrayList;

        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(final GIPHYpackAdapter.MyViewHolder holder, final int position) {

        // Thumbnail URL for the preview; the full MP4 URL is read only when a download starts.
        String strGiclingifurl = giphyModelArrayList.get(position).getStrThumbgifurl();
        File folderpath = ConstantUtilsPreference.GetFileDir(context);
        // When the file directory is unavailable, the download button is not touched and keeps
        // whatever visibility the recycled view had.
        if (folderpath != null && folderpath.getPath() != null) {
            File folder = new File(folderpath.getPath() + File.separator + "GifStoreData/" + catName);
            String strpath = folder.getPath();
            // The file name depends only on the position, so the on-disk check is per row index
            // within this category.
            String strFilename = ViewInflater.formatIndexedName("Giphy_vid", position, ".mp4");

            String presetGIFPath = ComponentNameUtils.joinPath(strpath, File.separator, strFilename);
            // An existing file means the item was downloaded earlier, so its download button is
            // hidden.
            if (new File(presetGIFPath).exists()) {
                holder.imgdownload.setVisibility(View.GONE);
            } else {
                holder.imgdownload.setVisibility(View.VISIBLE);
            }
        }

        // Glide decodes the thumbnail as an animated GIF and shows the placeholder drawable until
        // it loads.
        Glide.with(context).asGif().load(strGiclingifurl)
                .placeholder(R.drawable.preview_drawable)
                .into(holder.img_emoji_gif);
        // Rebuilds the view's current shape model with all four corners set to an 18-pixel size,
        // keeping its other shape settings.
        holder.img_emoji_gif.setShapeAppearanceModel(holder.img_emoji_gif.getShapeAppearanceModel()
                .toBuilder()
                .setAllCorners(0, 18.f)
                .build());


        // A tap does something only once the row's MP4 exists; the path is rebuilt from the
        // position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File folderpath = ConstantUtilsPreference.GetFileDir(context);
                if (folderpath != null && folderpath.getPath() != null) {
                    File folder = new File(folderpath.getPath() + File.separator + "GifStoreData/" + catName);
                    String strpath = folder.getPath();
                    String strFilename = ResourceNames.formatFileName(new StringBuilder().append("Giphy_vid"), position, ".mp4");
                    String presetGIFPath = ComponentNameUtils.joinPath(strpath, File.separator, strFilename);
                    if (new File(presetGIFPath).exists()) {
                        mSingleCallback1.onClickCallBack(null, 0, presetGIFPath);
                    }
                }
            }
        });

        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The network is checked before the busy flag, so an offline tap never claims the
                // flag.
                if (ConstantUtilsPreference.isNetworkConnectionAvailable(context)) {
                    if (isDownloadProgress) {
                        // The flag is claimed before the folder is made and the task started, so a
                        // second tap during setup is already refused.
                        isDownloadProgress = false;
                        holder.downloadProgress.setVisibility(View.VISIBLE);
                        File folderpath = ConstantUtilsPreference.GetFileDir(context);
                        if (folderpath != null && folderpath.getPath() != null) {
                            File folder = new File(folderpath.getPath() + File.separator + "GifStoreData/" + catName);
                            // mkdirs creates GifStoreData and the category folder in one call when
                            // either is missing.
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            String strpath = folder.getPath();
                            String strFileurl = giphyModelArrayList.get(position).getStrOriginalmp4();
                            String strFilename = ResourceNames.formatFileName(new StringBuilder().append("Giphy_vid"), position, ".mp4");

                            strFilePath = strpath + File.separator;
                            // Hides the button and shows the spinner right away; onPostExecute
                            // hides the spinner, and a failed download rebinds all rows so the
                            // button comes back.
                            holder.imgdownload.setVisibility(View.GONE);
                            holder.downloadProgress.setVisibility(View.VISIBLE);

                            // The task keeps this row's ProgressBar so it can hide it when the
                            // download finishes.
                            downloadFileFromURL = new DownloadFileFromURL(strFileurl, new File(strFilePath), strFilename, holder.downloadProgress);
                            downloadFileFromURL.execute();
                        }
                    } else {
                        Toast.makeText(context, "Please wait..", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(context, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    public void setItemClickCallback1(final OnClickCallback mSingleCallback1) {
        this.mSingleCallback1 = mSingleCallback1;
    }


    /**
     * Holds one row's thumbnail view, its download button container and the progress spinner shown
     * during a download.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public ShapeableImageView img_emoji_gif;
        public ProgressBar downloadProgress;
        public RelativeLayout imgdownload;
        public ImageView imgplaceholder;

        public MyViewHolder(View view) {
            super(view);
            img_emoji_gif = view.findViewById(R.id.img_emoji_gif);
            imgdownload = view.findViewById(R.id.imgdownload);
            imgplaceholder = view.findViewById(R.id.imgplaceholder);
            downloadProgress = view.findViewById(R.id.downloadProgress);

        }
    }

    /**
     * One-shot background download of a single MP4 to savePath, with the result handled on the
     * main thread in onPostExecute.
     */
    public class DownloadFileFromURL extends AsyncTask<String, String, String> {

        public String strFileurl;
        public File filePath;
        public String strName;
        public ProgressBar progress;
        public String savePath;

        public DownloadFileFromURL(String strFileurl, File filePath, String strName, ProgressBar progress) {
            this.strFileurl = strFileurl;
            this.filePath = filePath;
            this.strName = strName;
            this.progress = progress;
            // Full target path, fixed at construction; the writer and onPostExecute both use it,
            // so a later change to the adapter's strFilePath does not affect a running task.
            savePath = filePath.getPath() + "/" + strName;
        }


        @SuppressLint("NotifyDataSetChanged")
        @Override
        public String doInBackground(String... params) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {

                URL url = new URL(strFileurl);
                // This connection is used only to read Content-Length; the bytes come from a
                // second stream opened by url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();

                int lenghtOfFile = connection.getContentLength();

                input = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(savePath);
                // Reads in 1024-byte chunks from an 8192-byte buffered stream; read returns -1 at
                // end of stream.
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    // Percent is total*100/length, computed as a long before the int cast; for
                    // example, 524288 of 1048576 bytes gives 50.
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
                // Returning the path marks success; any exception skips this and leads to the null
                // return below.
                return savePath;
            } catch (Exception e) {
                // Frees the shared flag so another download can start. Rows are rebound in
                // onPostExecute so download buttons reflect what is on disk.
                isDownloadProgress = true;
            } finally {
                // Closes streams left open when an exception interrupted the try; errors from
                // closing are ignored.
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }
            // Reached only when the try block threw.
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
        }

        @Override
        public void onPostExecute(String file_url) {
            // Releases the busy flag on the main thread for both outcomes.
            isDownloadProgress = true;
            progress.setVisibility(View.GONE);

            // Null means failure: the partial file is deleted and every row is rebound, so its
            // download button shows again.
            if (file_url == null) {
                new File(savePath).delete();
                notifyDataSetChanged();
            } else if (new File(savePath).exists()) {
                // On success the callback gets the new file's path, the same as tapping a
                // downloaded row.
                mSingleCallback1.onClickCallBack(null, 0, savePath);
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

}
