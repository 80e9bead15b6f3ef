package com.telrofen.welcome_sdk.results

/** How the capture of a document (address statement, medical or other document) ended. */
class DocumentValidationResult(val resultCode: ResultCode)
