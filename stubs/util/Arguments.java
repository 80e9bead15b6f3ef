package util;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): argument checks.
 */
public final class Arguments {
    private Arguments() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("Required argument is null");
        return value;
    }
}
