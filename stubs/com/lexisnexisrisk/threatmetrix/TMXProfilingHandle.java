// Stand-in for the ThreatMetrix SDK (not served by any registry): handle of one profiling run.
package com.lexisnexisrisk.threatmetrix;

public class TMXProfilingHandle {
    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() { return sessionID; }

        public TMXStatusCode getStatus() { return status; }
    }
}
