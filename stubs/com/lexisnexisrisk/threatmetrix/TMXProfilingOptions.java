// Stand-in for the ThreatMetrix SDK (not served by any registry): options of one profiling run.
package com.lexisnexisrisk.threatmetrix;

import android.location.Location;

public class TMXProfilingOptions {
    String sessionID;
    Location location;

    public TMXProfilingOptions setSessionID(String sessionID) { this.sessionID = sessionID; return this; }

    public TMXProfilingOptions setLocation(Location location) { this.location = location; return this; }
}
