/*
 * Runs the antifraud check through the repository on an IO thread and delivers the outcome on the
 * main thread to the antifraud bus held by the IncodeWelcome singleton. A response becomes a
 * SUCCESS AntifraudResult carrying the response's result. Connectivity failures show a no-network
 * message whose action starts the check again, and any other error is logged and published as
 * ERROR. All subscriptions live in one CompositeDisposable that onDestroy disposes. A private
 * companion builds the log text at run time by transforming a char buffer through methods looked
 * up reflectively and cached in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.ui.antifraud

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration

import io.reactivex.disposables.CompositeDisposable

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud
import com.telrofen.welcome_sdk.results.AntifraudResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Method
import java.net.UnknownHostException

import timber.log.Timber

class AntifraudPresenter(
    private val repository: IncodeWelcomeRepository,
    private val view: AntifraudContract.View
) : BaseModulePresenter(view), AntifraudContract.Presenter {

    /**
     * Holds every subscription processAntifraud starts, retries included, so one dispose cancels
     * them all; RxJava disposes anything added after that at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        // Stops pending requests from calling back into the view or publishing once the screen is
        // torn down.
        disposables.dispose()
    }

    override fun processAntifraud() {
        // Each call adds a new subscription, and nothing here merges concurrent calls, so two
        // calls run two requests.
        disposables.add(
            repository.processAntifraud()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: ResponseAntifraud ->
                    publishResult(
                        AntifraudResult(
                            ResultCode.SUCCESS,
                            response.result
                        )
                    )
                }, { t ->
                    when (t) {
                        is NoConnectivityException, is UnknownHostException -> view.showNoNetworkMessage {
                            // The retry re-enters this method, adding a fresh subscription to the
                            // same disposables.
                            processAntifraud()
                        }
                        else -> {
                            // Only errors other than the two network types reach here; the seed
                            // passed to decode is the touch slop shifted right by 8 bits.
                            Timber.d(t, decode("", ViewConfiguration.getTouchSlop() shr 8).intern())
                            publishResult(AntifraudResult(ResultCode.ERROR))
                        }
                    }
                })
        )
    }

    /**
     * Sends the result through the base-class publisher on the SDK-wide antifraud bus, so whoever
     * observes that bus receives it.
     */
    fun publishResult(result: AntifraudResult) {
        publishResult(IncodeWelcome.getInstance().antifraudBus, result)
    }

    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val decodeKey: Long = 7123189199918020064L

        // Decodes an encoded string, resolving the decoding steps reflectively and caching the methods in LayoutInfo.
        private fun decode(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            val cursor = DecodeCursor()
            val buffer = CharCipherState.prepare(decodeKey xor 0x302514204edeeaaaL, chars, seed)
            // The first four buffer chars act as a rolling key: each later char is xored with
            // buffer[position % 4] before the transform, so position 9 mixes with buffer[1], and
            // the returned string leaves those four out.
            cursor.index = 4
            while (true) {
                val position = cursor.index
                if (position >= buffer.size) {
                    break
                }
                // The offset is the zero-based index in the output; position 4 gives 0.
                cursor.offset = position - 4
                val mixed = (buffer[position].code xor buffer[position % 4].code).toLong()
                val offset = (position - 4).toLong()
                val key = decodeKey
                try {
                    val methodCache = LayoutInfo.methodCache
                    // Each method is resolved once and then read back from the shared cache under
                    // a fixed integer key.
                    var charMethod = methodCache[691594898]
                    if (charMethod == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holder = LayoutInfo.resolveClass(
                            (Drawable.resolveOpacity(0, 0) + 53942).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 751,
                            65 - Color.alpha(0)
                        ) as Class<*>
                        val first = nameTable!![2]
                        val negated = (-first).toByte()
                        val name = methodName(first.toInt(), negated.toInt(), (negated + 1).toByte().toInt())
                        charMethod = holder.getMethod(name, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        methodCache[691594898] = charMethod
                    }
                    // The looked-up method is called statically with the mixed value, the output
                    // offset and the key, and its char overwrites the buffer slot in place.
                    buffer[position] = (charMethod as Method).invoke(null, mixed, offset, key) as Char

                    var stepMethod = methodCache[-252687825]
                    if (stepMethod == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = LayoutInfo.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            3208 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            31 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>
                        val first = nameTable!![2]
                        val negated = (-first).toByte()
                        val name = methodName((first - 1).toByte().toInt(), negated.toInt(), (negated + 1).toByte().toInt())
                        stepMethod = holder.getMethod(name, Any::class.java, Any::class.java)
                        methodCache[-252687825] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException, so rethrowing
                    // its cause surfaces the original exception.
                    throw e.cause ?: e
                }
            }
            return String(buffer, 4, buffer.size - 4)
        }

        // Builds a reflective method name from the name table.
        private fun methodName(start: Int, offset: Int, lengthSeed: Int): String {
            // The output length is 1 - 4 * lengthSeed; a lengthSeed of -2 gives 9 bytes.
            val length = 1 - lengthSeed * 4
            var index = offset + 4
            val table = nameTable
            // Each byte after the first adds the next table entry to the running value; index is
            // incremented before each read, so the first entry read is table[offset + 5].
            var value = start + 115
            val out = ByteArray(length)
            if (table == null) {
                value += length
            }
            var written = 0
            while (true) {
                val next = written + 1
                out[written] = value.toByte()
                index++
                if (next == length) {
                    // Bytes are widened as unsigned, so a stored -1 becomes char 255.
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value += table!![index]
                written = next
            }
        }
    }
}
