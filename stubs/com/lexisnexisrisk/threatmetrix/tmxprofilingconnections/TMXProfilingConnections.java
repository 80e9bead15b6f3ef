// Stand-in for the ThreatMetrix SDK (not served by any registry): connection settings.
package com.lexisnexisrisk.threatmetrix.tmxprofilingconnections;

public class TMXProfilingConnections {
    private int retryTimes;

    public TMXProfilingConnections setRetryTimes(int retryTimes) { this.retryTimes = retryTimes; return this; }
}
