/*
 * Holds the state of a phone-number form field and updates it as the user types and submits. Typed
 * text is parsed with libphonenumber, using countryCode as the default region, and the resulting
 * region code is matched against countryList to set countryIso2. Submission re-parses the stored
 * answer and either emits a SUBMIT action or sets showError. Fixed strings, such as the initial
 * answer and the log prefixes, come from the companion-object decoder, which resolves its helper
 * methods reflectively and caches them in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.CountryIso2
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.ActionEvent
import com.telrofen.welcome_sdk.ui.dynamic_forms.state.FormsPhoneInputUiState

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

import java.lang.reflect.Method

import timber.log.Timber

class FormsPhoneInputViewModel(
    uiState: FormsPhoneInputUiState,
    private val countryList: List<CountryIso2>,
    private val phoneNumberUtil: PhoneNumberUtil,
    private val countryCode: String
) : BaseFormsViewModel<FormsPhoneInputUiState>(uiState) {

    init {
        // Replaces the answer from the incoming uiState with a decoded string before any input
        // arrives.
        _state.value = _state.value.copy(
            answer = decodeString("", ExpandableListView.getPackedPositionChild(0L) + 31470).intern()
        )
    }

    private fun parsePhoneNumber(value: String): String? {
        return try {
            // The countryCode region applies only when the value lacks an international prefix; a
            // leading plus sign overrides it.
            val phoneNumber = phoneNumberUtil.parse(value, countryCode)
            // Maps the parsed calling code back to a region code, for example calling code 44
            // gives "GB".
            phoneNumberUtil.getRegionCodeForCountryCode(phoneNumber.countryCode)
        } catch (e: NumberParseException) {
            Timber.d(decodeString("", (ViewConfiguration.getTapTimeout() shr 16) + 17377).intern() + e)
            // Unparseable text yields null, so getCountryIso2 returns null and onTextChanged
            // clears countryIso2.
            null
        }
    }

    private fun isPhoneValid(): Boolean {
        return try {
            val phoneNumber = phoneNumberUtil.parse(_state.value.answer, countryCode)
            // isValidNumber also checks length and prefix against the region metadata, so a number
            // can parse yet still be invalid.
            phoneNumberUtil.isValidNumber(phoneNumber)
        } catch (e: NumberParseException) {
            Timber.d(decodeString("", 17377 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).intern() + e)
            // A parse failure counts as invalid, so onButtonClicked shows the error instead of
            // throwing.
            false
        }
    }


    private fun getCountryIso2(value: String): String? {
        // Compares the parsed region code with the string that CountryIso2.dispatch returns for
        // each entry, and takes the isoCode of the first match; the result is null if parsing
        // fails or no entry matches.
        return parsePhoneNumber(value)?.let { phoneWithoutCountryCode ->
            countryList.firstOrNull {
                (CountryIso2.dispatch(arrayOf<Any?>(it), -92140887, 92140887, System.identityHashCode(it)) as String?) ==
                    phoneWithoutCountryCode
            }?.isoCode()
        }
    }

    fun onTextChanged(value: String) {
        // Empty input is stored as a decoded fallback, but getCountryIso2 still receives the raw
        // value.
        val answer = value.ifEmpty { decodeString("", AndroidCharacter.getMirror('0').code + 44749).intern() }

        // Every edit clears showError, so an error stays visible only until the user types again.
        _state.value = _state.value.copy(
            answer = answer,
            countryIso2 = getCountryIso2(value),
            showError = false
        )
    }

    fun onButtonClicked() {
        // Validation uses the stored answer, which is the decoded fallback when the field was
        // emptied.
        if (isPhoneValid()) {
            _state.value = _state.value.copy(actionEvent = ActionEvent.SUBMIT)
            return
        }

        // An invalid number leaves actionEvent unchanged and only raises the error flag.
        _state.value = _state.value.copy(showError = true)
    }

    companion object {
        private const val DECODE_KEY = 8655165600106182094L

        private val methodNameBytes = byteArrayOf()

        // Decodes an obfuscated string; the per-character steps are resolved reflectively through LayoutInfo.
        private fun decodeString(encoded: String, key: Int): String {
            val chars = encoded.toCharArray()
            val state = DecodeState()
            state.key = key
            // The first pass turns each char code into a masked Long through a reflective helper
            // that shares state; the second pass narrows each Long to a Char. Both loops end only
            // because advanceIndex moves state.index forward.
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                val mixed = try {
                    val methods = LayoutInfo.methodCache
                    // The helper is looked up once and cached under a fixed key; later calls reuse
                    // the cached Method.
                    var method = methods[-1413310844]
                    if (method == null) {
                        val cls = LayoutInfo.resolveClass(
                            (58455 - TextUtils.lastIndexOf("", '0')).toChar(),
                            -16774906 - Color.rgb(0, 0, 0),
                            Color.argb(0, 0, 0, 0) + 57
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeMethodName(0, 0, -1),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        methods[-1413310844] = method
                    }
                    (method as Method).invoke(null, chars[index].code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps helper exceptions, so rethrowing the cause surfaces the
                    // helper's own error.
                    throw e.cause ?: e
                }
                values[index] = mixed xor (DECODE_KEY xor 0x69eac8bf1b30c788L)
                advanceIndex(state)
            }

            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt keeps the low 32 bits and toChar keeps the low 16.
                result[index] = values[index].toInt().toChar()
                advanceIndex(state)
            }
            return String(result)
        }

        // Moves the decode state to the next character.
        private fun advanceIndex(state: DecodeState) {
            try {
                val methods = LayoutInfo.methodCache
                // Uses the same lazy cache pattern as decodeString, under a separate key.
                var method = methods[-1341534857]
                if (method == null) {
                    val cls = LayoutInfo.resolveClass(
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 46424).toChar(),
                        2280 - (ViewConfiguration.getTapTimeout() shr 16),
                        Color.argb(0, 0, 0, 0) + 30
                    ) as Class<*>
                    method = cls.getMethod(decodeMethodName(0, 1, -1), Any::class.java, Any::class.java)
                    methods[-1341534857] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively called method from methodNameBytes.
        private fun decodeMethodName(first: Byte, second: Byte, third: Byte): String {
            var position = third + 4
            var current = 105 - second
            val source = methodNameBytes
            // With first equal to 0 the length is 1, so the loop writes one byte and breaks before
            // reading source; for example, second set to 1 gives the byte 104.
            val length = first * 3 + 1
            val result = ByteArray(length)
            val last = length - 1
            var index = 0
            while (true) {
                // Position advances before each read, so the second char draws on source[third +
                // 5].
                position++
                result[index] = current.toByte()
                if (index == last) {
                    break
                }
                index++
                current = -source[position] + current
            }
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
        }
    }

}
