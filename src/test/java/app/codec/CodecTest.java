package app.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CodecTest {

    @Test
    public void sha256HashesTheMessageFollowedByTheNonce() {
        assertEquals("6ca13d52ca70c883e0f0bb101e425a89e8624de51db2d2392593af6a84118090",
                Sha256Utils.sha256Hex(Utf8Codec.toUtf8("abc"), "123"));
    }

    @Test
    public void utf8RoundTripsAndMapsNullToNull() {
        byte[] bytes = Utf8Codec.toUtf8("Grüße €");
        assertArrayEquals(new byte[] {'G', 'r', (byte) 0xC3, (byte) 0xBC, (byte) 0xC3, (byte) 0x9F, 'e', ' ',
                (byte) 0xE2, (byte) 0x82, (byte) 0xAC}, bytes);
        assertEquals("Grüße €", Utf8Codec.fromUtf8(bytes));
        assertNull(Utf8Codec.toUtf8(null));
        assertNull(Utf8Codec.fromUtf8(null));
    }

    @Test
    public void nullAndEmptyAreEmptyButBlankIsNot() {
        assertTrue(TextUtils2.isEmpty(null));
        assertTrue(TextUtils2.isEmpty(""));
        assertTrue(TextUtils2.isNotEmpty(" "));
    }
}
