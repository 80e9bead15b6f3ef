/*
 * Maps each ThreadType to a ThreadDispatcher built once in the constructor. Current runs the task
 * inline on the caller, Main posts it to a Handler bound to the main looper, and Background hands
 * it to the supplied ExecutorService. Callers fetch a dispatcher with get and then call execute on
 * it. The dispatchers share no state beyond the executor and handler each one holds.
 */
package com.cylanix.arch.bus;

import android.os.Handler;
import android.os.Looper;

import com.cylanix.android.core.ThreadDispatcher;
import com.cylanix.android.core.ThreadDispatchers;
import com.cylanix.android.core.ThreadType;
import com.google.common.collect.Maps;

import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;

public class DefaultThreadDispatchers implements ThreadDispatchers {

    /**
     * Filled once in the constructor with all three dispatchers and only read afterwards.
     */
    final private Map<ThreadType, ThreadDispatcher> map = Maps.newEnumMap(ThreadType.class);

    static private class BackgroundThread implements ThreadDispatcher {

        final private ExecutorService executorService;

        BackgroundThread(ExecutorService executorService) {
            this.executorService = executorService;
        }

        @Override
        public void execute(@NotNull Runnable runnable) {
            executorService.execute(runnable);
        }
    }

    static private class CurrentThreadDispatcher implements ThreadDispatcher {
        @Override
        public void execute(@NotNull Runnable runnable) {
            // Runs synchronously, so execute returns only after the task finishes, and any
            // exception it throws reaches the caller.
            runnable.run();
        }
    }

    static private class MainThreadDispatcher implements ThreadDispatcher {

        private final Handler handler;

        MainThreadDispatcher(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(@NotNull Runnable runnable) {
            // Queues the task, so it runs later on the main thread, even when execute is itself
            // called from the main thread.
            handler.post(runnable);
        }
    }

    public DefaultThreadDispatchers(ExecutorService executorService) {

        map.put(ThreadType.Current, new CurrentThreadDispatcher());
        // The Handler is bound to the main looper explicitly, so this constructor can run on any
        // thread.
        map.put(ThreadType.Main, new MainThreadDispatcher(new Handler(Looper.getMainLooper())));
        map.put(ThreadType.Background, new DefaultThreadDispatchers.BackgroundThread(executorService));
    }

    @Override
    public @NotNull ThreadDispatcher get(@NotNull ThreadType threadType) {
        return map.get(threadType);
    }
}
