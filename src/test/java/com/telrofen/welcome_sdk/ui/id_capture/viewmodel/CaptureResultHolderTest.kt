package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import android.graphics.Rect
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureResultHolderTest {

    private val frame = Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)

    private fun candidate(rect: Rect, classified: Boolean = false) = DocumentAnalysisEvent.CaptureCandidate(
        frame,
        DocumentAnalysisEvent.CaptureInfo(rect, false),
        if (classified) listOf(DocumentAnalysisEvent.Classification("ID", 0.9f)) else emptyList(),
    )

    @Test
    fun keepsTheBestCandidateAndAManualPhotoTakesOver() {
        val holder = CaptureResultHolder()
        val small = candidate(Rect(30, 20, 70, 40))
        val large = candidate(Rect(10, 10, 90, 50))
        val classified = candidate(Rect(30, 20, 70, 40), classified = true)

        holder.updateAutoCaptureResultConditionally(small)
        holder.updateAutoCaptureResultConditionally(large)
        assertSame(large, holder.autoCaptureResult)
        holder.updateAutoCaptureResultConditionally(small)
        assertSame(large, holder.autoCaptureResult)
        holder.updateAutoCaptureResultConditionally(classified)
        assertSame(classified, holder.autoCaptureResult)
        assertEquals(40, holder.getCaptureRequired(cropped = true).width)
        assertSame(frame, holder.getCaptureRequired())

        val photo = Bitmap.createBitmap(80, 50, Bitmap.Config.ARGB_8888)
        holder.manualCapture = photo
        holder.manualCaptureResult = DocumentAnalysisEvent.Error(DocumentAnalysisEvent.Error.Reason.NO_DOCUMENT)
        assertTrue(holder.isManualCapture)
        assertSame(photo, holder.getCaptureRequired(cropped = true))
        assertSame(holder.manualCaptureResult, holder.finalEvent())

        holder.clear()
        assertFalse(holder.isManualCapture)
        assertFalse(holder.containsAutoCaptureResult())
    }
}
