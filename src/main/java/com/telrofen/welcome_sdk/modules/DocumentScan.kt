package com.telrofen.welcome_sdk.modules

/** The document capture step of a workflow. */
class DocumentScan : BaseModule(Modules.DOCUMENT_CAPTURE)
