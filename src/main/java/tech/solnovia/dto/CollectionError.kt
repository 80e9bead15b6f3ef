/*
 * Lists the reasons a data collection attempt can fail, each with fixed readable text.
 */
package tech.solnovia.dto

enum class CollectionError(val description: String) {
    /**
     * Declared first, so UNKNOWN has ordinal zero; reordering constants shifts every ordinal.
     */
    UNKNOWN("Unknown collection error"),
    ABSENCE("No source to collect data from"),
    FAILURE("General failure"),
    RESTRICTED("OS does not allow to collect specified data"),
    NEVER_REQUESTED("No permissions were requested to collect such type of data"),
    DENIED("User disallowed to collect such type of device data"),
    LOW_FIDELITY("Collect data has low fidelity"),
    NO_WIFI_MANAGER("No wifi service is available in device"),
    /**
     * TIMEOUT covers collection that did not finish in time, rather than a refusal by the OS or
     * the user.
     */
    TIMEOUT("Did not obtain data in time");
}
