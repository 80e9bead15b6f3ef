package app.registry;

import app.listeners.EventListener;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Holds the app listeners registered through Listeners and hands each dispatched event to all of them.
 */
public final class ListenerRegistry {

    private static final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    private ListenerRegistry() {
    }

    public static void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public static void dispatch(String name, Map<String, Object> data) {
        for (EventListener listener : listeners) {
            listener.onEvent(name, data);
        }
    }
}
