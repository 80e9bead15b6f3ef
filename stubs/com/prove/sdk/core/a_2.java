// Stand-in for the Prove SDK (not served by any registry): the result of a step, a value or a failure.
package com.prove.sdk.core;

import java.util.concurrent.ExecutionException;

public final class a_2<T> {
    private final T value;
    private final Throwable error;

    private a_2(T value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    /** A successful result. */
    public static <T> a_2<T> c(T value) {
        return new a_2<>(value, null);
    }

    /** A failed result. */
    public static <T> a_2<T> d(Throwable error) {
        return new a_2<>(null, error);
    }

    /** The value, or the failure wrapped in an ExecutionException. */
    public T e() throws ExecutionException, InterruptedException {
        if (error != null) {
            throw new ExecutionException(error);
        }
        return value;
    }
}
