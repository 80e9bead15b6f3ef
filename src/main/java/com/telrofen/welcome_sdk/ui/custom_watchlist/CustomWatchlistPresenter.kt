/*
 * Runs the custom watchlist check on an IO thread and reports a success or error result to the
 * view on the main thread; publishResult forwards a result to the SDK singleton's custom watchlist
 * bus. The subscription is held in a CompositeDisposable, so onDestroy cancels any check still
 * running. On failure, the log message comes from decrypt in the companion object. decrypt runs
 * each two-char block through 16 rounds of a method looked up by reflection, and caches the
 * methods it finds in a shared map under integer keys.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist

import android.os.Process
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.isLayoutRequested
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.disposables.CompositeDisposable
import java.lang.reflect.Method
import javax.inject.Inject
import timber.log.Timber

class CustomWatchlistPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: CustomWatchlistContract.View
) : BaseModulePresenter(view), CustomWatchlistContract.Presenter {

    /**
     * Holds the running subscription so onDestroy can cancel it; a disposable added after dispose
     * is disposed at once.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processCustomWatchlist() {
        // The repository call runs on the IO scheduler, and its result is observed on the main
        // thread because the callbacks touch the view.
        disposables.add(repository.processCustomWatchlist()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // The code is SUCCESS whenever the call completes; whether the check passed
                    // travels in value.
                    view.onCustomWatchlistProcessed(
                        CustomWatchlistResult(
                            resultCode = ResultCode.SUCCESS,
                            value = it.isSuccess
                        )
                    )
                },
                {
                    Timber.d(it, decrypt("", (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 33).intern())
                    // An error result carries no value, only the ERROR code.
                    view.onCustomWatchlistProcessed(
                        CustomWatchlistResult(
                            resultCode = ResultCode.ERROR
                        )
                    )
                }))
    }

    override fun publishResult(result: CustomWatchlistResult) {
        publishResult(IncodeWelcome.getInstance().customWatchlistBus, result)
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()

        /**
         * These keys are mixed into each decrypt round, either XORed with KEY_MASK or passed
         * straight to the reflected method.
         */
        private const val FIRST_EXTRA_KEY = '\u55fe'
        private const val SECOND_SHIFT_KEY = '\ue4ff'
        private const val FIRST_SHIFT_KEY = '\u7e55'
        private const val SECOND_EXTRA_KEY = '\ud6fa'
        private val KEY_MASK = 0x8b3dd43dc87da944uL.toLong()

        // Rethrows the cause of a failed reflective call, or the failure itself.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflection wraps an exception thrown inside the invoked method, so the cause is
                // rethrown to surface that original exception.
                throw e.cause ?: e
            }

        // Builds a reflected method name from a seed and the step bytes.
        private fun decodeName(count: Short, offset: Byte, start: Short): String {
            // The output has count*2+1 bytes. The first byte comes from the start seed, and each
            // later byte adds the next step byte from nameBytes, read from offset*2+4 onward; with
            // count 0 the length is 1, so no step byte is read.
            var value = 109 - start * 3
            var index = offset * 2 + 4
            val length = count * 2 + 1
            val source = nameBytes
            val out = ByteArray(length)
            var position = 0
            // A null source shifts both the read index and the seed.
            if (source == null) {
                index++
                value += length
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = source!![index]
                index++
                position = next
                value += step
            }
        }

        // Looks up, and caches, the SDK's reflective round function.
        private fun roundMethod(): Method {
            // The map is shared across lookups; the method is resolved once and then reused under
            // this key.
            val cache = LayoutInfo.isDuplicateParentStateEnabled
            var method = cache[693029573]
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val owner = LayoutInfo.CipherOutputStream(
                    (View.combineMeasuredStates(0, 0) + 31626).toChar(),
                    KeyEvent.getDeadChar(0, 0) + 686,
                    66 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                ) as Class<*>
                val intType = Int::class.javaPrimitiveType
                // The looked-up method takes four int parameters, matching the four values decrypt
                // passes per round.
                method = owner.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                cache[693029573] = method
            }
            return method as Method
        }

        // Decodes an obfuscated string in two-char blocks of 16 reflective rounds each.
        private fun decrypt(encrypted: String, length: Int): String {
            val source = encrypted.toCharArray()
            val state = isLayoutRequested()
            val output = CharArray(source.size)
            state.cancel = 0
            val block = CharArray(2)
            // state.cancel marks the current block's start. The shown code only sets it to zero;
            // state is handed to the reflected call at the end of each block.
            while (state.cancel < source.size) {
                block[0] = source[state.cancel]
                // Every block reads two chars, so the source must have even length.
                block[1] = source[state.cancel + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    // The right half is updated from the old left first; the left update then uses
                    // that new right, so swapping these steps changes the result.
                    val mixedRight = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    block[1] = unwrapping {
                        roundMethod().invoke(null, right.code, mixedRight, left.code ushr 5, FIRST_EXTRA_KEY.code) as Char
                    }
                    val newRight = block[1]
                    val mixedLeft = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    block[0] = unwrapping {
                        roundMethod().invoke(null, left.code, mixedLeft, newRight.code ushr 5, SECOND_EXTRA_KEY.code) as Char
                    }
                    sum -= 40503
                }
                val position = state.cancel
                output[position] = block[0]
                output[position + 1] = block[1]
                unwrapping {
                    val cache = LayoutInfo.isDuplicateParentStateEnabled
                    var method = cache[1611344572]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (LayoutInfo.CipherOutputStream(
                            (31653 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                            339 - (Process.myTid() shr 22),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1611344572] = method
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept, so length must not exceed the source size.
            return String(output, 0, length)
        }
    }
}
