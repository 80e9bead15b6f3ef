package com.salesforce.android.service.common.utilities.logging;

import android.util.Log;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven): a logger whose messages take "{}" placeholders.
 */
public class ServiceLogger {
    private final String tag;

    ServiceLogger(String tag) {
        this.tag = tag;
    }

    public void warn(String message, Object... args) {
        for (Object arg : args) {
            message = message.replaceFirst("\\{\\}", java.util.regex.Matcher.quoteReplacement(String.valueOf(arg)));
        }
        Log.w(tag, message);
    }
}
