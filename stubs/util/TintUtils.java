package util;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): colours
 * its controls.
 */
public final class TintUtils {
    private TintUtils() {
    }

    /** The thumb and track take the tint when on, grey when off; the track is half transparent. */
    public static void tintSwitch(SwitchCompat control, int tint) {
        int[][] states = {{android.R.attr.state_checked}, {}};
        control.setThumbTintList(new ColorStateList(states, new int[]{tint, Color.LTGRAY}));
        control.setTrackTintList(new ColorStateList(states, new int[]{(tint & 0x00FFFFFF) | 0x80000000, Color.GRAY}));
    }

    public static Drawable tintDrawable(Drawable drawable, int tint) {
        Drawable tinted = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(tinted, tint);
        return tinted;
    }
}
