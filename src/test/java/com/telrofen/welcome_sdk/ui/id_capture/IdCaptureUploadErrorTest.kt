package com.telrofen.welcome_sdk.ui.id_capture

import org.junit.Assert.assertEquals
import org.junit.Test

class IdCaptureUploadErrorTest {

    @Test
    fun scanStatusGivesTheServerCodeOfEachUploadFailure() {
        assertEquals(1, IdCaptureUploadError.NoDocumentDetected().scanStatus())
        assertEquals(3, IdCaptureUploadError.Glare().scanStatus())
        assertEquals(4, IdCaptureUploadError.Blur().scanStatus())
        assertEquals(5, IdCaptureUploadError.Shadow().scanStatus())
        assertEquals(8, IdCaptureUploadError.Readability().scanStatus())
        assertEquals(11, IdCaptureUploadError.UnacceptableId().scanStatus())
        assertEquals(-1, IdCaptureUploadError.WrongSide().scanStatus())
        assertEquals(-1, IdCaptureUploadError.RetryCountLimit(RuntimeException()).scanStatus())
    }
}
