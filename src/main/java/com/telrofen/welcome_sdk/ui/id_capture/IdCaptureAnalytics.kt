package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * The ID capture screen's events for the host app (EventUtils): help opened and closed, failed attempts, the switch
 * to manual capture and each side's upload. Values stored while a side is captured go out with its next event.
 */
internal class IdCaptureAnalytics(private val repository: IncodeWelcomeRepository) {
    private val eventValues = mutableListOf<String>()
    private var documentType = DocumentType.FRONT_ID

    fun storeEventValue(value: String) {
        eventValues += value
    }

    fun clearEventValues() = eventValues.clear()

    fun handleCaptureUiEvent(event: IdCaptureUiEvent) {
        val back = documentType == DocumentType.BACK_ID
        when (event) {
            IdCaptureUiEvent.HelpClicked -> send(if (back) Event.NEED_HELP_BACK_ID else Event.NEED_HELP_FRONT_ID)
            IdCaptureUiEvent.HelpCloseClicked -> send(if (back) Event.CLOSE_NEED_HELP_BACK_ID else Event.CLOSE_NEED_HELP_FRONT_ID)
            else -> Unit
        }
    }

    /** Reports a failed attempt when the screen starts showing an error. */
    fun trackUIStateUpdateIfNeeded(old: CaptureUiState, new: CaptureUiState) {
        documentType = new.captureFrameSpec.documentType
        if (old.presentableError == null && new.presentableError != null) {
            send(if (documentType == DocumentType.BACK_ID) Event.BACK_ID_ATTEMPT_FAILED else Event.FRONT_ID_ATTEMPT_FAILED)
        }
    }

    fun sendSwitchToManualEvent(documentType: DocumentType, idCategory: IdCategory, idType: IdScan.IdType) = send(
        if (documentType == DocumentType.BACK_ID) Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID else Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID,
        "idCategory" to idCategory.name, "idType" to idType.name,
    )

    fun sendUploadComplete(documentType: DocumentType) {
        send(Event.CONTINUE, "documentType" to documentType.type)
        clearEventValues()
    }

    private fun send(event: Event, vararg values: Pair<String, Any>) {
        val params = hashMapOf<String, Any>(*values)
        if (eventValues.isNotEmpty()) params["values"] = eventValues.toList()
        EventUtils.sendEvent(repository, event, Modules.ID, params)
    }
}
