package sdk;

import com.cylanix.sportsbook.ca.R;

/** Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): the ids of the consent screen's views. */
public final class Ids {
    public static final int rootLayout = R.id.consent_root_layout;
    public static final int closeButton = R.id.consent_close_button;
    public static final int saveButton = R.id.consent_save_button;
    public static final int headerText = R.id.consent_header_text;
    public static final int bodyText1 = R.id.consent_body_text_1;
    public static final int bodyText2 = R.id.consent_body_text_2;
    public static final int bodyText3 = R.id.consent_body_text_3;
    public static final int bodyText4 = R.id.consent_body_text_4;
    public static final int bodyText5 = R.id.consent_body_text_5;
    public static final int bodyText6 = R.id.consent_body_text_6;
    public static final int bodyText7 = R.id.consent_body_text_7;
    public static final int bodyText8 = R.id.consent_body_text_8;
    public static final int bodyText9 = R.id.consent_body_text_9;
    public static final int learnMoreText = R.id.consent_learn_more_text;
    public static final int essentialSwitch = R.id.consent_essential_switch;
    public static final int marketingSwitch = R.id.consent_marketing_switch;
    public static final int personalizationSwitch = R.id.consent_personalization_switch;
    public static final int analyticsSwitch = R.id.consent_analytics_switch;

    private Ids() {
    }
}
