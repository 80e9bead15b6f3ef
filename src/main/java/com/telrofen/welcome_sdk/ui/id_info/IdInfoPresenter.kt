/*
 * Sends OCR-read ID data to the repository and, once it is stored, publishes it as a result to the
 * SDK's ID-info bus. addOcrData runs the repository call on the IO scheduler and handles its
 * outcome on the main thread. On completion, publishModel turns the model into an IdInfoResult and
 * publishes it; on error, the view shows an error and nothing is published. The subscription is
 * held in disposables until onDestroy disposes it. Log text comes from decodeMessage, which looks
 * up its per-character transforms reflectively through a shared method cache.
 */
package com.telrofen.welcome_sdk.ui.id_info

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.IdInfoResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

private const val SUCCESS_MESSAGE_KEY = 2368894772849465573L

private const val ERROR_MESSAGE_KEY = 8419287898155734695L

private val METHOD_NAME_BYTES = byteArrayOf()

class IdInfoPresenter @Inject
constructor(

    val view: IdInfoContract.View,

    val repository: IncodeWelcomeRepository
) : BaseModulePresenter(view), IdInfoContract.Presenter {


    // Holds the repository subscription so onDestroy can cancel a call that is still running.
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        disposables.dispose()
    }


    override fun publishResult(idInfoResult: IdInfoResult) {

        // The bus comes from the IncodeWelcome singleton, and the two-argument publishResult
        // inherited from the base presenter does the posting.
        val idInfoBus = IncodeWelcome.getInstance().idInfoBus

        publishResult(idInfoBus, idInfoResult)

    }

    override fun addOcrData(
        idInfoModel: IdInfoModel,
        isSecondId: Boolean
    ) {
        disposables.add(
            repository.addOcrData(
                idInfoModel,
                isSecondId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // doOnComplete runs before the subscriber's completion callback, so the result
                    // is published before the success log line.
                    publishModel(
                        idInfoModel
                    )
                }
                .subscribe(
                    {
                        ocrSuccessListener()
                    }
                ) {
                    Timber.e(decodeMessage("", 1, ERROR_MESSAGE_KEY).intern())
                    // On failure no IdInfoResult is published; only the log and the view's error
                    // state follow.
                    view.showError()
                }
        )
    }

    private fun ocrSuccessListener() {
        Timber.d(decodeMessage("", 1, SUCCESS_MESSAGE_KEY).intern())
    }

    private fun publishModel(idInfoModel: IdInfoModel) {
        // The model's documentNumber becomes idNumber and expiryDate becomes idExpiration; the
        // other fields keep their names.
        publishResult(
            IdInfoResult(
                fullName = idInfoModel.fullName,
                address = idInfoModel.address,
                birthDate = idInfoModel.birthDate,
                sex = idInfoModel.sex,
                idNumber = idInfoModel.documentNumber,
                idExpiration = idInfoModel.expiryDate
            )
        )
    }

}

/**
 * Decodes an obfuscated log message; each character is transformed by methods
 * looked up reflectively and cached in [LayoutInfo.methodCache].
 */
private fun decodeMessage(encoded: String?, seed: Int, key: Long): String {
    val state = CipherState()
    val chars = CharCipherState.prepare(key xor 0x302514204edeeaaaL, encoded?.toCharArray(), seed)
    // The first four chars are a prefix that keys every later char, so decoding starts at index 4.
    state.index = 4
    while (state.index < chars.size) {
        val position = state.index
        // offset is the zero-based position within the output, e.g. 0 at index 4.
        state.offset = position - 4
        // Each char is XORed with one of the four prefix chars, cycling by position; index 9 uses
        // chars[1].
        val mixed = (chars[position].code xor chars[position % 4].code).toLong()
        val offset = state.offset.toLong()
        try {
            val cache = LayoutInfo.methodCache
            // Each reflective method is looked up only on the first cache miss and reused
            // afterwards under its integer key.
            var transform = cache[691594898]
            if (transform == null) {
                val owner = LayoutInfo.loadClass(53942.toChar(), 751, 65) as Class<*>
                val longType = Long::class.javaPrimitiveType
                transform = owner.getMethod(methodName(1, 0, 0), longType, longType, longType)
                cache[691594898] = transform
            }
            chars[position] = (transform as Method).invoke(null, mixed, offset, key) as Char
            // The loop body never changes state.index itself, so the loop can only move on through
            // this reflective call.
            var advance = cache[-252687825]
            if (advance == null) {
                val owner = LayoutInfo.loadClass(0.toChar(), 3208, 31) as Class<*>
                advance = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                cache[-252687825] = advance
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Method.invoke wraps a thrown exception in InvocationTargetException, so rethrowing
            // its cause surfaces the original error.
            throw e.cause ?: e
        }
    }
    // The four-char prefix is dropped from the returned text.
    return String(chars, 4, chars.size - 4)
}

/** Builds the name of a reflectively looked-up method from [METHOD_NAME_BYTES]. */
private fun methodName(start: Byte, lengthSeed: Byte, offsetSeed: Short): String {
    var offset = 4 - offsetSeed * 3
    var value = start + 115
    // With lengthSeed 0 the length is 1, so the loop returns after its first byte without reading
    // the byte table.
    val length = 1 - lengthSeed * 2
    val bytes = ByteArray(length)
    var count = 0
    while (true) {
        bytes[count++] = value.toByte()
        if (count == length) {
            // Each byte becomes the low half of a char, as String(byte[], 0) does.
            return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
        }
        // Each further byte adds the next table entry to the running value, starting at offset 4 -
        // offsetSeed * 3.
        value += METHOD_NAME_BYTES[offset++]
    }
}
