/*
 * Finds Android views by a string native-id tag and dispatches tagged views to listeners.
 * findByTag searches depth-first and returns the first match in pre-order. notifyWaiters calls and
 * removes each one-shot waiter for the view's tag, then calls every persistent listener whose tag
 * set contains it.
 */
package app.viewtag;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.facebook.react.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tags are read from the view tag keyed by R.id.view_tag_native_id; only String values count, anything else is
 * treated as untagged.
 */
public class ViewTagFinder {

    /**
     * Both registries are static, shared across callers, and plain collections with no locking.
     */
    private static final List<TagWaiter> waiters = new ArrayList<TagWaiter>();
    private static final Map<TagListener, Set<String>> tagListeners = new HashMap<TagListener, Set<String>>();

    public interface TagListener {
        void onTag(View tagged, String tag);
    }

    public interface TagWaiter {
        String getTag();

        void onTagged(View tagged);
    }

    @Nullable
    public static View findByTag(View root, String name) {
        String tag = readTag(root);
        // An untagged view never matches, and neither does a null name.
        if (tag != null && tag.equals(name)) {
            return root;
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            // Example: an untagged root with children A (holding child A1 tagged "x") and B tagged
            // "x" returns A1, because A's subtree is searched before B.
            for (int i = 0; i < group.getChildCount(); i++) {
                View match = findByTag(group.getChildAt(i), name);
                if (match != null) {
                    return match;
                }
            }
        }
        return null;
    }

    @Nullable
    private static String readTag(View v) {
        Object tag = v.getTag(R.id.view_tag_native_id);
        return tag instanceof String ? (String) tag : null;
    }

    public static void notifyWaiters(View v) {
        String tag = readTag(v);
        if (tag == null) {
            return;
        }

        // The iterator removes each matched waiter during the loop, so every waiter for the same
        // tag fires once and is dropped.
        for (Iterator<TagWaiter> it = waiters.iterator(); it.hasNext(); ) {
            TagWaiter waiter = it.next();
            if (tag.equals(waiter.getTag())) {
                waiter.onTagged(v);
                it.remove();
            }
        }

        for (Map.Entry<TagListener, Set<String>> entry : tagListeners.entrySet()) {
            Set<String> tags = entry.getValue();
            // Entries with a null tag set are skipped.
            if (tags != null && tags.contains(tag)) {
                entry.getKey().onTag(v, tag);
            }
        }
    }

}
