/*
 * A settable task. A producer calls setResult while pending, then complete or fail. Listeners
 * added while pending wait in sets; late ones are replayed from the stored state. Cancelled,
 * completed and failed are terminal, and the first to happen wins. map and flatMap build derived
 * tasks that subscribe to this one. The flags and value are plain fields; only the listener sets
 * are concurrent.
 */
package app.future;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import function.Function;

/**
 * 可完成和异步结果为{@link Task2}的实现。
 *
 * @param <T>异步任务结果的类型
 */
public class CompletableTask<T> implements Task2<T>, Completer<T> {

    private boolean cancelled;
    private boolean completed;

    @Nullable
    private Throwable error;
    @Nullable
    private T value;

    /**
     * Sets backed by ConcurrentHashMap ignore a second add of the same listener, and iterating
     * them while a callback adds or removes listeners does not throw
     * ConcurrentModificationException.
     */
    private Set<ValueListener<? super T>> valueListeners = Collections.newSetFromMap(new ConcurrentHashMap<ValueListener<? super T>, Boolean>());
    private Set<ErrorListener> errorListeners = Collections.newSetFromMap(new ConcurrentHashMap<ErrorListener, Boolean>());
    private Set<CompleteListener> completeListeners = Collections.newSetFromMap(new ConcurrentHashMap<CompleteListener, Boolean>());
    private Set<CancelListener> cancelListeners = Collections.newSetFromMap(new ConcurrentHashMap<CancelListener, Boolean>());

    public static <T> CompletableTask<T> create() {
        return new CompletableTask<>();
    }

    public static <T> CompletableTask<T> failed(@NonNull Throwable e) {
        return new CompletableTask<T>().fail(e);
    }

    public static <T> CompletableTask<T> completed() {
        return new CompletableTask<T>().complete();
    }

    public static <T> CompletableTask<T> completedWith(@NonNull T result) {
        return new CompletableTask<T>().setResult(result).complete();
    }

    @Override
    public CompletableTask<T> setResult(@NonNull T newValue) {
        // Only a pending task accepts results, and null is ignored. Each accepted call overwrites
        // the stored value and notifies, so one task can emit several values before it settles.
        if (isPending()) {
            if (newValue == null) return this;
            value = newValue;
            for (ValueListener<? super T> l : valueListeners) {
                l.onValue(this, newValue);
            }
        }
        return this;
    }

    public boolean isComplete() {
        return completed;
    }

    @Override
    public <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Task2<T> addAllListeners(S l) {
        addValueListener(l);
        addErrorListener(l);
        addCompleteListener(l);
        return this;
    }

    @Override
    public void cancel() {
        // Only a pending task can be cancelled; afterwards isPending is false and later settle
        // calls are ignored.
        if (!isPending()) {
            return;
        }
        cancelled = true;
        for (CancelListener l : cancelListeners) {
            l.onCancel(this);
        }
        valueListeners.clear();
        errorListeners.clear();
        cancelListeners.clear();
    }

    @Override
    public Task2<T> addErrorListener(ErrorListener listener) {
        // A failed task replays its error to the new listener at once; a completed or cancelled
        // task drops it.
        if (cancelled || completed) {
            return this;
        }
        if (error != null) {
            listener.onError(this, error);
        } else {
            errorListeners.add(listener);
        }
        return this;
    }

    @Override
    public <S extends ValueListener<? super T> & ErrorListener & CompleteListener> Task2<T> removeAllListeners(S l) {
        removeValueListener(l);
        removeErrorListener(l);
        removeCompleteListener(l);
        return this;
    }

    @Override
    public Task2<T> addValueListener(ValueListener<? super T> listener) {
        if (!cancelled) {
            if (error == null) {
                if (value != null) {
                    listener.onValue(this, value);
                }
                if (!completed) {
                    valueListeners.add(listener);
                }
            }
        }
        return this;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public Task2<T> addCompleteListener(CompleteListener listener) {
        // After failure the listener is neither called nor kept; after completion it is called
        // immediately.
        if (cancelled) return this;
        if (error == null) {
            if (completed) {
                listener.onComplete(this);
            } else {
                completeListeners.add(listener);
            }
        }
        return this;
    }

    public Task2<T> removeCompleteListener(CompleteListener listener) {
        completeListeners.remove(listener);
        return this;
    }

    public Task2<T> removeErrorListener(ErrorListener listener) {
        errorListeners.remove(listener);
        return this;
    }

    public Task2<T> removeValueListener(ValueListener<? super T> listener) {
        valueListeners.remove(listener);
        return this;
    }

    @Override
    public Task2<T> forwardTo(final Completer<? super T> completer) {
        // Forwarding to itself would feed each value back into this task, calling the forwarding
        // listener again without end.
        if (completer == this) return this;
        class ForwardingListener implements ValueListener<Object>, ErrorListener, CompleteListener {

            @Override
            public void onComplete(Task2<?> request) {
                completer.complete();
            }

            @Override
            public void onError(Task2<?> request, @NonNull Throwable e) {
                completer.fail(e);
            }

            @Override
            public void onValue(Task2 request, @NonNull Object value) {
                //noinspection unchecked
                completer.setResult((T) value);
            }
        }

        // Added through addAllListeners, so an already settled task replays its value, completion
        // or error into the completer at once.
        addAllListeners(new ForwardingListener());
        return this;
    }

    @Override
    public boolean isFailed() {
        return error != null;
    }

    @Override
    public CompletableTask<T> fail(@NonNull Throwable e) {
        // Listeners run before the sets are cleared, so each sees the failure once; clearing
        // releases them.
        if (!isPending()) {
            return this;
        }
        error = e;
        for (ErrorListener l : errorListeners) {
            l.onError(this, e);
        }
        valueListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();

        return this;
    }

    @Override
    public CompletableTask<T> complete() {
        // Completion does not require a value; a task can complete with none, as completed() does.
        if (!isPending()) {
            return this;
        }
        completed = true;
        for (CompleteListener l : completeListeners) {
            l.onComplete(this);
        }
        valueListeners.clear();
        errorListeners.clear();
        completeListeners.clear();
        cancelListeners.clear();

        return this;
    }

    public boolean isPending() {
        // Holding a value does not end pending; only cancel, complete or fail do.
        return !isCancelled() && !isComplete() && !isFailed();
    }

    @Override
    public <S> CompletableTask<S> map(Function<? super T, ? extends S> toApply) {
        return new MapTask<>(this, toApply);
    }

    @Override
    public <S> CompletableTask<S> flatMap(Function<? super T, ? extends Task2<? extends S>> toApply) {
        return new FlatMapTask<>(this, toApply);
    }

    /**
     * Subscribes to its source when constructed and maps each source value. Completion and errors
     * are passed through, and cancelling it also cancels the source.
     */
    private static class MapTask<T, S> extends CompletableTask<S> implements ValueListener<T>, ErrorListener, CompleteListener {
        private final CompletableTask<T> source;
        private final Function<? super T, ? extends S> mapper;

        MapTask(CompletableTask<T> source, Function<? super T, ? extends S> mapper) {
            this.source = source;
            this.mapper = mapper;
            this.source.addAllListeners(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
        }

        @Override
        public void onComplete(Task2<?> request) {
            this.complete();
        }

        @Override
        public void onError(Task2<?> request, @NonNull Throwable e) {
            fail(e);
        }

        @Override
        public void onValue(Task2<?> request, @NonNull T value) {
            S mapped;
            try {
                mapped = mapper.apply(value);
            } catch (Throwable e) {
                // A throwing mapper fails only this derived task; the source keeps going.
                fail(e);
                return;
            }
            setResult(mapped);
        }
    }

    /**
     * Subscribes only to the source's errors and values, not its completion. This task completes
     * when an inner task forwards completion into it, so a source that completes without a value
     * leaves it pending.
     */
    private static class FlatMapTask<T, S> extends CompletableTask<S> implements ValueListener<T>, ErrorListener {
        private final CompletableTask<T> source;
        private final Function<? super T, ? extends Task2<? extends S>> mapper;
        private Task2<? extends S> innerTask;

        FlatMapTask(CompletableTask<T> source, Function<? super T, ? extends Task2<? extends S>> mapper) {
            this.source = source;
            this.mapper = mapper;
            this.source.addErrorListener(this);
            this.source.addValueListener(this);
        }

        @Override
        public void cancel() {
            super.cancel();
            source.cancel();
            if (innerTask != null) {
                innerTask.cancel();
            }
        }

        @Override
        public void onError(Task2<?> request, @NonNull Throwable e) {
            fail(e);
        }

        @Override
        public void onValue(Task2<?> request, @NonNull T value) {
            Task2<? extends S> mapped;
            try {
                mapped = mapper.apply(value);
                // Each source value replaces innerTask, so cancel reaches only the latest inner
                // task.
                innerTask = mapped;
            } catch (Throwable e) {
                fail(e);
                return;
            }
            mapped.forwardTo(this);
        }
    }

}
