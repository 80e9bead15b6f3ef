package com.osano.mobile_sdk.ui;

/** Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): the forms the consent screen is shown in. */
public enum DisplayMode { FRAGMENT, DIALOG, BOTTOM_SHEET }
