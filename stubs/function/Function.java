package function;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): the mapping function its tasks take.
 */
public interface Function<T, R> {
    R apply(T value);
}
