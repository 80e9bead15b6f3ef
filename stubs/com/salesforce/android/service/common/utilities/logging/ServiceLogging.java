package com.salesforce.android.service.common.utilities.logging;

/**
 * Stand-in for the Salesforce Live Agent chat SDK (not served on Maven).
 */
public final class ServiceLogging {
    private ServiceLogging() {
    }

    public static ServiceLogger getLogger(Class<?> owner) {
        return new ServiceLogger(owner.getSimpleName());
    }
}
