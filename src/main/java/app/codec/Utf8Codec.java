/*
 * Converts between strings and UTF-8 bytes through two private helpers that take the charset as a
 * parameter.
 */
package app.codec;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Both directions map null to null, and both use UTF-8.
 */
public class Utf8Codec {

    private static byte[] encode(String text, Charset enc) {
        return text == null ? null : text.getBytes(enc);
    }

    public static byte[] toUtf8(String text) {
        return encode(text, StandardCharsets.UTF_8);
    }

    private static String decode(byte[] data, Charset enc) {
        // This String constructor replaces malformed byte sequences with the charset's replacement
        // character rather than throwing.
        return data == null ? null : new String(data, enc);
    }

    public static String fromUtf8(byte[] data) {
        return decode(data, StandardCharsets.UTF_8);
    }

}
