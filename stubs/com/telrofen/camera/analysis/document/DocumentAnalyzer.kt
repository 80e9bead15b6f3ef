// Stand-in for the SDK maker's document analyzer (com.telrofen.camera, built on its native ID-capture kit; not
// served). A plain analysis on a 32x32 luminance grid: too dark, glare, no document (nothing differs from the
// frame's border), document too small or too large for the size constraint, else a capture candidate.
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import kotlin.math.abs

class DocumentAnalyzer private constructor(private val config: Config) : FrameAnalyzer<DocumentAnalysisEvent> {

    /** The document's width, as a share of the frame's, must lie in [min * multiplier, max]. */
    class DocumentSizeConstraint(val min: Float = 0.73f, val max: Float = 0.98f, val multiplier: Float = 1f)

    class Config(
        val isVerticalCaptureEnabled: Boolean = false,
        val sizeConstraint: () -> DocumentSizeConstraint = { DocumentSizeConstraint() },
    )

    override suspend fun processBitmap(bitmap: Bitmap): DocumentAnalysisEvent {
        val luma = Array(GRID) { y -> IntArray(GRID) { x -> lumaAt(bitmap, x, y) } }
        val cells = luma.flatMap { it.asList() }
        if (cells.average() < DARK) return DocumentAnalysisEvent.Error(DocumentAnalysisEvent.Error.Reason.TOO_DARK)
        if (cells.count { it > GLARE } > cells.size / 5) {
            return DocumentAnalysisEvent.Error(DocumentAnalysisEvent.Error.Reason.GLARE)
        }
        val border = (luma.first().asList() + luma.last().asList() + luma.map { it.first() } + luma.map { it.last() }).average()
        var left = GRID; var top = GRID; var right = -1; var bottom = -1
        for (y in 0 until GRID) for (x in 0 until GRID) {
            if (abs(luma[y][x] - border) > CONTRAST) {
                left = minOf(left, x); top = minOf(top, y); right = maxOf(right, x); bottom = maxOf(bottom, y)
            }
        }
        if (right < 0) return DocumentAnalysisEvent.Error(DocumentAnalysisEvent.Error.Reason.NO_DOCUMENT)
        val vertical = bottom - top > right - left
        val share = (if (vertical && config.isVerticalCaptureEnabled) bottom - top + 1 else right - left + 1) / GRID.toFloat()
        val constraint = config.sizeConstraint()
        if (share < constraint.min * constraint.multiplier) {
            return DocumentAnalysisEvent.Error(DocumentAnalysisEvent.Error.Reason.TOO_FAR)
        }
        if (share > constraint.max) return DocumentAnalysisEvent.Error(DocumentAnalysisEvent.Error.Reason.TOO_CLOSE)
        val rect = Rect(
            left * bitmap.width / GRID, top * bitmap.height / GRID,
            (right + 1) * bitmap.width / GRID, (bottom + 1) * bitmap.height / GRID,
        )
        return DocumentAnalysisEvent.CaptureCandidate(bitmap, DocumentAnalysisEvent.CaptureInfo(rect, vertical))
    }

    private fun lumaAt(bitmap: Bitmap, x: Int, y: Int): Int {
        val pixel = bitmap.getPixel((x * 2 + 1) * bitmap.width / (GRID * 2), (y * 2 + 1) * bitmap.height / (GRID * 2))
        return (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000
    }

    companion object {
        private const val GRID = 32
        private const val DARK = 40
        private const val GLARE = 250
        private const val CONTRAST = 40

        /** Null when the native kit is not there. */
        fun initOrNull(kit: IdCaptureKitAndroid?, config: Config): DocumentAnalyzer? =
            if (kit == null) null else DocumentAnalyzer(config)
    }
}
