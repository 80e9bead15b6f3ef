package app.listeners;

import static org.junit.Assert.assertEquals;

import app.registry.ListenerRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ListenersTest {

    @Test
    public void addedListenersGetEventsAndRemovedOnesDoNot() {
        List<String> seen = new ArrayList<>();
        EventListener listener = (name, data) -> seen.add(name + "=" + data.get("step"));
        Map<String, Object> data = Collections.<String, Object>singletonMap("step", 1);

        Listeners.addListener(listener);
        ListenerRegistry.dispatch("started", data);
        Listeners.removeListener(listener);
        ListenerRegistry.dispatch("finished", data);

        assertEquals(Collections.singletonList("started=1"), seen);
    }
}
