package app.viewtag;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.react.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewTagFinderTest {

    @Test
    public void findsTheViewWithTheNativeIdUnderTheRoot() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        LinearLayout row = new LinearLayout(context);
        TextView other = new TextView(context);
        TextView target = new TextView(context);
        other.setTag(R.id.view_tag_native_id, 42);
        target.setTag(R.id.view_tag_native_id, "submit");
        row.addView(other);
        row.addView(target);
        root.addView(row);

        assertSame(target, ViewTagFinder.findByTag(root, "submit"));
        assertNull(ViewTagFinder.findByTag(root, "42"));
    }
}
