/*
 * Holds a copy of a byte array, compares and hashes it by content, and prints it as lowercase hex
 * inside "Bytes(" and ")". toByteArray hands out a fresh copy rather than the held array.
 */
package app.ads;

import app.text.ComponentNameUtils;
import java.util.Arrays;

public final class ByteData {
    public final byte[] bytes;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.bytes.length + this.bytes.length);
        // Two lowercase hex digits per byte.
        for(int i = 0; i < this.bytes.length; ++i) {
            // Masking turns the signed byte into 0..255. For byte -1 this gives 255, printed as
            // "ff". Without the mask, value >> 4 would be negative and charAt would throw.
            int value = this.bytes[i] & 0xFF;
            builder.append("0123456789abcdef".charAt(value >> 4));
            builder.append("0123456789abcdef".charAt(value & 15));
        }
        return ComponentNameUtils.concat("Bytes(", builder.toString(), ")");
    }

    public ByteData(byte[] data, int length) {
        super();
        this.bytes = new byte[length];
        // Copies the first length bytes. A length above data.length makes arraycopy throw
        // IndexOutOfBoundsException, and a negative length already fails at the allocation.
        System.arraycopy(data, 0, this.bytes, 0, length);
    }

    public static ByteData fromBytes(byte[] data) {
        if(data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ByteData(data, data.length);
    }

    public byte[] toByteArray() {
        byte[] copy = new byte[this.bytes.length];
        System.arraycopy(this.bytes, 0, copy, 0, this.bytes.length);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteData && Arrays.equals(((ByteData)other).bytes, this.bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
