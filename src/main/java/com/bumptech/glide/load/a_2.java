/*
 * Finds an image's orientation or type by asking each header parser in list order and stopping at
 * the first definite answer. The stream methods rewind to a mark before each attempt, and the
 * buffer method rewinds the buffer, so every parser reads from the same start. A null input or an
 * empty parser list gives -1 or UNKNOWN.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {
    /**
     * Returns the first orientation other than -1; if every parser returns -1, the result stays at
     * its initial -1.
     */
    public static int a(ArrayPool arrayPool, InputStream is, List list) throws IOException {
        int orientation = -1;
        if (is == null) {
            return -1;
        }
        InputStream inputStream = is;
        // A stream without mark support is wrapped in a buffered stream backed by the array pool,
        // so the reset below works; reads then go through the wrapper and not directly through is.
        if (!is.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(is, arrayPool);
        }
        // Each parser starts reading from the same mark, so it must cover what they read.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            int d;
            try {
                d = imageHeaderParser.getOrientation(inputStream, arrayPool);
            } finally {
                // Resetting in finally returns the stream to the mark even when a parser throws,
                // although the exception still ends the loop and leaves this method.
                inputStream.reset();
            }
            if (d != -1) {
                orientation = d;
                break;
            }
        }
        return orientation;
    }

    /**
     * Works like the orientation search but asks for the image type, returning on the first answer
     * that is not UNKNOWN.
     */
    public static ImageHeaderParser.ImageType b(ArrayPool arrayPool, InputStream is, List list) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream inputStream = is;
        if (!is.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(is, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType imageType;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Buffer version of the type search: no wrapping or mark is needed, because the buffer is
     * rewound after each parser.
     */
    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        ImageHeaderParser.ImageType imageType;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                // The rewind runs even if getType throws, so the buffer's position is restored to
                // its start before the exception propagates.
                ByteBufferUtil.rewind(byteBuffer);
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
