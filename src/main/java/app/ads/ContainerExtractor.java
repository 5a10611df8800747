/*
 * Declares a container reader: init supplies the output, sniff checks the input, read advances
 * with a seek holder, seek repositions, and getTracks lists tracks.
 */
package app.ads;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;

public interface ContainerExtractor {
    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void init(ExtractorOutput output);

    List getTracks();

    void seek(long position, long time);

    boolean sniff(ExtractorInput input) throws EOFException;
}
