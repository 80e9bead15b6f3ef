package app.codec;

import charset.Charsets;

import java.nio.charset.Charset;

/**
 * Both directions map null to null, and both use Charsets.DEFAULT.
 */
public class Utf8Codec {

    private static byte[] encode(String text, Charset enc) {
        return text == null ? null : text.getBytes(enc);
    }

    public static byte[] toUtf8(String text) {
        return encode(text, Charsets.DEFAULT);
    }

    private static String decode(byte[] data, Charset enc) {
        return data == null ? null : new String(data, enc);
    }

    public static String fromUtf8(byte[] data) {
        return decode(data, Charsets.DEFAULT);
    }

}
