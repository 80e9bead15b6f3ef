// Stand-in for the Ixsafen capture SDK (not served by any registry): the steps of a custom capture flow.
package com.ixsafen.android.sdk.capture.ui.options

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.utils.CountryCode
import java.io.Serializable

/** One screen of a custom flow; the flow travels to the capture screen inside the intent. */
sealed class FlowStep : Serializable {
    class DocumentCapture(val documentType: DocumentType, val country: CountryCode?) : FlowStep()

    class FaceCapture(val variant: FaceCaptureVariant) : FlowStep()
}

enum class FaceCaptureVariant {
    PHOTO,
    VIDEO
}
