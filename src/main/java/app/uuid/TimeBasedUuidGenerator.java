package app.uuid;

import com.fasterxml.uuid.EthernetAddress;
import com.fasterxml.uuid.UUIDTimer;
import com.fasterxml.uuid.UUIDType;

import java.util.UUID;

public class TimeBasedUuidGenerator extends com.fasterxml.uuid.NoArgGenerator {

    protected final long clockSeqAndNode;
    protected final EthernetAddress ethernetAddress;
    protected final UUIDTimer timeSource;

    /**
     * A null address falls back to EthernetAddress.constructMulticastAddress(). The low 16 bits of the clock sequence fill
     * bytes 8–9 and the address bytes 10–15; with variant bits set, these form the fixed low half
     * of every UUID.
     */
    public TimeBasedUuidGenerator(EthernetAddress address, UUIDTimer generator) {
        byte[] uuidBytes = new byte[16];

        ethernetAddress = address != null ? address : EthernetAddress.constructMulticastAddress();
        ethernetAddress.toByteArray(uuidBytes, 10);

        int clockSeq = generator.getClockSequence();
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

    @Override
    public UUIDType getType() {
        return UUIDType.TIME_BASED;
    }

    @Override
    public UUID generate() {
        return uuidFromTimestamp(timeSource.getTimestamp());
    }
}
