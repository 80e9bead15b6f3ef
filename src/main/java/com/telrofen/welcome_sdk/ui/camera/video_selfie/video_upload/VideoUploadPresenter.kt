/*
 * Drives the upload of a recorded video selfie through three stages run in order: joining the
 * recorded clips into one file, requesting an upload URL from the repository, and sending the file
 * to that URL. Each stage does its I/O on the io scheduler, handles the result on the main thread,
 * and on success starts the next stage directly. The step field records the current stage, so a
 * later uploadVideo call resumes there. The view is told to move on, with a success flag, or to
 * show an error, and all subscriptions share one CompositeDisposable that is released in
 * onDestroy.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_upload

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.util.Pair
import io.reactivex.disposables.CompositeDisposable
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.analytics.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.VideoSelfieResult
import com.telrofen.welcome_sdk.ui.camera.video_selfie.AudioVideoUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.math.sign
import timber.log.Timber

/**
 * Holds the stage, joined file, URL and failure count across calls, so a failed flow can be
 * resumed on the same instance.
 */
class VideoUploadPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: VideoUploadContract.View
) : VideoUploadContract.Presenter {

    /**
     * Number of URL-generation failures, other than lost connectivity, after which the view is
     * told to continue without success.
     */
    private val RETRY_COUNT = 3

    private val disposables = CompositeDisposable()

    /**
     * Stage that uploadVideo starts from. Concatenation never sets it, so it stays at the first
     * stage until URL generation begins.
     */
    private var step = VideoUploadStep.CONCAT_VIDEOS
    private var generatedVideoUrl: String? = null
    private var videoFile: File? = null
    /**
     * Never reset. The continue call fires only when it equals RETRY_COUNT, so it fires on the
     * third counted failure.
     */
    private var retryCounter = 0

    /**
     * Inverted when the metadata event is built, because that event reports whether audio was
     * enabled.
     */
    var isAudioDisabled = false

    override fun uploadVideo() {
        // Builds the arguments for decodeString from platform values. The decoded text prefixes
        // the debug log of the current step.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val message = decodeString(
            ViewConfiguration.getScrollBarSize() shr 8,
            32 - packedPosition.sign,
            (TextUtils.lastIndexOf("", '0') + 22685).toChar()
        )
        Timber.d(StringBuilder(49).append(message.intern()).append(step.name).toString())
        // Resumes at the stored stage; each branch runs that stage and, on success, every stage
        // after it.
        when (step) {
            VideoUploadStep.CONCAT_VIDEOS -> concatVideos()
            VideoUploadStep.GENERATE_URL -> generateVideoSelfieUrl()
            VideoUploadStep.UPLOAD_VIDEO -> uploadVideoToUrl()
            else -> Unit
        }
    }

    override fun onDestroy() {
        // Stops every pending subscription so no callback reaches the view afterwards. In RxJava,
        // a disposable added to an already disposed CompositeDisposable is disposed at once.
        disposables.dispose()
    }

    override fun publishResult(videoSelfieResult: VideoSelfieResult) {
        // The screen-closed event is sent before the result is pushed to the videoSelfieBus of the
        // IncodeWelcome instance.
        EventUtils.sendScreenClosed(repository, ScreenName.VIDEO_SELFIE_VIDEO_UPLOAD, Modules.VIDEO_ONBOARDING)
        IncodeWelcome.getInstance().videoSelfieBus.onNext(videoSelfieResult)
    }

    //////////////////////// ENDPOINTS ////////////////////////
    private fun concatVideos() {
        // Joins the clips on the io scheduler and delivers the file on the main thread, where the
        // view is called.
        val observable: Observable<File> = AudioVideoUtils.concatVideos(repository)
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        disposables.add(
            observable.subscribe(
                {
                    // Keeps the joined file for the metadata event and the upload, then moves
                    // straight on to URL generation.
                    videoFile = it
                    generateVideoSelfieUrl()
                },
                {
                    // A concat failure is reported once here. The view continues without success,
                    // and showError is told not to send a second error event.
                    sendErrorEvent(it)
                    // Continue with the flow on error
                    view.startNextStep(success = false)
                    view.showError(sendErrorEvent = false)
                }
            )
        )
    }

    private fun generateVideoSelfieUrl() {
        // Set before the request, so a later uploadVideo call retries URL generation rather than
        // concatenation.
        step = VideoUploadStep.GENERATE_URL
        val observable = repository.generateVideoSelfieUrl()
            .doOnNext { videoSelfieUrl: ResponseGenerateVideoSelfieUrl ->
                val videoUploadEvent =
                    Pair(
                        videoFile,
                        videoSelfieUrl
                    )
                // Runs on the io thread before the subscriber sees the response, so the metadata
                // pairing the file with the URL response is sent even if the upload later fails.
                val isAudioEnabled = !isAudioDisabled
                EventUtils.sendVideoUploadMetadataEvents(repository, videoUploadEvent, isAudioEnabled)
            }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        disposables.add(
            observable.subscribe(
                {
                    // The upload stage reads the URL from this field rather than taking it as a
                    // parameter.
                    generatedVideoUrl = it.url
                    uploadVideoToUrl()
                },
                {
                    // Lost connectivity shows the network error without counting toward
                    // RETRY_COUNT.
                    if (it is NoConnectivityException) {
                        showNoNetwork()
                    } else {
                        sendErrorEvent(it)
                        // Example: the first two counted failures only show an error. The third
                        // makes the counter 3, calls startNextStep(success = false) and still
                        // shows the error. Any later failure passes 3 and does not call it again.
                        retryCounter++
                        if (retryCounter == RETRY_COUNT) {
                            // Continue with the flow on error
                            view.startNextStep(success = false)
                        }
                        view.showError()
                    }
                }
            )
        )
    }

    private fun uploadVideoToUrl() {
        // Set first, so a retry after an upload failure reuses the stored URL and file instead of
        // requesting a new URL.
        step = VideoUploadStep.UPLOAD_VIDEO
        val observable = repository.uploadVideo(generatedVideoUrl, videoFile)
            .toObservable()
            .doOnNext {
                EventUtils.sendEvent(
                    repository,
                    Event.VIDEO_SELFIE_VIDEO_UPLOADED,
                    Modules.VIDEO_ONBOARDING,
                    repository.currentScreenName
                )
            }
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
        disposables.add(
            observable.subscribe(
                {
                    view.startNextStep(success = true)
                },
                {
                    // Upload failures have no retry limit. The step stays at UPLOAD_VIDEO, so each
                    // new uploadVideo call retries the upload.
                    if (it is NoConnectivityException) {
                        showNoNetwork()
                    } else {
                        sendErrorEvent(it)
                        view.showError()
                    }
                }
            )
        )
    }
    //////////////////////// ENDPOINTS ////////////////////////

    private fun showNoNetwork() {
        view.showNetworkError()
    }

    /**
     * Logs the throwable and sends an error event carrying the current screen name and the full
     * stack trace as text.
     */
    private fun sendErrorEvent(throwable: Throwable) {
        Timber.e(throwable)
        EventUtils.sendEvent(
            repository,
            Event.VIDEO_SELFIE_VIDEO_UPLOAD_ERROR,
            Modules.VIDEO_ONBOARDING,
            hashMapOf(
                EventValues.SCREEN_NAME.value to repository.currentScreenName.name,
                EventValues.ERROR_MESSAGE.value to throwable.stackTraceToString()
            )
        )
    }

    companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 59
        private const val STRING_KEY = -8489573257873254791L
        private val STRING_TABLE = charArrayOf()

        // Decodes an encoded log text; each character goes through reflectively resolved helpers.
        private fun decodeString(start: Int, length: Int, key: Char): String {
            // Two passes: the first turns each table entry into a long through two reflectively
            // found static methods, and the second narrows each long to a char.
            try {
                val cursor = IndexHolder()
                val values = LongArray(length)
                cursor.index = 0
                // Ends only once advanceCursor brings cursor.index up to length, since the index
                // is not incremented here.
                while (cursor.index < length) {
                    val position = cursor.index
                    val encoded = STRING_TABLE[start + position]
                    val cache = LayoutInfo.methodCache

                    // Each helper is looked up by reflection once, then kept in
                    // LayoutInfo.methodCache under a fixed key and reused for later characters and
                    // calls.
                    var toValue = cache[-764543712]
                    if (toValue == null) {
                        val owner = LayoutInfo.resolveClass(
                            ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            2089 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            30 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        // 59 and 7 gives 3, so second is 0 and decodeName builds a one-byte name.
                        val first = (NAME_SEED and 7).toByte()
                        val second = (first - 3).toByte()
                        toValue = owner.getMethod(
                            decodeName(first.toShort(), second, (second - 1).toByte()),
                            Int::class.javaPrimitiveType
                        )
                        cache.put(-764543712, toValue)
                    }
                    // Static invocation: the receiver is null and the char code is boxed as the
                    // Int argument.
                    val value = (toValue as Method).invoke(null, encoded.code) as Long

                    var transform = cache[1338015595]
                    if (transform == null) {
                        val owner = LayoutInfo.resolveClass(
                            (View.MeasureSpec.makeMeasureSpec(0, 0) + 41959).toChar(),
                            KeyEvent.normalizeMetaState(0) + 2251,
                            Color.blue(0) + 29
                        ) as Class<*>
                        val first = (NAME_SEED and 6).toByte()
                        val second = (first - 2).toByte()
                        transform = owner.getMethod(
                            decodeName(first.toShort(), second, (second - 1).toByte()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(1338015595, transform)
                    }
                    // Combines the value with the character position, STRING_KEY and the key
                    // argument.
                    values[position] = (transform as Method).invoke(
                        null,
                        value,
                        cursor.index.toLong(),
                        STRING_KEY,
                        key.code
                    ) as Long

                    advanceCursor(cursor)
                }

                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    // Int then Char keeps only the low 16 bits of each long.
                    chars[position] = values[position].toInt().toChar()
                    advanceCursor(cursor)
                }
                return String(chars)
            } catch (e: Throwable) {
                // Reflection wraps a throw from the invoked method in InvocationTargetException.
                // Rethrowing the cause surfaces the original exception, and a throwable without a
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Moves the cursor through a reflectively found static method that receives the same
         * holder twice. It is cached the same way as the helpers in decodeString.
         */
        private fun advanceCursor(cursor: IndexHolder) {
            val cache = LayoutInfo.methodCache
            var advance = cache[-1823624623]
            if (advance == null) {
                val owner = LayoutInfo.resolveClass(
                    View.MeasureSpec.getMode(0).toChar(),
                    TextUtils.lastIndexOf("", '0') + 2173,
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 79
                ) as Class<*>
                // With both seeds at zero, decodeName returns a one-byte name without reading
                // NAME_BYTES.
                val first = 0.toByte()
                val second = first
                advance = owner.getMethod(
                    decodeName(first.toShort(), second, (second - 1).toByte()),
                    Any::class.java,
                    Any::class.java
                )
                cache.put(-1823624623, advance)
            }
            (advance as Method).invoke(null, cursor, cursor)
        }

        // Builds the names of the reflectively looked-up helper methods.
        private fun decodeName(seed: Short, lengthSeed: Byte, offsetSeed: Byte): String {
            // Example: a lengthSeed of 0 gives a length of 1, so the loop writes seed plus 97 and
            // returns. Each further byte subtracts a NAME_BYTES entry from the previous byte,
            // starting at index offsetSeed plus 5.
            val length = 1 - lengthSeed * 2
            var position = offsetSeed + 4
            var value = seed + 97
            val out = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte, read as unsigned, to the char with the same
                    // value.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value = -NAME_BYTES[position] + value
            }
        }
    }
}
