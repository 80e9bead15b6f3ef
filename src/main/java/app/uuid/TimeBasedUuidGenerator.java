package app.uuid;

import com.fasterxml.uuid.EthernetAddress;
import com.fasterxml.uuid.f_2;

import java.util.UUID;

public class TimeBasedUuidGenerator extends com.fasterxml.uuid.b_2 {

    protected final long clockSeqAndNode;
    protected final EthernetAddress ethernetAddress;
    protected final f_2 timeSource;

    /**
     * A null address falls back to EthernetAddress.d(). The low 16 bits of the clock sequence fill
     * bytes 8–9 and the address bytes 10–15; with variant bits set, these form the fixed low half
     * of every UUID.
     */
    public TimeBasedUuidGenerator(EthernetAddress address, f_2 generator) {
        byte[] uuidBytes = new byte[16];

        ethernetAddress = address != null ? address : EthernetAddress.d();
        ethernetAddress.f(uuidBytes, 10);

        int clockSeq = generator.a();
        uuidBytes[8] = (byte) (clockSeq >> 8);
        uuidBytes[9] = (byte) clockSeq;
        clockSeqAndNode = UuidBits.setVariant(UuidBits.readLong(uuidBytes, 8));
        timeSource = generator;
    }

    public UUID uuidFromTimestamp(long timestamp) {
        long low = (int) timestamp;
        int midValue1 = (int) (timestamp >>> 32);
        // Swaps the 16-bit halves of the timestamp's upper word, then sets version 1:
        // 0x0123456789ABCDEF gives high half 0x89ABCDEF45671123.
        long midhi = (midValue1 << 16) | (midValue1 >>> 16);

        midhi &= ~0xF000L;
        midhi |= 0x1000L;

        // Shifting up and back down discards the sign extension from widening the int.
        long l1 = (low << 32) | ((midhi << 32) >>> 32);
        return new UUID(l1, clockSeqAndNode);
    }

    public UUID generate() {
        return uuidFromTimestamp(timeSource.b());
    }
}
