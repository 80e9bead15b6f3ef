package auth;

/**
 * Cuts a text to at most a given length for the compact client reports; null stays null.
 */
final class StringTruncator {
    private StringTruncator() {
    }

    static String truncate(String text, int maxLength) {
        return text == null || text.length() <= maxLength ? text : text.substring(0, maxLength);
    }
}
