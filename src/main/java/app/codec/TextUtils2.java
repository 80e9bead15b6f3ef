/*
 * String emptiness checks where null and zero length both count as empty.
 */
package app.codec;

public class TextUtils2 {

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
