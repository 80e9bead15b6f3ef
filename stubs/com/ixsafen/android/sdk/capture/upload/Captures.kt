// Stand-in for the Ixsafen capture SDK (not served by any registry): what a finished flow captured.
package com.ixsafen.android.sdk.capture.upload

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ui.options.FaceCaptureVariant
import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.io.Serializable

/** Holds one entry for each capture step of the flow; null where the flow had no such step. */
class Captures(val document: Document? = null, val face: Face? = null) : Serializable

class Document(val type: DocumentType, val country: CountryCode?) : Serializable

class Face(val variant: FaceCaptureVariant) : Serializable
