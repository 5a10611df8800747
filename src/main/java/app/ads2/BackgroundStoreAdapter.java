/*
 * Shows a grid of up to nine background images for one store category and turns a tap into a local
 * image file. onBindViewHolder loads each thumbnail with Glide. It shows a lock unless the item is
 * free, purchased or already in the saved download map, and it attaches a StoreItemClickListener
 * that may go through ads before calling handleItemClick. handleItemClick does one of three
 * things: it hands an existing file to callback, it opens the whole category for the last cell, or
 * it starts a StoreImageDownloadTask whose onPostExecute reports the file. The static
 * KeyboardPrefs.backgroundDownloadIdle flag, shared with UnsplashInsideAdapter, gates downloads,
 * so it must be reset whenever a task ends.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.example.neonkeyboardnew.Main.BackgroundStore.Activity.BgInsideImageActivity;
import com.google.gson.Gson;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.ads3.AdManager;
import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import app.model.BackgroundCategory;
import app.model.BackgroundImage;
import views.ViewInflater;

public final class BackgroundStoreAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<BackgroundCategory> categories;
    public ArrayList<BackgroundImage> items;
    /**
     * Index into categories; only the last cell reads it, to pick the name and image list handed
     * to BgInsideImageActivity.
     */
    public int selectedCategory;
    /**
     * Set by StoreItemClickListener to the tapped position before handleItemClick runs; passed to
     * callback and used as the key of the download map entry.
     */
    public int selectedPosition;
    /**
     * Receives null, selectedPosition, the image file path and the activity once a file exists on
     * disk, either at once or after a download finishes.
     */
    public SelectionCallback<Object, Object, Object, Object> callback;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoreItemViewHolder holder = (StoreItemViewHolder) viewHolder;
        String url = items.get(i).url;
        RequestManager sRequestManager = Glide.with(activity);
        RequestBuilder<Drawable> request;
        // The last cell is the "see all" entry
        if (i == getItemCount() - 1) {
            // The item at this position is never drawn as an image; with 4 items, index 3 shows
            // the see-all drawable instead of its url.
            request = sRequestManager
                    .load(R.drawable.ic_seeall_unsplash);
        } else {
            request = sRequestManager.load(url).fitCenter();
        }
        // The placeholder applies to both branches while Glide loads.
        request.placeholder(R.drawable.ic_unsplash_ph)
                .into(holder.image);

        // The lock shows only when the item is not free, the cell is not the see-all entry and the
        // stored purchase flag is false; the else branch must hide it again because holders are
        // recycled.
        if (!items.get(i).isFree && i != getItemCount() - 1 && !keyboard.neon.newboard.ime.PreferenceManager.readBoolean(activity,
                KeyManageEnum.IS_PURCHASED.name(), false)) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // Already downloaded images are no longer locked
        HashMap<String, String> map = KeyboardPrefs.loadDownloadImageList(activity);
        String img_url = items.get(i).url;
        // An entry counts as downloaded only when its value equals the url itself, matching how
        // handleItemClick stores url to url; a null or empty map leaves the lock as set above.
        if (map != null && map.size() > 0 && Objects.equals(map.get(img_url), img_url)) {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // A new listener per bind captures this position and holder, so a recycled holder acts on
        // its current position.
        holder.itemView.setOnClickListener(new StoreItemClickListener(this, i, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StoreItemViewHolder(ViewInflater.inflate(viewGroup, R.layout.bgstore_inside_item_cell, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<BackgroundImage> arrayList = items;
        if (arrayList == null) {
            return 0;
        }
        // Caps the grid at nine cells: 15 items give 9 cells with index 8 as the see-all entry,
        // while 5 items give 5 cells with index 4 as see-all.
        if (arrayList.size() >= 9) {
            return 9;
        }
        return this.items.size();
    }

    public static final class StoreItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView vipIcon;
        public ProgressBar progressBar;

        public StoreItemViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgInside);
            vipIcon = (ImageView) view.findViewById(R.id.imgVipaccess);
            progressBar = view.findViewById(R.id.downloadProgress);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class StoreImageDownloadTask extends AsyncTask {
        public String imageUrl;
        public ProgressBar progressBar;
        public String filePath;

        public StoreImageDownloadTask(String str, File file, ProgressBar progressBar) {
            imageUrl = str;
            this.progressBar = progressBar;
            filePath = file.getPath();
        }

        // The adapter this task belongs to
        public final BackgroundStoreAdapter getAdapter() {
            return BackgroundStoreAdapter.this;
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            URLConnection openConnection = null;
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(imageUrl);
                openConnection = url.openConnection();
                openConnection.connect();
                // The content length comes from this connection, while the bytes are read from a
                // second stream opened by url.openStream().
                int contentLength = openConnection.getContentLength();
                bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                fileOutputStream = new FileOutputStream(filePath);
                byte[] bArr = new byte[1024];
                long j = 0;
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read != -1) {
                        j += (long) read;
                        // Progress is the percent of bytes read so far: 512 of 2048 bytes gives
                        // 100*512/2048 = 25, with the multiply done in long before the int cast.
                        publishProgress(new String[]{"" + ((int) ((100 * j) / ((long) contentLength)))});
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        // Flushing and closing before returning means the file is complete on disk
                        // when onPostExecute checks that it exists.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        return null;
                    }
                }
            } catch (Exception ex) {
                closeQuietly(fileOutputStream);
                closeQuietly(bufferedInputStream);
                // An incomplete file must not be selected later
                new File(filePath).delete();
                activity.runOnUiThread(new NetworkErrorRunnable(this));
            } finally {
                // Runs on both success and failure to release the HTTP connection; non-HTTP
                // connections are left as they are.
                if (openConnection instanceof HttpURLConnection) {
                    ((HttpURLConnection) openConnection).disconnect();
                }
            }
            return null;
        }

        /**
         * Closes a stream that may be null or already closed and swallows any error, so cleanup in
         * the catch block cannot throw.
         */
        private void closeQuietly(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public final void onProgressUpdate(Object[] objArr) {
            String[] strArr = (String[]) objArr;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            // Reset here so handleItemClick accepts the next download; NetworkErrorRunnable also
            // resets it on failure.
            KeyboardPrefs.backgroundDownloadIdle = true;
            progressBar.setVisibility(View.GONE);
            if (new File(filePath).exists()) {
                callback.onSelected(null, selectedPosition, filePath, activity);
            }
        }
    }

    /**
     * Called directly for unlocked items and from the ad close callbacks for locked ones.
     */
    public final void handleItemClick(int i, StoreItemViewHolder itemViewHolder) {
        // The last cell opens the whole category
        if (i == getItemCount() - 1) {
            Intent intent = new Intent(activity, BgInsideImageActivity.class);
            intent.putExtra("ImageCatName", categories.get(selectedCategory).name);
            BgInsideImageActivity.imageList = categories.get(selectedCategory).images;
            AdManager.showInterstitialOrNext(activity, intent);
            return;
        }
        // Nothing happens when the storage directory or its path is null.
        File storageDir = KeyboardPrefs.getStorageDir(activity);
        if (storageDir != null && storageDir.getPath() != null) {
            // Images live under <storage>/Background/Unsplash/<key>; for example, storage /s and
            // key k1 give /s/Background/Unsplash/k1, so each item's key names its file.
            File file = new File(storageDir.getPath() + File.separator + "Background" + File.separator + "Unsplash");
            String str = file.getPath() + File.separator + items.get(i).key;
            File file2 = new File(str);
            // A cached file is reported immediately, without touching the busy flag or the
            // download map.
            if (file2.exists()) {
                callback.onSelected(null, selectedPosition, file2.getAbsolutePath(), activity);
            } else if (KeyboardPrefs.backgroundDownloadIdle) {
                // Only one download runs at a time
                KeyboardPrefs.backgroundDownloadIdle = false;
                itemViewHolder.progressBar.setVisibility(View.VISIBLE);
                // The folder is created before the task opens a FileOutputStream inside it.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // execute returns at once; the selection is reported later from onPostExecute.
                new StoreImageDownloadTask(items.get(i).url, file2.getAbsoluteFile(), itemViewHolder.progressBar).execute(new String[0]);
                // The url is recorded as soon as the download starts, stored as url to url (the
                // shape onBindViewHolder checks), and the map is written back as JSON under
                // downloadImageList.
                HashMap<String, String> loadDownloadImageList = KeyboardPrefs.loadDownloadImageList(activity);
                if (!loadDownloadImageList.containsKey(items.get(selectedPosition).url)) {
                    loadDownloadImageList.put(items.get(selectedPosition).url, items.get(selectedPosition).url);
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    edit.putString("downloadImageList", new Gson().toJson(loadDownloadImageList));
                    edit.apply();
                }
            } else {
                // A tap while another download is running only shows this toast.
                Toast.makeText(activity, "Please wait..", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
