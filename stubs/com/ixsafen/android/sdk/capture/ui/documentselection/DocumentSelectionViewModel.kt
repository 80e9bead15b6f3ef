// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.ui.documentselection

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.utils.CountryCode

/** The documents a user may pick for the selected country. */
class DocumentSelectionViewModel(val selectedCountry: CountryCode, val allowedDocuments: List<@JvmWildcard DocumentType>) {
    interface Factory {
        fun create(selectedCountry: CountryCode, allowedDocuments: List<@JvmWildcard DocumentType>): DocumentSelectionViewModel
    }
}

class DocumentSelectionViewModel_Factory {
    fun get(selectedCountry: CountryCode, allowedDocuments: List<@JvmWildcard DocumentType>) =
        DocumentSelectionViewModel(selectedCountry, allowedDocuments)
}
