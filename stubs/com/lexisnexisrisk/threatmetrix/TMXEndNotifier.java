// Stand-in for the ThreatMetrix SDK (not served by any registry): the end-of-profiling listener.
package com.lexisnexisrisk.threatmetrix;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
