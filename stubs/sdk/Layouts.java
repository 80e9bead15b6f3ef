package sdk;

import com.cylanix.sportsbook.ca.R;

/** Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): the consent screen's layout. */
public final class Layouts {
    public static final int consentView = R.layout.consent_view;

    private Layouts() {
    }
}
