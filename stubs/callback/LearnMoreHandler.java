package callback;

/** Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): what the consent screen's "Learn more" does. */
public interface LearnMoreHandler {
    void onLearnMore();
}
