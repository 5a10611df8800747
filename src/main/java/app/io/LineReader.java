/*
 * Reads lines from a file stream through an 8192-byte buffer. It strips the '\n' terminator and a
 * '\r' just before it, and decodes each line with the given charset. pos and len mark the unread
 * window of the buffer. A line that lies wholly inside the window is decoded in place; a line that
 * crosses a refill is gathered in a growing ByteArrayOutputStream. All access is synchronized on
 * the stream, and a null buffer marks a closed reader. End of input throws EOFException instead of
 * returning null, even for a last line with no '\n'.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    public final Charset charset;
    public byte[] buffer;
    public int len;
    public int pos;
    public final InputStream stream;

    /**
     * Only CharsetUtils.SUPPORTED_CHARSET is accepted. A null charset throws NullPointerException
     * through throw null; any other charset throws IllegalArgumentException.
     */
    public LineReader(FileInputStream fileInputStream, Charset charset) {
        if (charset == null) {
            throw null;
        } else if (charset.equals(CharsetUtils.SUPPORTED_CHARSET)) {
            this.stream = fileInputStream;
            this.charset = charset;
            this.buffer = new byte[8192];
        } else {
            throw new IllegalArgumentException("Unsupported encoding");
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        // A second close finds the buffer null and does nothing.
        synchronized (this.stream) {
            if (this.buffer != null) {
                this.buffer = null;
                this.stream.close();
            }
        }
    }

    public final String readLine() throws IOException {
        ByteArrayOutputStream lineBuffer;
        synchronized (this.stream) {
            byte[] buf = this.buffer;
            if (buf != null) {
                int start = this.pos;
                int end = this.len;
                // When the window is empty, the buffer is refilled from index 0; a read of -1
                // means no data is left at all.
                if (start >= end) {
                    int read = this.stream.read(buf, 0, buf.length);
                    if (read != -1) {
                        this.pos = 0;
                        this.len = read;
                    } else {
                        throw new EOFException();
                    }
                }
                int index = this.pos;
                // Scans the window for '\n' (10). For example, bytes "ab\r\n" at pos 0 give a line
                // of length 2, and pos moves to 4.
                while (index != this.len) {
                    if (this.buffer[index] == 10) {
                        int lineStart = this.pos;
                        // A trailing '\r' before the '\n' is not part of the line.
                        String str = new String(buf, lineStart, ((index == lineStart || buf[index + -1] != 13) ? index : index - 1) - lineStart, this.charset.name());
                        this.pos = index + 1;
                        return str;
                    }
                    index++;
                }
                // With no '\n' in the window, the rest is copied into a stream sized for it plus
                // 80 bytes. Its toString drops one final '\r'.
                lineBuffer = new ByteArrayOutputStream((this.len - this.pos) + 80) {

                    @Override // java.io.ByteArrayOutputStream, java.lang.Object
                    public final String toString() {
                        int i = this.count;
                        if (i > 0 && this.buf[i - 1] == 13) {
                            i--;
                        }
                        try {
                            return new String(this.buf, 0, i, LineReader.this.charset.name());
                        } catch (UnsupportedEncodingException e) {
                            throw new AssertionError(e);
                        }
                    }
                };
                while (true) {
                    byte[] current = this.buffer;
                    int offset = this.pos;
                    lineBuffer.write(current, offset, this.len - offset);
                    // The window is marked empty before the refill, so if read throws, a later
                    // call refills instead of returning these bytes again.
                    this.len = -1;
                    InputStream inputStream = this.stream;
                    byte[] target = this.buffer;
                    int bytesRead = inputStream.read(target, 0, target.length);
                    if (bytesRead != -1) {
                        this.pos = 0;
                        this.len = bytesRead;
                        // On a '\n', only the bytes before it are appended. A '\r' at the end of
                        // the previous chunk with '\n' at index 0 appends nothing, and toString
                        // still strips that '\r' as the last gathered byte.
                        for (int i = 0; i != this.len; i++) {
                            if (this.buffer[i] == 10) {
                                int segmentStart = this.pos;
                                if (i != segmentStart) {
                                    lineBuffer.write(this.buffer, segmentStart, i - segmentStart);
                                }
                                this.pos = i + 1;
                                return lineBuffer.toString();
                            }
                        }
                    } else {
                        // Reaching end of input while gathering drops the partial line and throws.
                        throw new EOFException();
                    }
                }
            } else {
                throw new IOException("LineReader is closed");
            }
        }
    }
}
