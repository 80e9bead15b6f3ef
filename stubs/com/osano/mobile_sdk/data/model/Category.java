package com.osano.mobile_sdk.data.model;

/** Stand-in for the consent-management SDK that consent/ belongs to (not served on Maven): the kinds of data use a user consents to. */
public enum Category { Essential, Marketing, Personalization, Analytics }
