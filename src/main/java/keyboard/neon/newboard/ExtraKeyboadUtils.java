/*
 * Static helpers that format today's and tomorrow's day of the month as two-digit strings and read
 * a named asset file into a UTF-8 string.
 */
package keyboard.neon.newboard;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ExtraKeyboadUtils {
    public static String getCurrentDate() {
        Date cDate = new Date();
        String fDate = new SimpleDateFormat("dd", Locale.getDefault()).format(cDate);
        return fDate;
    }

    public static String getTomorrowDate() {
        Calendar c = Calendar.getInstance();
        // Adding to DAY_OF_YEAR also rolls the month and year over, so from the 31st of January
        // the result is "01".
        c.add(Calendar.DAY_OF_YEAR, 1);
        SimpleDateFormat df = new SimpleDateFormat("dd");
        return df.format(c.getTime());
    }

    public static String loadJSONFromAsset(Context mContext, String csvFileShortName) {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(csvFileShortName);

            // The buffer size comes from available(), and one read call fills it before decoding.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, StandardCharsets.UTF_8);


        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers receive null when the asset cannot be opened or read.
            return null;
        }
        return json;

    }
}
