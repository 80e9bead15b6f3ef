/*
 * Shows an intro screen where the user ticks a list of consent checkboxes and then continues, and
 * reports the outcome on IncodeWelcome's introBus. The start helper puts an ArrayList<IntroChecks>
 * into the launch Intent under a key built by decodePairs, and safeOnCreate reads the list back
 * under a key built by decodeXor. Each check's string resource becomes one row of a
 * CheckboxRecyclerViewAdapter, and row i toggles consentChecked[i]. Continue posts SUCCESS and
 * back posts USER_CANCELLED, and both then finish the activity. Both decoders map source chars to
 * result chars through methods found by reflection and cached in MethodLookup.methodCache under
 * fixed integer keys.
 */
package com.telrofen.welcome_sdk.ui.intro

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo as MethodLookup
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.ui.checkbox.CheckboxRecyclerViewAdapter
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityIntroBinding
import com.telrofen.welcome_sdk.modules.IntroChecks
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import java.lang.reflect.Method
import java.util.ArrayList

class IntroActivity : BaseActivity() {
    override val module: Modules = Modules.INTRO
    override val screenName: ScreenName = ScreenName.INTRO

    private lateinit var binding: OnboardSdkActivityIntroBinding
    /**
     * Sized in safeOnCreate to the number of checks, with index i matching adapter row i, so it
     * must be set before any row can be toggled.
     */
    private lateinit var consentChecked: BooleanArray

    /**
     * When true, the continue button stays enabled whatever is ticked. The click lambda reads this
     * field at call time, so assigning it after the adapter is built still takes effect.
     */
    private var skipCurrentValidationPhase: Boolean = false

    /**
     * Assigned before the item decoration is added, because the decoration reads it on each layout
     * pass for the top offset and the last row's bottom offset.
     */
    private var itemPadding: Int = 0

    companion object {
        private const val FIRST_MIX_KEY = '\u5b1c'
        private const val FIRST_ROUND_KEY = '\u7bd2'
        private const val SECOND_MIX_KEY = '\u102f'
        private const val SECOND_ROUND_KEY = '\u3231'
        /**
         * Xored with a round-key char and then cut by toInt().toChar(), so only the low 16 bits of
         * that xor reach the round arithmetic.
         */
        private val pairKeyMask = 0x8b3dd43dc87da944uL.toLong()
        /**
         * Read only by pairMethodName, which adds its entries one by one to a running byte value.
         */
        private val pairNameTable: ByteArray? = byteArrayOf()

        /**
         * The extra key is the decodePairs output cut to the given length and then interned, and
         * the list is stored as a Serializable extra.
         */
        @JvmStatic
        fun start(
            context: Context,
            introChecks: ArrayList<IntroChecks>
        ) = context.startActivity(
            Intent(context, IntroActivity::class.java).putExtra(
                decodePairs("", 16 - TextUtils.indexOf("", "", 0, 0)).intern(), introChecks
            )
        )

        // Decodes an obfuscated string two chars at a time through reflectively resolved round functions.
        private fun decodePairs(source: String, length: Int): String {
            // Works on chars two at a time: chars[position + 1] is always read, so a source of odd
            // length throws ArrayIndexOutOfBoundsException on its last pair.
            val chars = source.toCharArray()
            val state = DecodeState()
            val result = CharArray(chars.size)
            state.position = 0
            val pair = CharArray(2)
            while (state.position < chars.size) {
                var position = state.position
                pair[0] = chars[position]
                position++
                pair[1] = chars[position]
                var round = 0
                // The running sum changes after each of the 16 rounds. Both halves of a round fold
                // it into their mix value.
                var sum = 58224
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (FIRST_MIX_KEY.code.toLong() xor pairKeyMask).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val first: Char
                    try {
                        val cache = MethodLookup.methodCache
                        // On a cache miss the owning class is resolved and the four-Int method is
                        // stored under 693029573. Both halves of the round share that key, so
                        // whichever half runs first fills the cache for the other.
                        var mixer = cache.get(693029573)
                        if (mixer == null) {
                            val owner = MethodLookup.resolveClass(
                                (31626 - KeyEvent.keyCodeFromString("")).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 686,
                                66 - SystemClock.uptimeMillis().compareTo(0L)
                            ) as Class<*>
                            mixer = owner.getMethod(
                                pairMethodName(-1, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(693029573, mixer)
                        }
                        first = (mixer as Method).invoke(null, right.code, mixed, shifted, FIRST_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, otherwise the throwable itself, so
                        // a failure inside the invoked method surfaces as its own exception rather
                        // than as InvocationTargetException.
                        throw e.cause ?: e
                    }
                    pair[1] = first
                    val other = pair[0]
                    val mixedAgain = (first.code + sum) xor
                        ((first.code shl 4) + (SECOND_MIX_KEY.code.toLong() xor pairKeyMask).toInt().toChar().code)
                    val shiftedAgain = first.code ushr 5
                    val second: Char
                    try {
                        val cache = MethodLookup.methodCache
                        var mixer = cache.get(693029573)
                        if (mixer == null) {
                            val owner = MethodLookup.resolveClass(
                                ((ViewConfiguration.getTouchSlop() shr 8) + 31626).toChar(),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 686,
                                65 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            mixer = owner.getMethod(
                                pairMethodName(-1, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache.put(693029573, mixer)
                        }
                        second = (mixer as Method).invoke(null, other.code, mixedAgain, shiftedAgain, SECOND_ROUND_KEY.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    // Over 16 rounds sum falls by 16 × 40503 = 648048, from 58224 to -589824. This
                    // is plain Int arithmetic with no bound check.
                    sum -= 40503
                    round++
                }
                // The finished pair is written back at the same two indexes it was read from, so
                // the result keeps the source order.
                val target = state.position
                result[target] = pair[0]
                result[target + 1] = pair[1]
                try {
                    val cache = MethodLookup.methodCache
                    // The loop exits only when this reflective call advances state.position. The
                    // local position variable is never written back.
                    var advance = cache.get(1611344572)
                    if (advance == null) {
                        advance = (MethodLookup.resolveClass(
                            (31652 - TextUtils.indexOf("", "", 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 339,
                            KeyEvent.getModifierMetaStateMask().toByte() + 79
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(1611344572, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars. A length larger than the source size makes the
            // String constructor throw.
            return String(result, 0, length)
        }

        // Builds a reflective method name from the pair name table.
        private fun pairMethodName(offsetSeed: Int, lengthSeed: Int, base: Int): String {
            // With the arguments (-1, 0, 0) used here, length is 1 and last is 0, so the loop
            // stores one byte and returns before the table is indexed.
            val length = lengthSeed * 4 + 1
            val table = pairNameTable
            var offset = offsetSeed + 4
            var value = 109 - base * 3
            val bytes = ByteArray(length)
            val last = length - 1
            var index = 0
            // A null table replaces the starting value with offset + last.
            if (table == null) {
                value = offset + last
            }
            while (true) {
                bytes[index] = value.toByte()
                // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars as
                // the array has bytes.
                if (index == last) return String(bytes, Charsets.ISO_8859_1)
                offset++
                index++
                value += table!![offset]
            }
        }
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // The binding must be inflated before setContentView and before any of its views are used
        // below.
        binding = OnboardSdkActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventUtils.sendEvent(repo, Event.INTRO, module)

        val userConsentChecks = intent.getSerializableExtra(
            decodeXor("", 14081 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern()
        ) as ArrayList<IntroChecks>?
        val checks = userConsentChecks ?: ArrayList()
        consentChecked = BooleanArray(checks.size)
        consentChecked.fill(false)

        // map keeps the order of the checks, so label i and consentChecked[i] refer to the same
        // check.
        val items = checks.map {
            resources.getString(it.introCheckResId)
        }.toTypedArray()

        itemPadding = resources.getDimensionPixelSize(R.dimen.onboard_sdk_user_consent_list_item_top_padding)
        binding.checksList.setHasFixedSize(true)
        binding.checksList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = itemPadding
                // Only the row whose adapter position equals the last index also gets bottom
                // padding.
                if (parent.getChildAdapterPosition(view) == items.size - 1) outRect.bottom = itemPadding
            }
        })
        binding.checksList.apply {
            adapter = CheckboxRecyclerViewAdapter(items) { _, i ->
                consentChecked[i] = !consentChecked[i]
                // For example, with three checks, ticking two leaves the button disabled. Ticking
                // the third enables it, and unticking any one disables it again.
                binding.continueButton.isEnabled =
                    if (!skipCurrentValidationPhase) allConsentsGiven() else true
            }
        }
        // Sets the initial button state. Later toggles recompute it in the adapter callback.
        skipCurrentValidationPhase = IncodeWelcome.getInstance().internalConfig.isIntroAllowContinueWithoutConsent
        binding.continueButton.isEnabled = skipCurrentValidationPhase
        binding.continueButton.setOnClickListener {
            onContinue()
        }
    }

    override fun onBackPressed() {
        // The lambda sends the close event, posts USER_CANCELLED and finishes, but only if
        // handleExit calls it.
        handleExit { _, _ ->
            EventUtils.sendEvent(repo, Event.CLOSE_INTRO, module)
            IncodeWelcome.getInstance().introBus.onNext(ResultCode.USER_CANCELLED)
            finish()
        }
    }

    private fun onContinue() {
        // Runs before the result is posted so a second tap cannot post SUCCESS twice. The result
        // is posted before finish().
        binding.continueButton.preventDoubleClick()
        EventUtils.sendContinueEvent(repo, this)
        IncodeWelcome.getInstance().introBus.onNext(ResultCode.SUCCESS)
        finish()
    }

    /**
     * all returns true for an empty array.
     */
    private fun allConsentsGiven() = consentChecked.all { it }
}

private const val CHAR_CIPHER_SEED = -4401864589607487634L
private const val CHAR_CIPHER_MASK = 0x69eac8bf1b30c788L
/**
 * Read only by methodName, which adds its entries to a running byte value.
 */
private val methodNameTable: ByteArray? = byteArrayOf()

// Decodes an obfuscated string; each char is unmasked through reflectively resolved helpers.
private fun decodeXor(source: String, key: Int): String {
    val chars = source.toCharArray()
    val state = DecodeState()
    // state.key must be set before the first pass, because the unmask method receives state on
    // every call.
    state.key = key
    val length = chars.size
    val values = LongArray(length)
    state.position = 0
    // The first pass stores one Long per char. It relies on the reflective advance method to move
    // state.position, because nothing else in the loop changes it.
    while (state.position < chars.size) {
        val position = state.position
        val value: Long
        try {
            val cache = MethodLookup.methodCache
            var unmask = cache.get(-1413310844)
            if (unmask == null) {
                val owner = MethodLookup.resolveClass(
                    (TextUtils.indexOf("", '0', 0, 0) + 58457).toChar(),
                    2310 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (Process.myTid() shr 22) + 57
                ) as Class<*>
                unmask = owner.getMethod(
                    methodName(0, 0, 1),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                cache.put(-1413310844, unmask)
            }
            // The method is called with the char code and state passed twice, and its Long result
            // is cast.
            value = (unmask as Method).invoke(null, chars[position].code, state, state) as Long
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        values[position] = value xor (CHAR_CIPHER_SEED xor CHAR_CIPHER_MASK)
        try {
            val cache = MethodLookup.methodCache
            var advance = cache.get(-1341534857)
            if (advance == null) {
                val owner = MethodLookup.resolveClass(
                    (TextUtils.indexOf("", "", 0) + 46424).toChar(),
                    2279 - ImageFormat.getBitsPerPixel(0),
                    (KeyEvent.getMaxKeyCode() shr 16) + 30
                ) as Class<*>
                // The two call sites of methodName differ only in base, which shifts the single
                // byte of the name by one, so unmask and advance get different names.
                advance = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                cache.put(-1341534857, advance)
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass starts again at position 0. It narrows each Long to Int and then to Char,
    // keeping the low 16 bits.
    val result = CharArray(length)
    state.position = 0
    while (state.position < chars.size) {
        val position = state.position
        result[position] = values[position].toInt().toChar()
        try {
            val cache = MethodLookup.methodCache
            // This lookup shares cache key -1341534857 with the first pass, so the method resolved
            // there is normally reused here.
            var advance = cache.get(-1341534857)
            if (advance == null) {
                val owner = MethodLookup.resolveClass(
                    (TextUtils.getOffsetAfter("", 0) + 46424).toChar(),
                    View.resolveSizeAndState(0, 0, 0) + 2280,
                    Gravity.getAbsoluteGravity(0, 0) + 30
                ) as Class<*>
                advance = owner.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                cache.put(-1341534857, advance)
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(result)
}

// Builds a reflective method name from the method name table.
private fun methodName(offsetSeed: Int, lengthSeed: Int, base: Int): String {
    // The calls in this file pass lengthSeed 0, so length is 1 and one byte is returned before the
    // table is read.
    val length = 1 - lengthSeed * 2
    var value = base + 104
    val table = methodNameTable
    var offset = 4 - offsetSeed * 3
    val bytes = ByteArray(length)
    val last = length - 1
    var index = 0
    // With a null table, value becomes offset + last and offset moves past the first entry.
    if (table == null) {
        value = offset + last
        offset++
    }
    while (true) {
        bytes[index] = value.toByte()
        if (index == last) return String(bytes, Charsets.ISO_8859_1)
        val step = table!![offset]
        index++
        offset++
        value += step
    }
}
