/*
 * Lists every background image of one category in a grid and downloads a tapped image to local
 * storage before reporting it. onBindViewHolder loads thumbnails with Glide, sets the lock from
 * the free flag, the purchase flag and the saved download map, and attaches an
 * AdItemClickListener. downloadAndShow reuses a cached file or starts an InsideImageDownloadTask.
 * Downloads are gated by the static KeyboardPrefs.backgroundDownloadIdle flag that
 * BackgroundStoreAdapter also uses, so only one download from either adapter runs at a time.
 */
package app.ads2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;
import keyboard.neon.newboard.KeyManageEnum;
import app.model.BackgroundImage;
import views.ViewInflater;

public final class UnsplashInsideAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public ArrayList<BackgroundImage> items;
    /**
     * Receives null, selectedPosition, the file path and the activity whenever a file is ready.
     */
    public SelectionCallback<Object, Object, Object, Object> callback;
    /**
     * Nothing in this class assigns it after the default of 0; it is passed to callback and used
     * as the download map key.
     */
    public int selectedPosition = 0;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InsideItemViewHolder holder = (InsideItemViewHolder) viewHolder;
        String url = items.get(i).url;
        // Unlike the store grid there is no see-all cell, so every position loads its own url.
        Glide.with(activity).load(url).fitCenter()
                .placeholder(R.drawable.ic_large_ph)
                .into(holder.image);
        // The lock shows only for non-free items while the purchase flag is false.
        if (!items.get(i).isFree && !keyboard.neon.newboard.ime.PreferenceManager.readBoolean(activity,
                KeyManageEnum.IS_PURCHASED.name(), false)) {
            holder.vipIcon.setVisibility(View.VISIBLE);
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // Already downloaded images are no longer locked
        HashMap<String, String> map = KeyboardPrefs.loadDownloadImageList(activity);
        String img_url = items.get(i).url;
        // The lock clears only when the stored value equals the url, which is how downloadAndShow
        // records entries.
        if (map != null && map.size() > 0 && Objects.equals(map.get(img_url), img_url)) {
            holder.vipIcon.setVisibility(View.GONE);
        }

        // A fresh listener per bind ties the click to this position and holder.
        holder.itemView.setOnClickListener(new AdItemClickListener(this, i, holder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new InsideItemViewHolder(ViewInflater.inflate(viewGroup, R.layout.bg_inside_ig_cell, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        ArrayList<BackgroundImage> arrayList = items;
        if (arrayList == null) {
            return 0;
        }
        // No cap here: 15 items give 15 cells, and a null list gives none.
        return arrayList.size();
    }

    /**
     * Swallows close errors so the download task's catch block still goes on to delete the partial
     * file.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }

    public static final class InsideItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView vipIcon;
        public ProgressBar progressBar;

        public InsideItemViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image_view_image_select);
            vipIcon = (ImageView) view.findViewById(R.id.imgVipaccess);
            progressBar = view.findViewById(R.id.downloadProgress);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final class InsideImageDownloadTask extends AsyncTask {
        /**
         * Exposes the enclosing adapter to whatever receives this task.
         */
        public final UnsplashInsideAdapter adapter = UnsplashInsideAdapter.this;
        public String imageUrl;
        public ProgressBar progressBar;
        public String filePath;

        public InsideImageDownloadTask(String str, File file, ProgressBar progressBar) {
            imageUrl = str;
            this.progressBar = progressBar;
            filePath = file.getPath();
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public final Object doInBackground(Object[] objArr) {
            String[] strArr = (String[]) objArr;
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(imageUrl);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                int contentLength = openConnection.getContentLength();
                bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
                fileOutputStream = new FileOutputStream(filePath);
                byte[] bArr = new byte[1024];
                long j = 0;
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read != -1) {
                        j += (long) read;
                        // Percent of bytes read: 300 of 1200 gives 25, computed in long before the
                        // int cast.
                        publishProgress(new String[]{"" + ((int) ((100 * j) / ((long) contentLength)))});
                        fileOutputStream.write(bArr, 0, read);
                    } else {
                        // The file is complete on disk before onPostExecute checks it.
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        bufferedInputStream.close();
                        return null;
                    }
                }
            } catch (Exception ex) {
                closeQuietly(fileOutputStream);
                closeQuietly(bufferedInputStream);
                new File(filePath).delete();
                activity.runOnUiThread(new NotifyErrorRunnable(this));
            }
            return null;
        }

        @Override
        public final void onProgressUpdate(Object[] objArr) {
            String[] strArr = (String[]) objArr;
        }

        @Override
        public final void onPostExecute(Object obj) {
            String str = (String) obj;
            // Freeing the flag here lets the next download from either adapter start.
            KeyboardPrefs.backgroundDownloadIdle = true;
            progressBar.setVisibility(View.GONE);
            if (new File(filePath).exists()) {
                callback.onSelected(null, selectedPosition, filePath, activity);
            }
        }
    }

    /**
     * Works like BackgroundStoreAdapter.handleItemClick without the see-all case: files go to
     * <storage>/Background/Unsplash/<key>, an existing file is reported at once, and a missing one
     * is downloaded only when no other download is running.
     */
    public final void downloadAndShow(int i, ProgressBar progressBar) {
        File storageDir = KeyboardPrefs.getStorageDir(activity);
        if (storageDir != null && storageDir.getPath() != null) {
            File file = new File(storageDir.getPath() + File.separator + "Background" + File.separator + "Unsplash");
            String str = file.getPath() + File.separator + items.get(i).key;
            File file2 = new File(str);
            if (file2.exists()) {
                callback.onSelected(null, selectedPosition, file2.getAbsolutePath(), activity);
            } else if (KeyboardPrefs.backgroundDownloadIdle) {
                // Only one download runs at a time
                KeyboardPrefs.backgroundDownloadIdle = false;
                progressBar.setVisibility(View.VISIBLE);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // execute returns at once; the selection arrives later through onPostExecute.
                new InsideImageDownloadTask(items.get(i).url, file2.getAbsoluteFile(), progressBar).execute(new String[0]);
                HashMap<String, String> loadDownloadImageList = KeyboardPrefs.loadDownloadImageList(activity);
                // Recorded when the download starts, not when it ends; refreshing this adapter
                // redraws the lock for the newly recorded url.
                if (!loadDownloadImageList.containsKey(items.get(selectedPosition).url)) {
                    loadDownloadImageList.put(items.get(selectedPosition).url, items.get(selectedPosition).url);
                    SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                    edit.putString("downloadImageList", new Gson().toJson(loadDownloadImageList));
                    edit.apply();
                    notifyDataSetChanged();
                    new BackgroundStoreAdapter().notifyDataSetChanged();
                }
            } else {
                // Taps during another download, from either adapter, only show this toast.
                Toast.makeText(activity, "Please wait..", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
