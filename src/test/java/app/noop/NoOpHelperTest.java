package app.noop;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NoOpHelperTest {

    @Test
    public void wrapsNothingAndResolvesNothing() {
        Runnable task = () -> { };
        assertSame(task, NoOpHelper.wrapRunnable(task, "tag"));
        assertFalse(NoOpHelper.isDebugEnabled());
        assertNull(NoOpHelper.getOrCreateResolver("main"));
        assertNull(NoOpHelper.replaceResolver(new Object(), "main"));
    }
}
