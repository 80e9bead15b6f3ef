// Stand-in for the ThreatMetrix SDK (not served by any registry): profiling outcomes.
package com.lexisnexisrisk.threatmetrix;

public enum TMXStatusCode {
    TMX_OK,
    TMX_NotYet,
    TMX_Invalid_Org_ID,
    TMX_Invalid_Session_ID
}
