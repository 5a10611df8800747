package app.ads;

import app.util.CommonUtils;

/**
 * Bits are read least significant first within each byte. bitPosition stays within 0..7 inside
 * data[bytePosition].
 */
public final class BitReader {
    public int bytePosition;
    public int bitPosition;
    public final byte[] data;
    public final int limit;

    public BitReader(final byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /**
     * n is expected in 1..32. Example: bitPosition 6, n 4, bytes 0xC0 and 0x02. The first byte
     * gives 0xC0>>6 = 3, the next adds 2<<2 = 8, so the result is 11 and the position moves to
     * byte 1, bit 2.
     */
    public final int readBits(final int n) {
        int value;
        int byteIndex;
        int bit;

        byteIndex = bytePosition;

        // calculates bits left to the end of the current byte
        bit = 8 - bitPosition;

        // first iteration takes into account the bits consumed from the current byte.
        byteIndex++;

        bit = Math.min(n, bit);
        value = ((data[byteIndex - 1] & 0xff) >> bitPosition) & (0xff >> (8 - bit));
        while (bit < n) {
            value |= (((int) data[byteIndex++] & 0xff) << bit);
            bit += 8;
        }

        // Keep only the lowest n bits of the result.
        final int valueMask = 0xffffffff >>> (Integer.SIZE - n);
        value = value & valueMask;

        skipBits(n);
        return value;
    }

    public final boolean readBit() {
        int x = (data[bytePosition] & 0xff) >> bitPosition;

        skipBits(1);

        // Simply check the LSB, and ignores the rest of bits.
        return (x & 1) == 1;
    }

    public final void skipBits(final int n) {
        final int bytesToSkip = n / 8;
        bytePosition += bytesToSkip;
        bitPosition += (n - bytesToSkip * 8);
        // Carries a bit overflow into the next byte.
        if (bitPosition > 7) {
            bytePosition++;
            bitPosition -= 8;
        }

        // make sure array does not get overflow
        CommonUtils.checkState((bytePosition >= 0 && bytePosition < limit) || (bytePosition == limit && bitPosition == 0));
    }
}
