/*
 * Shows Unsplash thumbnails in a grid and, on a tap, saves the photo into app storage before
 * reporting it. onBindViewHolder loads item.subtitle with Glide and wires the tap to download().
 * download() builds Background/Unsplash/<name>.jpg under KeyboardPrefs.getStorageDir, shows the
 * cell's spinner and queues the copy of that same subtitle URL on a shared background thread. When
 * the copy ends, the UI thread hides the spinner and, only if the file was saved, passes the
 * items, position and file path to callback.
 */
package app.ads2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.data.keyboard.KeyboardItem;
import app.data.keyboard.KeyboardPrefs;
import app.ui.callbacks.SelectionCallback;
import views.ViewInflater;

/**
 * Grid of Unsplash photos (thumb URL in subtitle, photo id in name). A tap downloads the photo to
 * Background/Unsplash/<id>.jpg, then hands the file path to the callback.
 */
public final class UnsplashPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One single-thread executor serves every adapter instance, so downloads run one at a time in
     * tap order. A second tap on the same photo therefore finds the file the first one finished,
     * or retries if the first failed and deleted it.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();
    public final Activity activity;
    public ArrayList<KeyboardItem> items = new ArrayList<>();
    public SelectionCallback callback;

    public UnsplashPhotoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells reuse UnsplashInsideAdapter's holder and cell layout, which is where the image,
        // vipIcon and progressBar fields come from.
        return new UnsplashInsideAdapter.InsideItemViewHolder(ViewInflater.inflate(parent, R.layout.bg_inside_ig_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        UnsplashInsideAdapter.InsideItemViewHolder holder = (UnsplashInsideAdapter.InsideItemViewHolder) viewHolder;
        KeyboardItem item = items.get(position);
        Glide.with(activity).load(item.subtitle).placeholder(R.drawable.ic_unsplash_ph).into(holder.image);
        // Hidden on every bind, so a recycled holder that showed the icon for another list does
        // not keep it here.
        holder.vipIcon.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> download(item, position, holder.progressBar));
    }

    /** Copies the photo to local storage off the main thread; an existing copy is used as is. */
    public void download(KeyboardItem item, int position, ProgressBar progressBar) {
        File dir = new File(KeyboardPrefs.getStorageDir(activity), "Background" + File.separator + "Unsplash");
        File file = new File(dir, item.name + ".jpg");
        progressBar.setVisibility(View.VISIBLE);
        DOWNLOAD_EXECUTOR.execute(() -> {
            // An existing file counts as a finished download and is not fetched again.
            boolean ok = file.exists();
            if (!ok) {
                dir.mkdirs();
                try (InputStream in = new BufferedInputStream(new URL(item.subtitle).openStream());
                     FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    ok = true;
                } catch (Exception e) {
                    // Removes a partly written file, so the exists() check above cannot later take
                    // a truncated copy as done.
                    file.delete();
                }
            }
            // ok is reassigned above, so the UI-thread lambda needs this final copy of it.
            boolean saved = ok;
            activity.runOnUiThread(() -> {
                progressBar.setVisibility(View.GONE);
                // callback is read when the download ends, not at tap time; if it is null the tap
                // only shows and hides the spinner.
                if (saved && callback != null) {
                    callback.onSelected(items, position, file.getPath(), activity);
                }
            });
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return items == null ? 0 : items.size();
    }
}
