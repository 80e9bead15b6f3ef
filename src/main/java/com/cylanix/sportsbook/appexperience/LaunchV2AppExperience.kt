/*
 * A bus event carrying the region and launch URL for the second launch path. Equality and hashing
 * cover both fields, so events with the same pair compare equal.
 */
package com.cylanix.sportsbook.appexperience

class LaunchV2AppExperience(val region: String,
                            val launchUrl: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LaunchV2AppExperience) return false

        if (region != other.region) return false
        if (launchUrl != other.launchUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = region.hashCode()
        result = 31 * result + launchUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "LaunchV2AppExperience(region=$region, launchUrl=$launchUrl)"
    }

}
