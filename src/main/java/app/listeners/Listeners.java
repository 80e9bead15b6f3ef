package app.listeners;

/**
 * Listeners.
 *
 * <p>This class provides methods to register/unregister app listeners</p>
 */
public class Listeners {
  /**
   * Private so the class, which has only static methods, cannot be instantiated from outside.
   */
  private Listeners() {
  }

  /**
   * Adds app listener.
   *
   * @param listener listener
   */
  public static void addListener(EventListener listener) {
    app.registry.ListenerRegistry.addListener(listener);
  }

  /**
   * Removes app listener.
   *
   * @param listener listener
   */
  public static void removeListener(EventListener listener) {
    app.registry.ListenerRegistry.removeListener(listener);
  }
}
