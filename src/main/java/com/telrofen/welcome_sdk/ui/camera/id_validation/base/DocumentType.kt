package com.telrofen.welcome_sdk.ui.camera.id_validation.base

/** A document the capture screens take: its type name for the server and logs, and its image files. */
enum class DocumentType(val type: String) {
    FRONT_ID("front"),
    BACK_ID("back"),
    PASSPORT("passport"),
    ADDRESS_STATEMENT("addressStatement"),
    MEDICAL_DOC("medicalDoc"),
    OTHER_DOCUMENT_1("otherDocument1"),
    OTHER_DOCUMENT_2("otherDocument2"),
    OTHER_DOCUMENT_3("otherDocument3");

    val imageFilename: String get() = "$type.jpg"
    val roundedImageFilename: String get() = "${type}_rounded.png"
}
