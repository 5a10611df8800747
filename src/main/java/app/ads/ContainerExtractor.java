package app.ads;

import java.io.EOFException;
import java.io.IOException;
import java.util.List;

public interface ContainerExtractor {
    /**
     * MotionPhotoReader returns 0 to continue, 1 after setting seekPosition, and -1 at end.
     */
    int read(InputSource input, SeekPosition seekPosition) throws IOException;

    void init(OutputSink output);

    List getTracks();

    void seek(long position, long time);

    boolean sniff(InputSource input) throws EOFException;
}
