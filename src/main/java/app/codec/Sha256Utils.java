/*
 * Hashes a message followed by the UTF-8 bytes of a nonce with SHA-256 and returns the digest as
 * lowercase hex.
 */
package app.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256Utils {

    private Sha256Utils() {
    }

    private static String toHex(byte[] source) {
        StringBuilder hex = new StringBuilder(source.length * 2);
        for (int i = 0; i < source.length; i++) {
            // Masking with 0xFF stops negative bytes from sign-extending; byte -1 gives "ff" and
            // byte 10 gives "a", padded to "0a", so a 32-byte digest always gives 64 characters.
            String token = Integer.toHexString(source[i] & 0xFF);
            if (token.length() == 1) {
                hex.append('0');
            }
            hex.append(token);
        }
        return hex.toString();
    }

    private static byte[] concat(byte[] left, byte[] right) {
        byte[] out = new byte[left.length + right.length];
        System.arraycopy(left, 0, out, 0, left.length);
        System.arraycopy(right, 0, out, left.length, right.length);
        return out;
    }

    public static String sha256Hex(byte[] message, String nonce) {
        // A null nonce makes toUtf8 return null, and concat then throws NullPointerException.
        byte[] digestInput = concat(message, Utf8Codec.toUtf8(nonce));
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(digestInput);
            return toHex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the platform has no SHA-256 provider.
        return null;
    }

}
