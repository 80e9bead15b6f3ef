package com.telrofen.welcome_sdk.ui.aes

/** What the e-signature screen shows. */
internal enum class AESScreenState {
    Upload,
    Uploading,
    UploadingSuccess,
    UploadingFailed,
    LoadingDocuments,
    Documents,
    Signing,
    Signed,
    Error,
}
