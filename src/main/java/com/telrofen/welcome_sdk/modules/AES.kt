package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * Configuration of the AE signature module.
 */
@Keep
class AES(
    val uploadDocument: Boolean = false,
    val downloadDocument: Boolean = false
) : BaseModule(Modules.AE_SIGNATURE) {

    /**
     * Kept like AES so shrinking does not remove it; each setter returns this builder so calls
     * chain.
     */
    @Keep
    class Builder {
        /**
         * Both options default to false, the same as the constructor defaults, so an unset build
         * equals AES().
         */
        private var uploadDocument = false
        private var downloadDocument = false

        /**
         * Sets the upload document option.
         * Default value false
         */
        fun setUploadDocument(uploadDocument: Boolean): Builder {
            this.uploadDocument = uploadDocument
            return this
        }

        /**
         * Sets the download document option.
         * Default value false
         */
        fun setDownloadDocument(downloadDocument: Boolean): Builder {
            this.downloadDocument = downloadDocument
            return this
        }

        fun build(): AES = AES(uploadDocument, downloadDocument)
    }
}
