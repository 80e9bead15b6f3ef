// Stand-in for the ThreatMetrix SDK (not served by any registry): the profiling configuration.
package com.lexisnexisrisk.threatmetrix;

import android.content.Context;

import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections;

public class TMXConfig {
    String orgId;
    String fpServer;
    Context context;
    TMXProfilingConnections connections;
    int disabledOptions;

    public TMXConfig setOrgId(String orgId) { this.orgId = orgId; return this; }

    public TMXConfig setContext(Context context) { this.context = context; return this; }

    public TMXConfig setProfilingConnections(TMXProfilingConnections connections) { this.connections = connections; return this; }

    public TMXConfig setFPServer(String fpServer) { this.fpServer = fpServer; return this; }

    public TMXConfig disableOption(int option) { this.disabledOptions |= option; return this; }
}
