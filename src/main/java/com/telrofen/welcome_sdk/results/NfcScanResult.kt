package com.telrofen.welcome_sdk.results

/** What an NFC read of the document's chip gave, sent to the backend as it is. */
class NfcScanResult(val data: Map<String, String> = emptyMap())
