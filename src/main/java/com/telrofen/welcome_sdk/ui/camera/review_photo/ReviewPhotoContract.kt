package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseView
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File

interface ReviewPhotoContract {
    interface View : BaseView

    interface Presenter {
        fun deleteTempFiles(documentType: DocumentType)
        fun getImageFile(documentType: DocumentType): File
        fun sendEvent(event: Event, module: Modules, screenName: ScreenName)
    }
}
