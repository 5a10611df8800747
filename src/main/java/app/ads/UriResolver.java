/*
 * Maps a URI and a map to an array of media3 extractors; BEGIN_VALUE is a constant that
 * initBeginValue sets to zero.
 */
package app.ads;

import android.net.Uri;

import java.util.Map;

import androidx.media3.extractor.Extractor;

public interface UriResolver {

    public static final int BEGIN_VALUE = initBeginValue();

    Extractor[] resolve(Uri uri, Map map);

    static int initBeginValue() {
        return 0;
    }
}
