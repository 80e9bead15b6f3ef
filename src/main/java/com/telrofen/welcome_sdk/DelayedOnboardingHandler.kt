/*
 * Records a delayed onboarding session in local repositories: a session row first, then one empty
 * entry per module in the flow config, then each module's result written back to its entry.
 * createDelayedOnboardingEntry has to run first, because the session id it stores on success is
 * the key for every later add and complete call, and it starts setModules from its success
 * callback. The counter field numbers module entries in flow-config order and is reset when the
 * onboarding is marked completed. Most writes run on the io scheduler and are held in one
 * CompositeDisposable that is cleared once the completion write ends. Log messages come from two
 * string decoders in the companion, which look up helper methods by reflection and cache them in a
 * shared method map.
 */
package com.telrofen.welcome_sdk

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan.DocumentScanModuleRepository
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Holds the per-session state (sessionId, counter, pending subscriptions), so calls for one
 * session have to go through the same instance, normally the companion's lazy instance.
 */
class DelayedOnboardingHandler {

    /**
     * Holds the subscriptions started by the fire-and-forget methods;
     * markDelayedOnboardingCompleted clears it in doFinally, which also disposes any write still
     * in flight.
     */
    private val disposables = CompositeDisposable()

    /** The state of each delayed onboarding being synced, for the host app to follow. */
    val delayedOnboardingModuleLiveData = MutableLiveData<Event<DelayedOnboardingState>>()
    /**
     * Each repository is fetched once, at construction, from the same delayed onboarding
     * component.
     */
    private val documentScanRepo =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getDocumentScanModuleRepository()

    private val delayedRepo =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getDelayedOnboardingRepository()

    private val idScanRepo =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getIdScanModuleRepository()

    private val processIdRepo =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getProcessIdModuleRepository()

    private val selfieScanRepo =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getSelfieScanModuleRepository()

    private val faceMatchRepo =
        IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent.getFaceMatchModuleRepository()

    // Position handed to the next module stored for the session
    @Volatile
    private var counter: Int = 0
    /**
     * Fixed module order; setModules does not read it, so entry positions come from the flow
     * config's order instead.
     */
    val sequency = listOf(
        Modules.ID,
        Modules.PROCESS_ID,
        Modules.DOCUMENT_CAPTURE,
        Modules.SELFIE,
        Modules.FACE_MATCH
    )

    /**
     * Row id returned by setDelayedOnboarding; it stays 0 until that call succeeds, so any module
     * write made before then is keyed under 0.
     */
    private var sessionId = 0L

    /**
     * Each add method passes the current counter as the entry's position and then increments it,
     * so with counter at 2 this entry gets position 2 and the next one gets 3.
     */
    private fun addFaceMatchModule(): Completable {
        return faceMatchRepo.createEmptyFaceMatchEntry(sessionId, counter++)
    }

    private fun addProcessIdModule(): Completable {
        return processIdRepo.createEmptyProcessIdEntry(sessionId, counter++)
    }

    private fun addSelfieScanModule(): Completable {
        return selfieScanRepo.createEmptySelfieScanEntry(sessionId, counter++)
    }

    /**
     * The position is read into a local once so that the argument array and the last dispatch
     * argument carry the same value; the dispatch result is used as the insert Completable.
     */
    private fun addIdScanModule(
        idScan: IdScan
    ): Completable {
        val scanStep = idScan.scanStep
        val position = counter++
        return IdScanModuleRepository.dispatch(
            arrayOf(idScanRepo, sessionId, scanStep, position),
            402372253,
            -402372251,
            position
        ) as Completable
    }

    /**
     * Same pattern as addIdScanModule, without a scan step: the position is taken once and passed
     * both in the array and as the final argument.
     */
    private fun addDocumentScanModule(): Completable {
        val position = counter++
        return DocumentScanModuleRepository.dispatch(
            arrayOf(documentScanRepo, sessionId, position),
            -1662125616,
            1662125617,
            position
        ) as Completable
    }

    /**
     * Deferred until subscribed and with no scheduler set here, so the caller picks the thread.
     * Saves the bitmap under a file created by delayedRepo, then marks the session's selfie entry
     * completed with that file's absolute path and the optional scan data.
     */
    fun completeSelfieScan(bitmap: Bitmap, scanResultEventData: Map<String, Float>?): Completable {
        return Single.fromCallable {
            val fileName = arrayOfNulls<Any>(1)
            decryptStreamString(
                (ViewConfiguration.getJumpTapTimeout() shr 16) - 205216918,
                "",
                "",
                "",
                (TextUtils.indexOf("", '0') + 30796).toChar(),
                fileName
            )
            // createFile supplies the target location; only its parent directory and name go to
            // the saver, so the bitmap ends up at that same path.
            val file = delayedRepo.createFile((fileName[0] as String).intern())
            BitmapUtils.saveBitmapToFile(
                bitmap,
                file.parentFile!!,
                file.name
            )
        }
            .flatMapCompletable {
                // it is the File returned by saveBitmapToFile, so the stored path is whatever the
                // saver actually wrote.
                selfieScanRepo.markSelfieScanCompleted(
                    sessionId,
                    it.absolutePath,
                    scanResultEventData
                )
            }
    }

    /**
     * Writes on io and logs on the main thread; a failure is only logged and the returned Unit
     * gives the caller no signal.
     */
    fun completeFaceMatch() {
        disposables.add(faceMatchRepo.markFaceMatchCompleted(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logFaceMatchCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * Same flow as completeFaceMatch, for the session's process id entry.
     */
    fun completeProcessId() {
        disposables.add(processIdRepo.markProcessIdCompleted(sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logProcessIdCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * Unlike the other complete methods there is no observeOn, so the success log runs on the io
     * thread.
     */
    fun completeDocumentScan(
        scannedDocumentContext: File,
        documentType: DocumentType,
        scannedDocumentContext1: String
    ) {
        disposables.add(
            documentScanRepo.markDocumentScanCompleted(
                sessionId,
                scannedDocumentContext,
                documentType,
                scannedDocumentContext1
            )
                .subscribeOn(Schedulers.io())
                .subscribe({ logDocumentScanCompleted() }, { Timber.e(it) })
        )
    }

    /**
     * Stores the chosen id type on the current session's id scan entry; the result is only logged.
     */
    fun setIdType(idType: IdScan.IdType) {
        disposables.add(idScanRepo.setChosenIdType(sessionId, idType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logIdTypeSet() }, { Timber.e(it) })
        )
    }

    /**
     * Each log helper decodes its message into a one-slot array and logs it at debug level; intern
     * returns the canonical pooled copy of the decoded string.
     */
    private fun logModulesSet() {
        val message = arrayOfNulls<Any>(1)
        decryptStreamString(
            View.resolveSize(0, 0),
            "",
            "",
            "",
            (KeyEvent.keyCodeFromString("") + 60057).toChar(),
            message
        )
        Timber.d((message[0] as String).intern())
    }

    /**
     * The seed passed to decryptKeyedString is built from a platform call at each use rather than
     * held in a constant.
     */
    private fun logFaceMatchCompleted() {
        val message = arrayOfNulls<Any>(1)
        decryptKeyedString("", TextUtils.getCapsMode("", 0, 0) + 1, message)
        Timber.d((message[0] as String).intern())
    }

    private fun logProcessIdCompleted() {
        val message = arrayOfNulls<Any>(1)
        decryptKeyedString("", 1 - (ViewConfiguration.getFadingEdgeLength() shr 16), message)
        Timber.d((message[0] as String).intern())
    }

    private fun logDocumentScanCompleted() {
        val message = arrayOfNulls<Any>(1)
        decryptKeyedString("", -TextUtils.lastIndexOf("", '0', 0, 0), message)
        Timber.d((message[0] as String).intern())
    }

    private fun logIdTypeSet() {
        val message = arrayOfNulls<Any>(1)
        decryptKeyedString("", 1 - TextUtils.indexOf("", "", 0, 0), message)
        Timber.d((message[0] as String).intern())
    }

    private fun logIdScanCompleted() {
        val message = arrayOfNulls<Any>(1)
        decryptKeyedString("", -TextUtils.indexOf("", '0'), message)
        Timber.d((message[0] as String).intern())
    }

    /**
     * The seed is the sign of the minimum track volume: 1 if above zero, 0 if zero, -1 otherwise.
     */
    private fun logOnboardingCompleted() {
        val minVolume = AudioTrack.getMinVolume()
        val message = arrayOfNulls<Any>(1)
        decryptStreamString(
            if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1,
            "",
            "",
            "",
            (Color.blue(0) + 47354).toChar(),
            message
        )
        Timber.d((message[0] as String).intern())
    }

    /**
     * Not added to disposables, so the clear in markDelayedOnboardingCompleted never cancels it;
     * errors only reach the log.
     */
    fun createSessionEntry(
        delayedSessionId: String, sessionConfigEntity: SessionConfigEntity
    ) {
        delayedRepo.updateSessionConfig(delayedSessionId, sessionConfigEntity)
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Timber.e(it) })
    }

    /**
     * flatMapCompletable builds each module's insert as allModules emits it, so counter++ runs in
     * list order even though the inserts are subscribed concurrently and may finish in any order.
     * Types not matched below add nothing and take no position, so [IdScan, other, SelfieScan]
     * from counter 0 gives positions 0 and 1. logModulesSet runs once, after every insert has
     * completed.
     */
    private fun setModules(flowConfig: FlowConfig) {
        disposables.add(
            Observable.fromIterable(flowConfig.allModules)
                .flatMapCompletable {
                    when (it) {
                        is IdScan -> {
                            addIdScanModule(it)
                        }
                        is ProcessId -> {
                            addProcessIdModule()
                        }
                        is DocumentScan -> {
                            addDocumentScanModule()
                        }
                        is SelfieScan -> {
                            addSelfieScanModule()
                        }
                        is FaceMatch -> {
                            addFaceMatchModule()
                        }
                        else -> {
                            Completable.complete()
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ logModulesSet() }, { Timber.e(it) })
        )
    }

    /**
     * On success the new row id becomes sessionId before setModules runs, so every module entry is
     * tied to this session.
     */
    fun createDelayedOnboardingEntry(sessionConfig: SessionConfig, flowConfig: FlowConfig) {
        disposables.add(
            delayedRepo.setDelayedOnboarding(flowConfig, sessionConfig)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    sessionId = it
                    setModules(flowConfig)
                }, {
                    Timber.e(it)
                })
        )
    }

    /**
     * Returned unsubscribed; the caller chooses the scheduler and handles errors.
     */
    fun processPendingEntries(): Completable {
        return delayedRepo.cleanupSyncedFiles()
    }

    /**
     * Removes all stored delayed onboarding data via the repository; also returned unsubscribed.
     */
    fun refreshEntries(): Completable {
        return delayedRepo.deleteAll()
    }

    /**
     * The dispatch call and resetCounter both run right away, before the write finishes. doFinally
     * runs after success or error and disposes every subscription still held, including other
     * pending writes.
     */
    fun markDelayedOnboardingCompleted() {
        disposables.add(
            (DelayedOnboardingRepository.dispatch(
                arrayOf(delayedRepo, sessionId),
                593184600,
                -593184598,
                System.identityHashCode(delayedRepo)
            ) as Completable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    disposables.clear()
                }
                .subscribe({ logOnboardingCompleted() }, {
                    Timber.e(it)
                })
        )
        // Positions start from 0 again for the next session's modules.
        resetCounter()
    }

    fun resetCounter() {
        counter = 0
    }

    /**
     * Passes every argument through with the current sessionId; the repository decides whether the
     * entry is completed or updated for the given phase.
     */
    fun completeOrUpdateIdScan(
        evidence: String?,
        jsonFormatted: String,
        hasError: Boolean,
        type: ValidationPhase
    ) {
        disposables.add(idScanRepo.completeOrUpdateIdScan(sessionId, evidence, jsonFormatted, hasError, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ logIdScanCompleted() }, {
                Timber.e(it)
            })
        )
    }

    companion object {
        /**
         * Keys for the decoders: CIPHER_KEY is passed to the per-character transform, and the
         * three STREAM_KEY values are xored with KEY_MASK before they are mixed into the output.
         */
        private const val CIPHER_KEY = -3345859105504341679L
        private const val STREAM_KEY_LONG = -3092611259333762310L
        private const val STREAM_KEY_INT = -351689990
        private const val STREAM_KEY_CHAR = '\u35bf'

        // Same bits as 0xd514d671eb09a2fa
        private const val KEY_MASK = -0x2aeb298e14f65d06L

        /**
         * Delta table read by decodeName; each entry is added to the running byte value to produce
         * the next byte.
         */
        private val nameBytes = byteArrayOf()

        /**
         * The lazy delegate's default synchronized mode builds the handler once, on first access,
         * even with concurrent callers.
         */
        @JvmStatic
        val instance: DelayedOnboardingHandler by lazy { DelayedOnboardingHandler() }

        // Decodes an encrypted literal into out[0]; the character transforms are looked up by reflection.
        private fun decryptKeyedString(encoded: String?, seed: Int, out: Array<Any?>) {
            // CharCipherState.decode returns an array whose first four chars act as a header. From
            // index 4 on, each char is xored with header char index % 4 and passed to the
            // reflected transform together with its offset and CIPHER_KEY; index 6, for example,
            // uses header char 2 and offset 2.
            val chars = encoded?.toCharArray()
            val state = CharCipherState()
            val decoded = CharCipherState.decode(CIPHER_KEY xor 0x302514204edeeaaaL, chars, seed)
            state.position = 4
            while (state.position < decoded.size) {
                val index = state.position
                state.offset = index - 4
                // Reflected methods are cached in LayoutInfo.methodCache under fixed keys that
                // both decoders share, so the class load and name lookup happen only on a cache
                // miss.
                val methods = LayoutInfo.methodCache
                val decodedChar: Char
                try {
                    var decodeChar = methods[691594898]
                    if (decodeChar == null) {
                        val owner = LayoutInfo.loadClass(
                            (53941 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            View.resolveSize(0, 0) + 751,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 65
                        ) as Class<*>
                        val nameLength = nameBytes.size.toByte()
                        val nameOffset = (nameLength - 4).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameLength.toInt(), nameOffset.toInt(), nameOffset, name)
                        decodeChar = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methods[691594898] = decodeChar
                    }
                    decodedChar = (decodeChar as Method).invoke(
                        null,
                        (decoded[index].code xor decoded[index % 4].code).toLong(),
                        (index - 4).toLong(),
                        CIPHER_KEY
                    ) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps what the target throws in InvocationTargetException;
                    // rethrowing its cause surfaces the original exception to the subscriber's
                    // error handler.
                    throw e.cause ?: e
                }
                // The transformed char replaces the source char in place, so later iterations read
                // only the header from the earlier part of the array.
                decoded[index] = decodedChar
                try {
                    var advance = methods[-252687825]
                    // The loop never increments state.position itself; only this reflected advance
                    // call moves it, so the loop ends only if that method advances the state.
                    if (advance == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = LayoutInfo.loadClass(
                            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                            3208 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 31
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(5, 0, 0, name)
                        advance = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        methods[-252687825] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four header chars; decoded.size - 4 chars remain.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes an encrypted literal into out[0] using a key and a substitution table.
        private fun decryptStreamString(
            seed: Int,
            keyText: String?,
            encoded: String?,
            tableText: String?,
            salt: Char,
            out: Array<Any?>
        ) {
            // Key and table are copied into fresh arrays, so the salt, the seed shift and the
            // per-step writes below never change the arrays passed in.
            val table = tableText?.toCharArray()
            val input = encoded?.toCharArray()
            val key = keyText?.toCharArray()
            val state = DecryptState()
            val keyLength = key!!.size
            val keyChars = CharArray(keyLength)
            val tableLength = table!!.size
            val tableChars = CharArray(tableLength)
            System.arraycopy(key, 0, keyChars, 0, keyLength)
            System.arraycopy(table, 0, tableChars, 0, tableLength)
            keyChars[0] = (keyChars[0].code xor salt.code).toChar()
            tableChars[2] = (tableChars[2].code + seed.toChar().code).toChar()
            val inputLength = input!!.size
            val output = CharArray(inputLength)
            state.position = 0
            // Each step takes two indices from reflected methods over the state, mixes key and
            // table chars through two more reflected calls, writes the combined char into
            // tableChars[second] and state.current into keyChars[second], then produces one output
            // char.
            while (state.position < inputLength) {
                val methods = LayoutInfo.methodCache
                val first: Int
                val second: Int
                try {
                    var firstIndex = methods[2098027967]
                    if (firstIndex == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = LayoutInfo.loadClass(
                            (20883 - TextUtils.indexOf("", "", 0)).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 1460,
                            35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(1, 0, 0, name)
                        firstIndex = owner.getMethod(name[0] as String, Any::class.java)
                        methods[2098027967] = firstIndex
                    }
                    first = (firstIndex as Method).invoke(null, state) as Int
                    var secondIndex = methods[445522824]
                    if (secondIndex == null) {
                        val owner = LayoutInfo.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 52232).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1427,
                            33 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        secondIndex = owner.getMethod(name[0] as String, Any::class.java)
                        methods[445522824] = secondIndex
                    }
                    second = (secondIndex as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // position % 4 limits this mix to the first four key chars, while the second mix
                // uses keyChars[second].
                val keyMix = keyChars[state.position % 4].code * 32718
                val tableChar = tableChars[first]
                try {
                    var mix = methods[353839383]
                    if (mix == null) {
                        val owner = LayoutInfo.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            96 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            56 - (ViewConfiguration.getTapTimeout() shr 16)
                        ) as Class<*>
                        mix = owner.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[353839383] = mix
                    }
                    (mix as Method).invoke(null, state, keyMix, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondKeyMix = keyChars[second].code * 32718
                val secondTableChar = tableChars[first]
                val next: Char
                try {
                    var combine = methods[-1751775216]
                    if (combine == null) {
                        val keyRepeat = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        val base = 3239 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = LayoutInfo.loadClass(
                            keyRepeat,
                            base,
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 31
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(54, 0, 0, name)
                        combine = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[-1751775216] = combine
                    }
                    next = (combine as Method).invoke(null, secondKeyMix, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into the table and key makes every output char depend on all the
                // earlier steps, so chars have to be produced strictly in order.
                tableChars[second] = next
                val current = state.current
                keyChars[second] = current
                val position = state.position
                // The final toInt().toChar() keeps only the low 16 bits, so from each xor term,
                // including the 64-bit stream key, only its low 16 bits reach the output char.
                output[position] = (current.code.toLong() xor input[position].code.toLong() xor
                        (STREAM_KEY_LONG xor KEY_MASK) xor
                        (STREAM_KEY_INT.toLong() xor KEY_MASK).toInt().toLong() xor
                        (STREAM_KEY_CHAR.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                // Stores the next position explicitly; the reflected calls read state.position, so
                // it has to move only after the output char is written.
                state.position = position + 1
            }
            out[0] = String(output)
        }

        // Builds the name of a reflectively called method from the delta table.
        private fun decodeName(first: Int, second: Int, third: Byte, out: Array<Any?>) {
            // Builds 1 - 4 * third bytes: the first is 120 - first, and each later one adds
            // nameBytes[index], starting at index 4 - 2 * second. With third 0 the result is a
            // single byte equal to 120 - first, and no delta is read.
            val bytes = nameBytes
            var value = 120 - first
            var index = 4 - second * 2
            val length = 1 - third * 4
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // name comes out byte for byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
            }
        }
    }
}
