package data.history;

import android.app.Activity;
import android.database.Cursor;

/**
 * The gallery scan's shared query state. Columns, in the order the scan reads them: file path,
 * album name, file path again (kept as the item's path), date taken, width, height, size, album id.
 */
public final class GalleryQuery {
    public static Activity activity;
    public static Cursor cursor;
    public static final String[] projection = {"_data", "bucket_display_name", "_data", "datetaken", "width", "height", "_size", "bucket_id"};

    private GalleryQuery() {
    }
}
