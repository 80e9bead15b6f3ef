package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Observable
import java.io.File
import java.nio.ByteBuffer

/** Audio and video file helpers of the video selfie. */
object AudioVideoUtils {

    /** Deletes the session's screen recordings. */
    @JvmStatic
    fun clearFiles(repository: IncodeWelcomeRepository) {
        repository.screenRecordingsDirectory.listFiles()?.forEach { it.delete() }
    }

    /**
     * Joins the clips recorded in the session's recordings directory, in the order of their names, into
     * one MP4 file (the video selfie's path), which it emits.
     */
    @JvmStatic
    fun concatVideos(repository: IncodeWelcomeRepository): Observable<File> = Observable.fromCallable {
        val clips = repository.screenRecordingsDirectory.listFiles()?.filter { it.length() > 0 }?.sortedBy { it.name }.orEmpty()
        val output = File(repository.videoSelfiePath)
        val muxer = MediaMuxer(output.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            val tracks = HashMap<String, Int>()
            val buffer = ByteBuffer.allocate(1 shl 20)
            val info = MediaCodec.BufferInfo()
            var offsetUs = 0L
            clips.forEachIndexed { index, clip ->
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(clip.path)
                    val clipTracks = HashMap<Int, Int>()
                    for (track in 0 until extractor.trackCount) {
                        val format = extractor.getTrackFormat(track)
                        val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                        if (index == 0) tracks[mime] = muxer.addTrack(format)
                        tracks[mime]?.let { clipTracks[track] = it; extractor.selectTrack(track) }
                    }
                    if (index == 0) muxer.start()
                    var lastUs = 0L
                    while (true) {
                        info.size = extractor.readSampleData(buffer, 0)
                        if (info.size < 0) break
                        info.offset = 0
                        info.presentationTimeUs = offsetUs + extractor.sampleTime
                        info.flags = extractor.sampleFlags
                        lastUs = maxOf(lastUs, extractor.sampleTime)
                        muxer.writeSampleData(clipTracks.getValue(extractor.sampleTrackIndex), buffer, info)
                        extractor.advance()
                    }
                    offsetUs += lastUs
                } finally {
                    extractor.release()
                }
            }
            if (clips.isNotEmpty()) muxer.stop()
        } finally {
            muxer.release()
        }
        output
    }
}
