/*
 * Write side of a task, targeted by forwardTo: set results, then complete or fail.
 */
package app.future;

import androidx.annotation.NonNull;

public interface Completer<T> {
    Completer<T> setResult(@NonNull T value);

    Completer<T> complete();

    Completer<T> fail(@NonNull Throwable e);
}
