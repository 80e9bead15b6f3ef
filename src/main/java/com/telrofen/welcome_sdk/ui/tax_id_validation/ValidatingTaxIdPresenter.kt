/*
 * Runs a tax ID check through the repository and turns its outcome into either a published
 * TaxIdValidationResult on the shared bus or a view transition. validateTaxId builds one Rx chain:
 * the repository call runs on ioScheduler, the view is updated on uiScheduler, a two-second pause
 * follows, and the subscriber then decides between publishing, returning to input, or offering a
 * network retry. numberOfRetries is the only state shared across calls and limits how often the
 * user is sent back. The companion builds a log message string at runtime through reflectively
 * resolved transforms that are cached in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.Approval
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.math.sign
import timber.log.Timber

/**
 * The schedulers are constructor parameters so the chain's threading can be swapped, for example
 * for synchronous schedulers; the defaults put network work on io and view work on the Android
 * main thread.
 */
class ValidatingTaxIdPresenter(
    view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val bus: Subject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val uiScheduler: Scheduler = AndroidSchedulers.mainThread()
) : BaseModulePresenter(view) {

    private val taxIdView = view
    /**
     * Holds every validation chain started by this presenter so that destroy can cancel them
     * together, including retries started from the no-network callback.
     */
    private val disposables = CompositeDisposable()
    /**
     * Counts attempts that ended with an invalid response or an HTTP 400; it is never reset, so
     * the limit applies for the presenter's whole lifetime.
     */
    private var numberOfRetries = 0

    /**
     * The two-second delay and the matching delaySubscription on errors keep the UI state shown by
     * updateUiState visible before the view moves on. Delay runs on another scheduler, which is
     * why observeOn(uiScheduler) is applied again before the subscriber touches the view.
     */
    fun validateTaxId(taxId: String) {
        disposables.add(
            incodeWelcomeRepository.validateRfc(
                taxId
            ).subscribeOn(
                ioScheduler
            ).observeOn(
                uiScheduler
            ).doOnSuccess { result ->
                taxIdView.updateUiState(result.isValid)
            }.delay(
                2,
                TimeUnit.SECONDS
            ).onErrorResumeNext { error ->
                return@onErrorResumeNext Single.fromCallable {
                    // No-connectivity errors skip the failed UI state because they are answered
                    // with the network message and a retry, not with an invalid result.
                    if (!error.isNoConnectivityException()) {
                        taxIdView.updateUiState(false)
                    }
                }.subscribeOn(
                    uiScheduler
                ).flatMap { _ ->
                    Single.error<ResponseValidateRfc>(
                        error
                    ).delaySubscription(
                        2,
                        TimeUnit.SECONDS
                    )
                }
            }.observeOn(
                uiScheduler
            ).subscribe({ validateRfcResponse ->
                val isRfcInvalid = !validateRfcResponse.isValid
                // Each completed response counts as an attempt, valid or not. With three invalid
                // answers the count goes 1, 2, 3; the first two send the user back, and the third
                // publishes SUCCESS because allowRetry is false at 3.
                numberOfRetries++

                if (!isRfcInvalid || !allowRetry()) {
                    // The result code is SUCCESS even when the tax ID stayed invalid after the
                    // last attempt; isVerified from the response carries the actual outcome.
                    val result = TaxIdValidationResult(
                        ResultCode.SUCCESS,
                        taxId,
                        validateRfcResponse.isVerified()
                    )
                    publishResult(bus, result)
                } else {
                    // Only reached for an invalid response while attempts remain.
                    taxIdView.goBackToTaxInputFragment()
                }
            }, { error ->
                Timber.e(
                    error,
                    decodeString(
                        "",
                        29 - MotionEvent.axisFromString(""),
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 123,
                        true,
                        4 - (ViewConfiguration.getPressedStateDuration() shr 16)
                    ).intern()
                )
                // The retry lambda restarts the full chain with the same taxId and adds a new
                // disposable; numberOfRetries is not incremented here, so connectivity failures
                // never use up attempts.
                if (error.isNoConnectivityException()) {
                    taxIdView.showNoNetworkMessage {
                        validateTaxId(
                            taxId
                        )
                    }
                } else if (error.isHttpError(
                        400
                    )
                ) {
                    // An HTTP 400 counts like an invalid answer, but once the limit is reached it
                    // publishes with verified set to false instead of taking a value from a
                    // response.
                    numberOfRetries++
                    if (allowRetry()) {
                        taxIdView.goBackToTaxInputFragment()
                    } else {
                        val result = TaxIdValidationResult(
                            ResultCode.SUCCESS,
                            taxId,
                            false
                        )
                        publishResult(bus, result)
                    }
                } else {
                    // Any other error returns the user to input without counting an attempt, so
                    // such failures can repeat without limit.
                    taxIdView.goBackToTaxInputFragment()
                }
            })
        )
    }

    /**
     * True for counts 0, 1 and 2, so at most two returns to the input screen come from invalid or
     * 400 results.
     */
    private fun allowRetry() = numberOfRetries < 3

    fun destroy() {
        // After dispose, a CompositeDisposable disposes anything added later, so a validateTaxId
        // call or retry after destroy never reaches the view or the bus.
        disposables.dispose()
    }

    private companion object {
        // Seed bytes for the names of the reflectively resolved methods
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private const val DECODE_KEY = 1270198598

        /**
         * Decodes an obfuscated string: each char is shifted by [offset] and passed through a
         * reflectively loaded transform, then the result is optionally rotated and reversed.
         */
        private fun decodeString(
            encoded: String?,
            length: Int,
            offset: Int,
            reverse: Boolean,
            rotation: Int
        ): String {
            // Each character of the input is read by position up to length, so length must not
            // exceed the input's size.
            val source = encoded?.toCharArray()
            // The Approval instance carries the loop index, the current character and the rotation
            // amount between this loop and the reflective calls.
            val state = Approval()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                state.current = source!![position]
                chars[position] = (offset + state.current.code).toChar()
                val charValue = try {
                    val methods = LayoutInfo.methodCache
                    // Reflective lookups are done once per cache key and stored in the shared
                    // LayoutInfo.methodCache, so later calls skip class loading and getMethod.
                    var method = methods[-1527143316]
                    if (method == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val owner = LayoutInfo.loadClass(
                            (41960 - elapsedCpuTime.sign).toChar(),
                            2251 - View.resolveSizeAndState(0, 0, 0),
                            29 - (Process.myPid() shr 22)
                        ) as Class<*>
                        method = owner.getMethod(
                            buildMethodName(0, 1, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[-1527143316] = method
                    }
                    (method as Method).invoke(null, chars[position].code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method, so the cause is
                    // rethrown to surface the original error instead of the wrapper.
                    throw e.cause ?: e
                }
                // The reflective result replaces the offset-shifted character, so the offset is
                // applied before the keyed transform, not after it.
                chars[position] = charValue
                try {
                    val methods = LayoutInfo.methodCache
                    var method = methods[1424251102]
                    if (method == null) {
                        val owner = LayoutInfo.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            Color.green(0) + 485,
                            (KeyEvent.getMaxKeyCode() shr 16) + 29
                        ) as Class<*>
                        method = owner.getMethod(buildMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        methods[1424251102] = method
                    }
                    // Advances state.index
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation positions: for length 5 and shift 2, the first two
            // characters move to the end, so "abcde" becomes "cdeab".
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal is applied after rotation, so the two steps must stay in this order to give
            // the same output.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val position = state.index
                    reversed[position] = chars[length - position - 1]
                    try {
                        val methods = LayoutInfo.methodCache
                        var method = methods[1424251102]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = LayoutInfo.loadClass(
                                KeyEvent.normalizeMetaState(0).toChar(),
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 484,
                                29 - Color.blue(0)
                            ) as Class<*>
                            method = owner.getMethod(buildMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            methods[1424251102] = method
                        }
                        // Advances state.index
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        /** Builds a method name from [methodNameBytes]; each byte is a delta on the previous char. */
        private fun buildMethodName(count: Int, start: Int, skip: Int): String {
            // With count 0 the result has one byte, start * 3 + 98 plus position when bytes is
            // null, and the loop returns before bytes is read; larger counts add one signed delta
            // per step, read from bytes starting at position.
            var position = 4 - skip * 2
            val length = count * 3 + 1
            val bytes = methodNameBytes
            var value = start * 3 + 98
            val result = ByteArray(length)
            var index = -1
            val last = length - 1
            if (bytes == null) {
                value += position
                position++
                index = -1
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff so that values above 127 map to chars 128–255
                    // instead of becoming negative.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                value += bytes!![position]
                position++
            }
        }
    }
}
