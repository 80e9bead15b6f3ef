/*
 * Shows a document-capture tutorial screen whose continue button slides into view, either at once
 * or 2000 ms after start when the SDK config asks to wait, then launches the validation activity
 * named in the launching intent. The companion start method stores the document type and the
 * validation activity class as intent extras under keys built by decodePairString, and
 * safeOnCreate reads them back, the class under a key built by decodeString. While open, the
 * screen listens on the shared document validation bus and finishes on any result or error. Both
 * string decoders call helper methods found by reflection and keep them in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.startActivityChained
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityTutorialDocumentScanBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class TutorialDocumentScanActivity : BaseActivity() {

    /**
     * Assigned first in safeOnCreate, so onStart, onResume and the click handler can rely on it
     * being set.
     */
    private lateinit var binding: OnboardSdkActivityTutorialDocumentScanBinding

    /**
     * Holds only the validation bus subscription, which safeOnDestroy disposes.
     */
    private val disposables = CompositeDisposable()
    private lateinit var slideUpAnimation: Animation

    private val documentCaptureScreen = ScreenName.DOCUMENT_CAPTURE_TUTORIAL

    /**
     * Read from the intent in safeOnCreate; publishResult compares it by identity with
     * ADDRESS_STATEMENT.
     */
    private lateinit var documentType: DocumentType

    /**
     * Copied from the internal config; when true, scheduleContinueReveal delays the button by 2000
     * ms instead of showing it at once.
     */
    private var waitForDocumentScanTutorials = false
    /**
     * Set once validation has been launched, so onResume re-enables the button that
     * proceedToValidation disabled when the user comes back.
     */
    private var validationStarted = false
    /**
     * Null when the extra is absent; passed to startDocumentValidation unchanged.
     */
    private var validationActivityClass: Class<out BaseValidationActivity>? = null

    override val module = Modules.DOCUMENT_CAPTURE

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityTutorialDocumentScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        documentType = IntentUtils.getDocumentType(intent)
        // The extra is cast without a check, so a missing extra yields null rather than an
        // exception.
        validationActivityClass = intent.getSerializableExtra(
            decodeString("", TextUtils.getOffsetAfter("", 0)).intern()
        ) as Class<out BaseValidationActivity>?
        EventUtils.sendTutorialShownEvent(repo, this)

        // Read once here; later config changes do not affect this screen.
        waitForDocumentScanTutorials =
            IncodeWelcome.getInstance().internalConfig.isWaitForDocumentScanTutorials

        slideUpAnimation = AnimationUtils.loadAnimation(
            applicationContext,
            R.anim.onboard_sdk_slide_up
        )

        // Success and error both finish the screen, so it closes however validation ends,
        // including on the cancel result this screen publishes itself; observing on the main
        // thread keeps finish on the UI thread.
        disposables.add(
            IncodeWelcome.getInstance().documentValidationBus
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Consumer {
                        finish()
                    },
                    Consumer {
                        finish()
                    }
                )
        )

        binding.continueButton.setOnClickListener {
            proceedToValidation()
        }
    }

    override fun safeOnDestroy() {
        // Disposing first stops a late bus event from calling finish during teardown.
        disposables.dispose()
        super.safeOnDestroy()
    }


    override val screenName get() = documentCaptureScreen

    override fun onBackPressed() {
        // Only an unchained screen reports USER_CANCELLED to the bus after handleExit calls back;
        // a chained one just closes without publishing.
        if (!isChained()) {
            handleExit { _, _ ->
                publishResult(DocumentValidationResult(ResultCode.USER_CANCELLED))
                finish()
            }
        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground; revealContinue skips the animation when
        // the button is already visible, so repeats are harmless.
        scheduleContinueReveal()
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the button only after a validation launch; on the first resume it keeps
        // whatever state the layout gives it.
        if (validationStarted) {
            binding.continueButton.setEnabled(true)
        }
    }

    private fun scheduleContinueReveal() {
        if (waitForDocumentScanTutorials) {
            // The timer runs on the io scheduler, but the reveal is moved back to the main thread
            // because it touches views.
            Completable.timer(2000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { revealContinue() }
        } else {
            revealContinue()
        }
    }

    private fun revealContinue() {
        val continueButton = binding.continueButton
        // The guard makes the slide-up play at most once while the button stays visible.
        if (continueButton.visibility != View.VISIBLE) {
            continueButton.startAnimation(slideUpAnimation)
            continueButton.visibility = View.VISIBLE
        }
    }

    private fun publishResult(result: DocumentValidationResult) {
        IncodeWelcome.getInstance().documentValidationBus.onNext(result)
        // Address statements also push empty OCR data so OCR listeners receive a value when the
        // flow is cancelled.
        if (documentType === DocumentType.ADDRESS_STATEMENT) {
            IncodeWelcome.getInstance().ocrDataBus.onNext(IncodeWelcome.OCRData.createEmpty())
        }
    }

    private fun proceedToValidation() {
        // Disabled before launching so a second tap cannot start another validation;
        // validationStarted is set only after the launch call returns.
        binding.continueButton.setEnabled(false)
        EventUtils.sendContinueEvent(repo, this)
        BaseValidationActivity.startDocumentValidation(
            this,
            validationActivityClass,
            documentType,
            null
        )
        validationStarted = true
    }

    companion object {

        /**
         * Key material for the two string decoders, used only inside them.
         */
        private val stringKey = 4480008522722510052L
        /**
         * Seed tables read by the name builders; a null table changes how the first byte is
         * computed.
         */
        private var methodNameTable: ByteArray? = byteArrayOf()
        private var pairMethodNameTable: ByteArray? = byteArrayOf()
        private val firstShiftKey = '\ubc95'
        private val secondSumKey = '\u7486'
        private val firstSumKey = '\u1e40'
        private val secondShiftKey = '\u275c'

        @JvmStatic
        fun start(
            context: Context,
            documentValidationActivityClass: Class<out BaseValidationActivity>?,
            documentType: DocumentType
        ) {
            val intent = Intent(context, TutorialDocumentScanActivity::class.java)
            // The sign of the thread time picks -1, 0 or 1 before 16 is added; a positive thread
            // time gives a length of 17.
            val threadTime = SystemClock.currentThreadTimeMillis()
            intent.putExtra(
                decodePairString("", (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 16).intern(),
                documentType
            )
            // MeasureSpec.getSize(0) is 0, so this key is decoded with length 20.
            intent.putExtra(
                decodePairString("", View.MeasureSpec.getSize(0) + 20).intern(),
                documentValidationActivityClass
            )
            // Uses the chained start helper, which isChained() in onBackPressed later checks.
            context.startActivityChained(intent)
        }

        // Restores an obfuscated string char by char through reflectively resolved helpers;
        // the first four chars of the prepared buffer are a header and are not part of the result.
        private fun decodeString(encoded: String, length: Int): String {
            val state = CharCipherState()
            // The prepared buffer has a four-char header followed by the payload, all derived from
            // the key, the input and length.
            val chars = CharCipherState.prepare(stringKey xor 0x302514204edeeaaaL, encoded.toCharArray(), length)
            state.position = 4
            while (state.position < chars.size) {
                val position = state.position
                state.offset = position - 4
                // Each payload char is XORed with one header char chosen cyclically; position 6
                // uses chars[2] and position 9 uses chars[1].
                val mixed = (chars[position].code xor chars[position % 4].code).toLong()
                val offset = state.offset.toLong()
                try {
                    // Resolved methods are cached under fixed ids, so reflection runs only on the
                    // first decode in the process.
                    val cache = LayoutInfo.methodCache
                    var transform = cache[691594898]
                    if (transform == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        // The class coordinates come from runtime calls with known results; a
                        // minimum volume of 0.0 makes the third argument 65.
                        val owner = LayoutInfo.resolveClass(
                            (53942 - Color.green(0)).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 751,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 65
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        transform = owner.getMethod(decodeMethodName(0, 0, 0), longType, longType, longType)
                        cache[691594898] = transform
                    }
                    // The helper's result replaces the char in place, so later positions see
                    // already decoded chars only through the header, which never changes.
                    chars[position] = (transform as Method).invoke(null, mixed, offset, stringKey) as Char

                    // The loop ends only if this call moves state.position forward, because the
                    // loop itself never changes it.
                    var advance = cache[-252687825]
                    if (advance == null) {
                        val owner = LayoutInfo.resolveClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            3208 - ExpandableListView.getPackedPositionGroup(0L),
                            31 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        advance = owner.getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[-252687825] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps helper failures in InvocationTargetException; rethrowing
                    // the cause gives callers the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The header is dropped, so the result has chars.size - 4 characters.
            return String(chars, 4, chars.size - 4)
        }

        // Builds the name of a reflectively called helper from a seed table.
        private fun decodeMethodName(seed: Int, step: Int, base: Int): String {
            // With step 0 the name is one byte long, so the loop writes the first byte and returns
            // before it reads the table.
            val length = 1 - step * 3
            var value = 116 - base
            var index = 3 - seed * 3
            val table = methodNameTable
            val bytes = ByteArray(length)
            // A null table replaces the first byte with length minus index; with seed 0 that is 1
            // - 3 = -2.
            if (table == null) {
                value = -index + length
            }
            var written = 0
            while (true) {
                index++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte is the previous byte minus the next table entry, starting just
                // past the seed index.
                value = -table!![index] + value
                written = next
            }
        }

        // Restores an obfuscated string two chars at a time in 16 rounds per pair.
        private fun decodePairString(encoded: String, length: Int): String {
            val encodedChars = encoded.toCharArray()
            val state = PairCipherState()
            val decoded = CharArray(encodedChars.size)
            state.index = 0
            val pair = CharArray(2)
            val intType = Int::class.javaPrimitiveType
            // Input is consumed two chars per pass, so an odd-length input fails on the index + 1
            // read.
            while (state.index < encodedChars.size) {
                pair[0] = encodedChars[state.index]
                pair[1] = encodedChars[state.index + 1]
                // The running sum drops by 40503 after each of the 16 rounds; after the first
                // round it is 58224 - 40503 = 17721.
                var sum = 58224
                try {
                    val cache = LayoutInfo.methodCache
                    for (round in 0 until 16) {
                        val low = pair[1]
                        val high = pair[0]
                        var transform = cache[693029573]
                        if (transform == null) {
                            val owner = LayoutInfo.resolveClass(
                                (31626 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                686 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                TextUtils.indexOf("", '0', 0) + 66
                            ) as Class<*>
                            transform = owner.getMethod(decodePairMethodName(0, 0, 0), intType, intType, intType, intType)
                            cache[693029573] = transform
                        }
                        // The second char is updated first from the old first char; the first char
                        // is then updated from that new second char, so the two steps cannot be
                        // swapped.
                        pair[1] = (transform as Method).invoke(
                            null,
                            low.code,
                            (high.code + sum) xor ((high.code shl 4) +
                                (firstSumKey.code.toLong() xor -0x74c22bc2378256bcL).toInt().toChar().code),
                            high.code ushr 5,
                            firstShiftKey.code
                        ) as Char

                        val updated = pair[1]
                        var secondTransform = cache[693029573]
                        if (secondTransform == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = LayoutInfo.resolveClass(
                                (31626 - TextUtils.indexOf("", "", 0)).toChar(),
                                687 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                Color.rgb(0, 0, 0) + 16777281
                            ) as Class<*>
                            secondTransform = owner.getMethod(decodePairMethodName(0, 0, 0), intType, intType, intType, intType)
                            cache[693029573] = secondTransform
                        }
                        // The second helper call mixes secondSumKey and secondShiftKey, while the
                        // first uses firstSumKey and firstShiftKey.
                        pair[0] = (secondTransform as Method).invoke(
                            null,
                            high.code,
                            (updated.code + sum) xor ((updated.code shl 4) +
                                (secondSumKey.code.toLong() xor -0x74c22bc2378256bcL).toInt().toChar().code),
                            updated.code ushr 5,
                            secondShiftKey.code
                        ) as Char
                        sum -= 40503
                    }
                    // Only the results after all 16 rounds are stored, at the same positions the
                    // pair was read from.
                    val index = state.index
                    decoded[index] = pair[0]
                    decoded[index + 1] = pair[1]

                    // As in decodeString, the loop relies on this call to advance state.index by
                    // the pair size.
                    var advance = cache[1611344572]
                    if (advance == null) {
                        advance = (LayoutInfo.resolveClass(
                            (31652 - Color.red(0)).toChar(),
                            Color.rgb(0, 0, 0) + 16777555,
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1611344572] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are returned, so length must not exceed the input size;
            // start passes 15 to 17 and 20.
            return String(decoded, 0, length)
        }

        // Builds the name of a reflectively called helper from a seed table.
        private fun decodePairMethodName(seed: Int, step: Int, base: Int): String {
            // With base 0 the first byte is 109; with seed 0 the name is one byte long and the
            // table is never read.
            var value = base * 4 + 109
            val table = pairMethodNameTable
            val length = 1 - seed * 4
            var index = 3 - step * 2
            val bytes = ByteArray(length)
            // A null table replaces the first byte with index plus length; with step 0 that is 3 +
            // 1 = 4.
            if (table == null) {
                value = index + length
            }
            var written = 0
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte adds the next table entry to the previous byte, walking
                // forward from the step-derived index.
                index++
                value += table!![index]
                written = next
            }
        }
    }
}
