/*
 * Supported document types; parse needs an exact, case-sensitive value match and returns null
 * otherwise, including for null input.
 */
package com.cylanix.core.libs.accountverification.ixsafen

enum class IxsafenDocumentType(val value: String) {
    DRIVING_LICENCE("DRIVING_LICENCE"),
    NATIONAL_IDENTITY_CARD("NATIONAL_IDENTITY_CARD");

    companion object {
        fun parse(raw: String?) = IxsafenDocumentType.values().firstOrNull { it.value == raw }
    }
}
