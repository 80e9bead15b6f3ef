package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/** The module tables of the delayed onboarding store. */
enum class ModuleTypeTables(private val table: String) {
    ID_SCAN("id_scan"),
    DOCUMENT_SCAN("document_scan"),
    FACE_MATCH("face_match"),
    SELFIE_SCAN("selfie_scan"),
    PROCESS_ID("process_id");

    fun tableName(): String = table
}
