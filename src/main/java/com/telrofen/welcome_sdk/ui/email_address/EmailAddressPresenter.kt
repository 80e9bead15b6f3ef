/*
 * Handles the email step: in capture-only mode it publishes a success result at once; otherwise it
 * sends the address through the repository on an IO thread and handles the outcome on the main
 * thread. A successful response either hands the address to the listener for a one-time-code step
 * or publishes success on the shared result bus. A lost connection offers a retry, and any other
 * error publishes an error result. All subscriptions sit in one container that onDestroy disposes,
 * and a private companion rebuilds log text from character tables using reflectively resolved
 * methods cached by integer key.
 */
package com.telrofen.welcome_sdk.ui.email_address

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.reactivex.disposables.CompositeDisposable
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import com.telrofen.welcome_sdk.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.lang.reflect.Method
import timber.log.Timber

class EmailAddressPresenter(
    private val incodeWelcomeRepository: IncodeWelcomeRepository,
    private val emailAddressBus: Subject<EmailAddressResult>,
    private val listener: EmailAddressFragment.Listener,
    private val view: EmailAddressContract.View,
    private val isCaptureOnlyMode: Boolean,
    private val isOtpVerificationEnabled: Boolean,
) : BaseModulePresenter(view), BasePresenter {

    /**
     * Collects every repository subscription made by submitEmail, so a single dispose call ends
     * them all.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // A disposed container disposes anything added later at once, so a submitEmail after
        // destroy never reaches the view.
        disposables.dispose()
    }

    fun submitEmail(email: String) {
        // Disabled before branching so a second tap cannot send twice; the capture-only path
        // returns without turning it back on.
        view.enableContinueButton(false)

        // Capture-only mode never calls the repository; the typed address is the result.
        if (isCaptureOnlyMode) {
            publishResult(EmailAddressResult(ResultCode.SUCCESS, email = email))
            return
        }

        disposables.add(
            incodeWelcomeRepository.addEmail(email, isOtpVerificationEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.enableContinueButton(true) }
                .subscribe(
                    { responseSuccess ->
                        if (responseSuccess.isSuccess) {
                            // Reached only when isSuccess is true; a false response publishes
                            // nothing, and the user only gets the button back through doFinally.
                            if (isOtpVerificationEnabled) {
                                // The listener takes over the one-time-code flow, so no result
                                // goes to the bus on this path.
                                listener.onEmailProvidedOtpRequired(email)
                            } else {
                                publishResult(EmailAddressResult(ResultCode.SUCCESS, email = email))
                            }
                        }
                    },
                    { e ->
                        if (e.isNoConnectivityException()) {
                            Timber.e(e, decodeText(intArrayOf(), false, "").intern())
                            // The retry callback calls submitEmail again with the same address,
                            // which disables the button again and adds a fresh subscription.
                            view.showNoNetworkMessage { submitEmail(email) }
                        } else {
                            Timber.e(e, decodeText(intArrayOf(), true, "").intern())
                            // Every error that is not a connectivity failure ends the step with an
                            // ERROR result carrying the throwable.
                            publishResult(EmailAddressResult(ResultCode.ERROR, error = e))
                        }
                    },
                ),
        )
    }

    private fun publishResult(result: EmailAddressResult) {
        // Passes this presenter's bus to the base class helper, so callers only supply the result.
        publishResult(emailAddressBus, result)
    }

    private companion object {
        private val encodedChars: CharArray? = charArrayOf()
        private val encodedNameBytes: ByteArray? = byteArrayOf()

        // Rebuilds a text from the encoded character table; params holds start, length, shift and rotation.
        private fun decodeText(params: IntArray, reverse: Boolean, mask: String?): String {
            val maskBytes = mask?.toByteArray(charset(""))
            // The index field of this object serves as the loop counter, and the reflective call
            // in the mask loop advances it.
            val cursor = PreviewView()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            var source = encodedChars
            if (source != null) {
                val decoded = CharArray(source.size)
                for (index in source.indices) {
                    // Each table character is mapped through a one-argument method resolved under
                    // this key, and the mapped table replaces the source for every later step.
                    decoded[index] = invokeCached(-1648292243, source[index].code) {
                        (LayoutInfo.resolveClass(
                            (3931 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 152,
                            Color.red(0) + 56,
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    } as Char
                }
                source = decoded
            }

            var chars = CharArray(length)
            // Takes the window of length characters beginning at start.
            System.arraycopy(source, start, chars, 0, length)

            if (maskBytes != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    // A mask byte of 1 selects one two-argument method and any other byte selects
                    // another. Both also receive the previous output character, so each result
                    // depends on the one before it.
                    if (maskBytes[position] == 1.toByte()) {
                        masked[position] = invokeCached(802804090, chars[position].code, previous.code) {
                            (LayoutInfo.resolveClass(
                                (51218 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                                2926 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                30 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            ) as Class<*>).getMethod(
                                decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                        } as Char
                    } else {
                        masked[position] = invokeCached(1644169121, chars[position].code, previous.code) {
                            (LayoutInfo.resolveClass(
                                (-1 - Process.getGidForName("")).toChar(),
                                208 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                37 - TextUtils.indexOf("", '0'),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        } as Char
                    }
                    // Keeps this output character as the input to the next position.
                    previous = masked[cursor.index]
                    // This call is the only thing that moves the cursor in this loop, so the loop
                    // relies on it to advance.
                    invokeCached(1436091114, cursor, cursor) {
                        (LayoutInfo.resolveClass(
                            (TextUtils.indexOf("", "", 0) + 43922).toChar(),
                            (ViewConfiguration.getTouchSlop() shr 8) + 2822,
                            View.MeasureSpec.getMode(0) + 30,
                        ) as Class<*>).getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                    }
                }
                chars = masked
            }

            // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
            // gives split 3: "ab" moves to positions 3–4 and "cde" to positions 0–2, giving
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }

            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Lowers each character code by shift; with shift 3, 'd' becomes 'a'.
                    chars[cursor.index] = chars[cursor.index] - shift
                    cursor.index++
                }
            }

            return String(chars)
        }

        // Looks up a cached reflective method, resolving and caching it on first use, and calls it statically.
        private fun invokeCached(key: Int, vararg args: Any?, resolve: () -> Method): Any? {
            try {
                val cache = LayoutInfo.methodCache
                // Entries are keyed by the integer alone, so resolve runs only on the first miss
                // for a key.
                var method = cache[key]
                if (method == null) {
                    method = resolve()
                    cache[key] = method
                }
                // A null receiver means the resolved method is called as a static method.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the callee, so the cause is rethrown to
                // surface the original; a throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Rebuilds a method name from the encoded byte table as a chain of differences.
        private fun decodeName(length: Short, first: Byte, offset: Byte): String {
            val bytes = encodedNameBytes
            // The start value is 122 minus 51 per first, so first 0 gives 122 and first 1 gives
            // 71; the table position starts at 4 minus 3 per offset.
            var value = 122 - first * 51
            var position = 4 - offset * 3
            // For example, length 0 gives size 1, so the loop below never runs and the name is
            // only the start byte.
            val size = length * 3 + 1
            val result = ByteArray(size)
            val last = size - 1
            if (bytes == null) {
                // Without a table, the start value and position are reset from the output size
                // instead.
                value = -last + position
                position++
            }
            var index = 0
            result[index] = value.toByte()
            while (index != last) {
                val delta = bytes!![position]
                position++
                index++
                value = -delta + value
                result[index] = value.toByte()
            }
            // ISO-8859-1 turns each byte into exactly one character in the 0–255 range.
            return String(result, Charsets.ISO_8859_1)
        }
    }
}
