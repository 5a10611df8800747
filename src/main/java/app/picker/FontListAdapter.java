/*
 * Lists fonts in a RecyclerView, drawing each row's label in its own typeface, and downloads fonts
 * into a shared FontStore folder. onBindViewHolder chooses the typeface from the item. Active
 * items take it from assets, the others from a file named after the item's title under FontStore,
 * and anything else gets the default. FontDownloadTask writes to that same FontStore path under
 * the name it is given. A downloaded font therefore shows only when that name equals the item's
 * title and the row is bound again. A row tap stores the item's order in positionSelect and hands
 * the position to itemClick, which must be set before any tap.
 */
package app.picker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import views.ViewInflater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.language.LanguageConfig;

import app.ui.callbacks.SelectionCallback;

import androidx.fragment.app.FragmentActivity;

/**
 * Font picker adapter — handles font asset loading and downloadable fonts.
 */
public final class FontListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public ArrayList<LanguageConfig> itemArrayList = new ArrayList<>();
    /**
     * Holds an item's order value, not a list index, and onBindViewHolder shows the check image on
     * rows whose order equals it. Because it starts at -1, every item whose order is -1 is shown
     * checked until a row is tapped.
     */
    public int positionSelect = -1;
    public SelectionCallback<ArrayList<String>, Integer, String, Activity> itemClick;

    public FontListAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.font_list_cell, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FontViewHolder)) return;
        FontViewHolder myViewHolder = (FontViewHolder) holder;
        // This is the directory FontDownloadTask fills, and the file name is the item's title, so
        // the title must match the font name used for the download.
        File mydir = new File(activity.getExternalFilesDir(""), "FontStore");
        File file = new File(mydir, itemArrayList.get(position).title);

        // Items titled "Default" or with order -1 always get Typeface.DEFAULT and never read
        // assets or disk.
        if (!itemArrayList.get(position).title.equals("Default") && itemArrayList.get(position).order != -1) {
            if (itemArrayList.get(position).active) {
                // Active items load their font from the app's assets, using subtitle as the asset
                // path.
                Typeface typeface = Typeface.createFromAsset(activity.getAssets(), itemArrayList.get(position).subtitle);
                myViewHolder.myTextView.setTypeface(typeface);
            } else {
                Log.e("TAG", "FontStyleNameMain: " + itemArrayList.get(position).title);
                // A file that has not been downloaded, or was removed after a failed download,
                // falls back to the default typeface instead of reaching createFromFile.
                if (file.exists()) {
                    Typeface typeface = Typeface.createFromFile(file.getPath());
                    myViewHolder.myTextView.setTypeface(typeface);
                    Log.e("TAG", "FontStyleName00: " + typeface);
                    Log.e("TAG", "FontStyleName11: " + file.getPath());
                } else {
                    myViewHolder.myTextView.setTypeface(Typeface.DEFAULT);
                    Log.e("TAG", "FontStyleName22: ");
                }
            }
        } else {
            myViewHolder.myTextView.setTypeface(Typeface.DEFAULT);
        }

        if (itemArrayList.get(position).order == positionSelect) {
            myViewHolder.imageView.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.imageView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the position from bind time but stores that item's order,
                // so the check mark follows order values. The adapter does not notify itself here,
                // so other rows change their check mark only when they are rebound.
                positionSelect = itemArrayList.get(position).order;
                // itemClick receives only the position and the activity; the list argument is null
                // and the string is empty.
                itemClick.onSelected(null, position, "", activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemArrayList.size();
    }

    public static final class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView myTextView;
        public ImageView imageView;

        public FontViewHolder(View itemView) {
            super(itemView);
            myTextView = itemView.findViewById(R.id.text_sounname);
            imageView = itemView.findViewById(R.id.img_checkboxsound);
        }
    }

    /**
     * Downloads a font file from a URL.
     */
    @SuppressLint("StaticFieldLeak")
    public static final class FontDownloadTask extends AsyncTask<String, Integer, Boolean> {
        public final Context _context;
        public final String _fontName;

        public FontDownloadTask(FragmentActivity context, String fontName) {
            this._context = context;
            this._fontName = fontName;
        }

        /**
         * Takes the font URL as the first argument and returns true only after a new file has been
         * fully written to FontStore/_fontName. If that file already exists, the context is null,
         * or the server answers with anything but HTTP 200, nothing is downloaded and the result
         * is false. An IOException is logged and also yields false.
         */
        @Override
        public Boolean doInBackground(String... sUrl) {
            try {
                if (_context != null) {
                    File mydir = new File(_context.getExternalFilesDir(""), "FontStore");
                    if (!mydir.exists()) {
                        mydir.mkdirs();
                    }

                    File file = new File(mydir, _fontName);
                    if (!file.exists()) {
                        URL url = new URL(sUrl[0]);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.connect();
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            InputStream is = connection.getInputStream();
                            FileOutputStream fos = null;
                            // complete becomes true only after both streams close normally, and
                            // the finally block uses it to tell a finished copy from one cut short
                            // by an exception.
                            boolean complete = false;
                            try {
                                fos = new FileOutputStream(file);

                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = is.read(buffer)) != -1) {
                                    fos.write(buffer, 0, bytesRead);
                                }

                                fos.close();
                                is.close();
                                complete = true;
                            } finally {
                                // On an interrupted copy the partial file is deleted, so the
                                // exists() check in onBindViewHolder never loads a truncated font.
                                // The exception still reaches the outer catch, which makes the
                                // task return false.
                                if (!complete) {
                                    if (fos != null) {
                                        try { fos.close(); } catch (IOException ignored) { }
                                    }
                                    try { is.close(); } catch (IOException ignored) { }
                                    file.delete();
                                }
                                // The connection is released whether the copy finished or failed.
                                connection.disconnect();
                            }
                            Log.e("TAG", "FontStyleNameFontName: " + _fontName);
                            return true;
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
