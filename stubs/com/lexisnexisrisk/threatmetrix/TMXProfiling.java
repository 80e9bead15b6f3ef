// Stand-in for the ThreatMetrix SDK (not served by any registry). The real SDK collects device
// attributes and sends them to the fingerprint server; this plain stand-in checks the
// configuration and the session id and reports the outcome on a worker thread, with the session
// id it was given.
package com.lexisnexisrisk.threatmetrix;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "tmx-profiling");
        thread.setDaemon(true);
        return thread;
    });
    private volatile TMXConfig config;

    public static TMXProfiling getInstance() {
        return INSTANCE;
    }

    public void init(TMXConfig config) {
        this.config = config;
    }

    public TMXProfilingHandle profile(TMXProfilingOptions options, TMXEndNotifier notifier) {
        final TMXConfig current = config;
        final String sessionId = options.sessionID;
        worker.execute(() -> {
            TMXStatusCode status;
            if (current == null) {
                status = TMXStatusCode.TMX_NotYet;
            } else if (current.orgId == null || current.orgId.isEmpty()) {
                status = TMXStatusCode.TMX_Invalid_Org_ID;
            } else if (sessionId == null || sessionId.isEmpty()) {
                status = TMXStatusCode.TMX_Invalid_Session_ID;
            } else {
                status = TMXStatusCode.TMX_OK;
            }
            notifier.complete(new TMXProfilingHandle.Result(sessionId, status));
        });
        return new TMXProfilingHandle();
    }
}
