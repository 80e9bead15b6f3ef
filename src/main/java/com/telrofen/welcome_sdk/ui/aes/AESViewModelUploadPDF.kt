/*
 * Uploads a PDF with an HTTP PUT through the view model's OkHttp client, sets the view model's
 * screen state to success or failure, and starts document downloading after a successful response.
 * Socket timeouts are retried with a growing delay, and any other error ends the upload at once.
 * Log messages are built at run time by decodeString, which transforms charTable through methods
 * looked up by reflection and cached by integer key; decodeBytes builds some of those method names
 * from keyBytes. The file-level counters are updated modulo 128 along the way, and the parity of
 * their sums picks some branches.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PreviewView

import java.lang.reflect.Method
import java.net.SocketTimeoutException

import kotlinx.coroutines.delay

import okhttp3.Request
import okhttp3.RequestBody

import timber.log.Timber

//region Upload methods

private var keyBytes: ByteArray = byteArrayOf()

private var keyShift: Int = 175

/**
 * stateCounter, stateIndex, stateTrace and stateToggle are always stored modulo 128, so they stay
 * in 0..127.
 */
private var stateCounter: Int = 0

private var stateIndex: Int = 1

private var stateTrace: Int = 0

private var stateToggle: Int = 1

/**
 * Source characters for decodeString; each call transforms the whole table and then slices out one
 * string.
 */
private var charTable: CharArray = charArrayOf()

/**
 * Uploads a PDF to the specified URL with a given request body.
 * Retries on SocketTimeoutException with exponential backoff.
 *
 * @param url The URL to upload the PDF to.
 * @param requestBody The request body containing the PDF file.
 * @param viewModel The view model whose screen state is updated.
 */
internal suspend fun uploadPdfWithRetry(
    url: String,
    requestBody: RequestBody,
    viewModel: AESViewModel
) {
    var retryCount = 0
    var backoffMultiplier = 1L
    // Only the timeout branch increments retryCount and lets the loop continue, so up to three
    // timed-out attempts are made.
    val maxRetries = 3

    stateToggle = (stateTrace + 73) % 128

    while (retryCount < maxRetries) {
        // runCatching is inline, so the return statements inside it and inside onFailure leave
        // uploadPdfWithRetry itself, not just the lambda.
        runCatching {
            val request = Request.Builder()
                .url(url)
                .put(requestBody)
                .build()

            val response = viewModel.okHttpClient.newCall(request).execute()

            // use closes the response on every path out of the block, including the early returns.
            response.use {
                if (!it.isSuccessful) {
                    viewModel.updateScreenState(AESScreenState.UploadingFailed)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), false, "", decoded)
                    Timber.e("${(decoded[0] as String).intern()}${it.message}")
                    return
                }
                val step = stateTrace + 89
                stateToggle = step % 128
                viewModel.updateScreenState(AESScreenState.UploadingSuccess)
                viewModel.startDownloadingDocuments()
                if (step % 2 != 0) {
                    return
                }
            }
            // An even counter step reports the finished upload as a failure
            throw NullPointerException()
        }.onFailure { exception ->
            val step = stateToggle + 113
            stateTrace = step % 128
            // When step is odd, the handler throws ArithmeticException out of the function before
            // it looks at the exception.
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            when (exception) {
                is SocketTimeoutException -> {
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), true, "", decoded)
                    Timber.e(exception, "${(decoded[0] as String).intern()}${retryCount}")

                    retryCount++

                    repeat(retryCount - 1) { backoffMultiplier = backoffMultiplier shl 1 }

                    // backoffMultiplier is never reset, so the shifts add up: after timeout 1 it
                    // stays 1 (1000 ms), after timeout 2 it is 2 (2000 ms), and after timeout 3 it
                    // is 8 (8000 ms), after which the loop ends.
                    val backoffTime = 1000L * backoffMultiplier

                    stateTrace = (stateToggle + 1) % 128

                    // delay suspends the coroutine instead of blocking the thread between
                    // attempts.
                    delay(backoffTime)

                    stateToggle = (stateTrace + 73) % 128
                }
                else -> {
                    viewModel.updateScreenState(AESScreenState.UploadingFailed)
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(intArrayOf(), true, "", decoded)
                    Timber.e(exception, (decoded[0] as String).intern())
                    return
                }
            }
        }
    }
    // Reached only after three timeouts, because every other path returns or throws first.
    viewModel.updateScreenState(AESScreenState.UploadingFailed)
}

/**
 * params holds offset, length, shift and rotation in that order; mask, when not null, selects one
 * of two per-character transforms for each index.
 */
private fun decodeString(
    params: IntArray,
    reverse: Boolean,
    mask: String?,
    out: Array<Any?>
) {
    val maskBytes = mask?.toByteArray(charset(""))
    // cursor.cancel serves as the loop index in every loop below this point.
    val cursor = PreviewView()

    val offset = params[0]
    val length = params[1]
    val shift = params[2]
    val rotation = params[3]

    var decrypted = charTable

    val tableStep = stateIndex + 111
    stateCounter = tableStep % 128
    val encrypted = CharArray(decrypted.size)
    // When tableStep is odd the loop starts at 1, so encrypted[0] keeps its default value.
    var position = if (tableStep % 2 != 0) 1 else 0
    try {
        while (position < decrypted.size) {
            // Each reflective method is looked up once per cache key and stored, so later calls
            // skip the getMethod lookup.
            val cache = LayoutInfo.isDuplicateParentStateEnabled
            var method = cache[-1648292243]
            if (method == null) {
                method = (LayoutInfo.CipherOutputStream(
                    (3930 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 153,
                    TextUtils.indexOf("", "") + 56
                ) as Class<*>).getMethod("", Integer.TYPE)
                cache[-1648292243] = method
            }
            encrypted[position] = (method as Method).invoke(null, decrypted[position].code) as Char
            position++
            stateCounter = (stateIndex + 91) % 128
        }
    } catch (e: Throwable) {
        // Rethrowing the cause turns an InvocationTargetException from a reflective call into the
        // exception the target method threw.
        throw e.cause ?: e
    }
    decrypted = encrypted

    val dst1 = CharArray(length)
    // Keeps only the slice from offset to offset + length; for example, offset 2 and length 3 take
    // indices 2, 3 and 4.
    decrypted.copyInto(dst1, 0, offset, offset + length)
    var output = dst1

    if (maskBytes != null) {
        val dst2 = CharArray(length)
        cursor.cancel = 0
        var last = 0.toChar()
        try {
            while (cursor.cancel < length) {
                val index = cursor.cancel
                val c1 = output[index]
                // Mask byte 1 selects one two-argument transform and any other value selects the
                // other; both also receive the previous output character, so each result depends
                // on the one before it.
                if (maskBytes[index].toInt() == 1) {
                    val cache = LayoutInfo.isDuplicateParentStateEnabled
                    var method = cache[802804090]
                    if (method == null) {
                        val owner = LayoutInfo.CipherOutputStream(
                            (TextUtils.indexOf("", '0', 0) + 51219).toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 2926,
                            31 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeBytes(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        cache[802804090] = method
                    }
                    dst2[index] = (method as Method).invoke(null, c1.code, last.code) as Char
                    stateIndex = (stateCounter + 69) % 128
                } else {
                    val cache = LayoutInfo.isDuplicateParentStateEnabled
                    var method = cache[1644169121]
                    if (method == null) {
                        val owner = LayoutInfo.CipherOutputStream(
                            (1 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
                            207 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 39
                        ) as Class<*>
                        method = owner.getMethod("", Integer.TYPE, Integer.TYPE)
                        cache[1644169121] = method
                    }
                    dst2[index] = (method as Method).invoke(null, c1.code, last.code) as Char
                }
                // The output character just written becomes the extra input for the next index.
                last = dst2[cursor.cancel]

                // Advances the cursor
                val cache = LayoutInfo.isDuplicateParentStateEnabled
                var method = cache[1436091114]
                if (method == null) {
                    val owner = LayoutInfo.CipherOutputStream(
                        (43922 - View.MeasureSpec.getMode(0)).toChar(),
                        2822 - View.getDefaultSize(0, 0),
                        31 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    decodeBytes(0, 0, 0, name)
                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                    cache[1436091114] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        output = dst2
    }

    if (rotation > 0) {
        stateIndex = (stateCounter + 1) % 128
        val temp = output.copyOf(length)
        // Rotates left by rotation: for length 5 and rotation 2, the characters at 0..4 become
        // those at 2, 3, 4, 0, 1.
        temp.copyInto(output, length - rotation, 0, rotation)
        temp.copyInto(output, 0, rotation, length - rotation + rotation)
        stateIndex = (stateCounter + 99) % 128
    }

    // Reversal runs after rotation, so the two steps are not interchangeable.
    if (reverse) {
        val rev = CharArray(length)
        cursor.cancel = 0
        while (cursor.cancel < length) {
            rev[cursor.cancel] = output[length - cursor.cancel - 1]
            cursor.cancel += 1
        }
        output = rev
    }

    if (shift > 0) {
        cursor.cancel = 0
        while (cursor.cancel < length) {
            // Subtracts shift from every character code; for example, code 100 with shift 3
            // becomes 97.
            output[cursor.cancel] = (output[cursor.cancel].code - params[2]).toChar()
            cursor.cancel += 1
        }
    }

    out[0] = String(output)
}

/**
 * Produces lengthSeed * 2 + 1 bytes: the first is startSeed * 51 + 71, and each later byte adds
 * the next keyBytes entry, starting at index 4 - base * 4, to the running sum.
 */
private fun decodeBytes(
    base: Short,
    lengthSeed: Byte,
    startSeed: Int,
    out: Array<Any?>
) {
    val storedKey = keyBytes
    var acc: Int = ((startSeed * 51) + 71)
    val size: Int = ((lengthSeed * 2) + 1)
    var index: Int = ((4 - (base * 4)))
    val result = ByteArray(size)
    val last = size - 1
    var offset = 0
    while (true) {
        result[offset] = (acc).toByte()
        // With lengthSeed 0 the loop stops after the first byte, so keyBytes is never read.
        if (offset == last) break
        val next = storedKey[index]
        offset++
        index++
        acc = (next + acc)
    }
    // ISO-8859-1 maps each byte to exactly one character, so the string length equals size.
    out[0] = String(result, charset("ISO-8859-1"))
}
//endregion
