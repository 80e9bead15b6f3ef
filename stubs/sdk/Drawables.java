package sdk;

import com.cylanix.sportsbook.ca.R;

/** Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): the consent screen's drawables. */
public final class Drawables {
    public static final int buttonBackground = R.drawable.consent_button_background;

    private Drawables() {
    }
}
