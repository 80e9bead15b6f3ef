package app.listeners;

import java.util.Map;

/**
 * Receives every dispatched event by name; register implementations through Listeners.addListener.
 */
public interface EventListener {
  /**
   * Callback receiving events.
   *
   * @param name event name
   * @param data event data
   */
  void onEvent(String name, Map<String, Object> data);
}
