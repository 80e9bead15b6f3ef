/*
 * Read side of an asynchronous result: state queries, cancellation, listener registration,
 * forwarding to a Completer, and map and flatMap. The nested listener interfaces are the callbacks
 * that CompletableTask calls.
 */
package app.future;

import androidx.annotation.NonNull;

import function.Function;

/**
 *  * interface for tasks that may be cancelled or queued until done
 * 可取消或排队的任务接口，直到完成
 */
public interface Task2<T> {

    boolean isComplete();

    boolean isCancelled();

    void cancel();

    boolean isFailed();

    Task2<T> addErrorListener(ErrorListener listener);

    <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Task2<T> addAllListeners(S l);

    <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Task2<T> removeAllListeners(S l);

    /**
     * Called by CompletableTask.cancel, and only while the task is still pending.
     */
    interface CancelListener {
        void onCancel(Task2<?> request);
    }

    Task2<T> addValueListener(ValueListener<? super T> listener);

    Task2<T> addCompleteListener(CompleteListener listener);

    /**
     * In CompletableTask, copies this task's values, completion and error into the completer,
     * replaying them if already settled.
     */
    Task2<T> forwardTo(Completer<? super T> completer);

    /**
     * Implemented in {@link CompletableTask#map(Function)}
     */
    <S> Task2<S> map(Function<? super T, ? extends S> f);

    /**
     * Implemented in {@link CompletableTask#flatMap(Function)}
     */
    <S> Task2<S> flatMap(Function<? super T, ? extends Task2<? extends S>> f);

    @SuppressWarnings("unused")
    interface CompleteListener {
        void onComplete(Task2<?> request);
    }

    @SuppressWarnings("unused")
    interface ErrorListener {
        void onError(Task2<?> request, @NonNull Throwable e);
    }

    /**
     * Called for each accepted result, and for a late listener with the stored value.
     */
    interface ValueListener<T> {
        void onValue(Task2<?> request, @NonNull T value);
    }

}
