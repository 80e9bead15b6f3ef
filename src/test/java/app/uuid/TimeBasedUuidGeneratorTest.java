package app.uuid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.uuid.EthernetAddress;
import com.fasterxml.uuid.UUIDTimer;

import java.util.Random;
import java.util.UUID;

import org.junit.Test;

public class TimeBasedUuidGeneratorTest {

    @Test
    public void generatesTimeOrderedVersion1UuidsWithTheNodeSet() throws Exception {
        EthernetAddress node = EthernetAddress.valueOf("01:23:45:67:89:ab");
        UUIDTimer timer = new UUIDTimer(new Random(7), null);
        TimeBasedUuidGenerator generator = new TimeBasedUuidGenerator(node, timer);

        UUID first = generator.generate();
        UUID second = generator.generate();

        assertEquals(1, first.version());
        assertEquals(2, first.variant());
        assertEquals(0x0123456789abL, first.node());
        assertEquals(timer.getClockSequence() & 0x3FFF, first.clockSequence());
        assertTrue(second.timestamp() > first.timestamp());
        // 0x0123456789ABCDEF: low word first, then the swapped halves of the high word with version 1.
        assertEquals(0x89ABCDEF45671123L, generator.uuidFromTimestamp(0x0123456789ABCDEFL).getMostSignificantBits());
    }
}
