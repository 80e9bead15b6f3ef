package app.uuid;

import java.util.UUID;

public class UuidBits {

    private static final UUID NIL_UUID = new UUID(0L, 0L);
    private static final UUID MAX_UUID = new UUID(-1L, -1L);

    private static final int readInt(byte[] buffer, int ptr) {
        // note: we count on sign-extension here
        int i = (buffer[ptr] << 24) | ((buffer[ptr + 1] & 0xFF) << 16)
                | ((buffer[ptr + 2] & 0xFF) << 8) | (buffer[ptr + 3] & 0xFF);
        return i;
    }

    /**
     * Big-endian read of eight bytes starting at ptr; buffer must hold index ptr+7.
     */
    protected static final long readLong(byte[] buffer, int ptr) {
        long hi = (long) readInt(buffer, ptr) << 32;
        // avoid sign-extension:
        long lo = ((long) readInt(buffer, ptr + 4) << 32) >>> 32;
        return (hi | lo);
    }

    /**
     * Clears the top two bits, then sets the top one: a leading byte 0xFF becomes 0xBF.
     */
    public static long setVariant(long l) {
        // This sets high-order bits to '10' which defines standard
        // variant UUID
        return (l << 2 >>> 2) | (-1L << 63);
    }

}
