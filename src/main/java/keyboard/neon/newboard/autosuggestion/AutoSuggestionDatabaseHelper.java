/*
 * Owns a SQLite database of suggestion words kept in a single-column table, and fills it from a
 * word list in the app's assets. The constructor only registers the database name and version.
 * onCreate builds the table the first time getWritableDatabase opens the file. insertDataFromFile
 * then reads the asset line by line, inserts one row per line, and clears the OneTimeAddDataOnDB
 * preference once the whole file has been read.
 */
package keyboard.neon.newboard.autosuggestion;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import keyboard.neon.newboard.ime.PreferenceManager;

public class AutoSuggestionDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "suggestions.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLENAME = "suggestions";
    private static final String COLUMNNAME = "words";
    private final Context mContext;

    public AutoSuggestionDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable = "CREATE TABLE " + TABLENAME + " (" + COLUMNNAME + " TEXT)";
        db.execSQL(createTable);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLENAME);
    }

    /**
     * Builds the statement by string concatenation, so data must already have its single quotes
     * doubled, as insertDataFromFile does.
     */
    private void insertDataList(SQLiteDatabase db, String data) {
        String insert = "INSERT INTO " + TABLENAME + " (" +
                COLUMNNAME + ") VALUES ('" + data + "')";
        db.execSQL(insert);
    }

    public void insertDataFromFile() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            InputStream path = mContext.getAssets().open("word.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(path));
            String line;
            while ((line = br.readLine()) != null) {
                // Escape single quotes for the SQL literal
                line = line.replace("'", "''");
                insertDataList(db, line);
            }
            br.close();
            // Runs only after every line was read; an IOException jumps past it and leaves the
            // preference unchanged.
            PreferenceManager.writeBoolean(mContext,"OneTimeAddDataOnDB",false);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success path and the IOException path, so the database is closed
            // either way.
            db.close();
        }
    }
}
