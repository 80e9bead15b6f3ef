// Stand-in for the EvreRen anti-bot SDK, which no registry serves (see README, stubs/).
package com.evreren.mobile_sdk.main

/** What EvreRen.start is told: the domains each app id protects, and the doctor check switch. */
class PXPolicy {
    val domains: MutableMap<String, List<String>> = mutableMapOf()
    var doctorCheckEnabled: Boolean = false
    var urlRequestInterceptionType: PXPolicyUrlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.NONE

    fun setDomains(domains: ArrayList<String>, appId: String) {
        this.domains[appId] = domains.toList()
    }
}
