/*
 * Stores document-scan module data in the delayed-onboarding database through RxJava chains. It
 * creates empty scan entries, marks scans completed, and saves scan results built from server
 * responses. Each public method returns a Completable or Maybe that only touches the database once
 * subscribed. OCR and medical responses become string-keyed maps whose keys come from two
 * companion decoders, decodeChars and decodeBlocks. Those decoders call helper methods looked up
 * by reflection and cached in LayoutInfo.methodCache, so the first decode pays the lookup cost and
 * later ones reuse it.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseDocumentScan
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Repository for document-scan module data.
 *
 * Responsible for creating a DocumentScanEntity, storing the scan result
 * and linking the entry to the flow modules together with the module type
 * name looked up from the module type DAO.
 */
class DocumentScanModuleRepository @Inject constructor(
    internal val database: DelayedOnboardingDatabase,
) {
    /**
     * Returns the same injected database instance, so code using db and code using database
     * operate on one set of DAOs.
     */
    val db: DelayedOnboardingDatabase get() = database

    /**
     * Goes from the flow id to its flow config id, then to a module id, then to the scan entry,
     * and finally runs the update with the file, type and value. The lookup steps after the first
     * produce a Maybe, and an empty Maybe at any step makes the Completable finish without running
     * DocumentScanUpdater.
     */
    fun markDocumentScanCompleted(flowId: Long, file: File, documentType: DocumentType, value: String): Completable {
        return database.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe(ModuleIdLookup(database))
            .flatMap(DocumentScanLookup(database))
            .flatMapCompletable(DocumentScanUpdater(database, file, documentType, value))
    }

    /**
     * Is private, but the companion's insertFlowModule passes the repository in and calls it, so
     * helper classes outside this class can register a flow module row.
     */
    private fun flowModulesCompletable(flowModulesEntity: FlowModulesEntity): Completable {
        return database.flowModulesDao().setFlowModules(flowModulesEntity)
    }

    /**
     * Emits nothing when no row has this id, so callers see an empty Maybe rather than an error.
     */
    fun getDocumentScanById(id: Long): Maybe<DocumentScanEntity> {
        return database.documentScanDao().getDocumentScanById(id)
    }

    /**
     * Inserts an empty document scan entry and registers it in the flow modules.
     */
    fun createEmptyDocumentScanEntry(flowId: Long, order: Int): Completable {
        // Single.zip subscribes to the scan insert, the module type name lookup and the flow
        // config lookup, then emits one Triple once all three succeed; if any source fails, the
        // whole Completable fails and CreateDocumentScanEntryCompletable never runs. Note the
        // insert is still made even if a later lookup then fails.
        return Single.zip(
            database.documentScanDao().insertDocumentScan(DocumentScanEntity(0L, null, null, null, false, false)),
            getModuleTypeSingle(ModuleTypeTables.DOCUMENT_SCAN.tableName()),
            database.flowConfigDao().getFlowConfigId(flowId),
            Function3 { documentScanId, moduleTypeName, flowConfigId ->
                Triple(documentScanId, moduleTypeName, flowConfigId)
            }
        ).flatMapCompletable(CreateDocumentScanEntryCompletable(order, this))
    }

    /**
     * Converts the [WrappedResponseDocumentScan] into a [DocumentScanResultEntity]
     * and persists it.
     */
    fun saveDocumentScanResult(
        flowId: Long,
        documentType: DocumentType?,
        wrapped: WrappedResponseDocumentScan,
    ): Completable {
        // Calls wrapped.result() once here and again for the destructuring, so both calls must
        // return the same pair.
        val entity = if (wrapped.result() != null) {
            val (success, result) = wrapped.result()!!
            // Both maps start empty, so failed scans and unrecognised document types are stored
            // with no OCR fields.
            var ocrData: Map<String, String?> = emptyMap()
            var extendedOcrData: Map<String, String> = emptyMap()
            // Declared as val without a value; each branch below assigns it exactly once, which
            // the compiler checks.
            val errorTag: String?
            if (!success.isSuccess) {
                // A failed classification is tagged with the simple class name of
                // ScanClassificationError, and both maps stay empty.
                errorTag = ScanClassificationError::class.simpleName
            } else {
                // A null documentType matches neither named case and falls to else.
                when (documentType) {
                    DocumentType.ADDRESS_STATEMENT -> {
                        // This cast throws ClassCastException if an address statement response
                        // carries another result type, and the error reaches the caller before any
                        // Completable is built.
                        val responseOCRData = result as ResponseOCRData
                        extendedOcrData = buildExtendedMap(responseOCRData)
                        ocrData = buildOcrMap(responseOCRData)
                    }
                    // Medical documents fill only ocrData; extendedOcrData stays empty.
                    DocumentType.MEDICAL_DOC -> {
                        ocrData = buildMedicalMap(result as ResponseMedicalDoc)
                    }
                    else -> {
                        ocrData = emptyMap()
                    }
                }
                // Successful scans get an empty tag, which keeps them apart from the class-name
                // tag used for failures.
                errorTag = ""
            }
            // A result with a success flag, built with id 0L and the flow id, success state,
            // document type, both maps and the tag.
            DocumentScanResultEntity(
                0L,
                flowId,
                success.isSuccess,
                documentType,
                ocrData,
                extendedOcrData,
                errorTag,
            )
        } else {
            // With no result, the shorter constructor records only the flow id, the type and the
            // error message, using an empty message when there is no error either.
            DocumentScanResultEntity(
                flowId,
                documentType,
                wrapped.error()?.message ?: "",
            )
        }

        // The document scan read starts only after the result insert succeeds. It looks up a scan
        // by flowId, and if nothing is found the Completable completes without running
        // SaveDocumentScanResultAction.
        return database.documentScanResultDao().insertDocumentScanResult(entity)
            .flatMapCompletable { resultId ->
                db.documentScanDao().getDocumentScanById(flowId)
                    .flatMapCompletable(SaveDocumentScanResultAction(this))
            }
    }

    /**
     * A null response or a null extendedOcrJsonData gives an empty map, and null values become
     * empty strings, so the result never holds null values.
     */
    private fun buildExtendedMap(ocrData: ResponseOCRData?): Map<String, String> {
        return ocrData?.let { data ->
            data.extendedOcrJsonData?.mapValues { (_, value) -> value?.toString() ?: "" }
        } ?: emptyMap()
    }

    /**
     * Pairs decoded, interned key strings with the fields of the address response; some values
     * come from fields of the nested address objects.
     */
    private fun buildOcrMap(data: ResponseOCRData): Map<String, String?> {
        // mapOf keeps the last value when two keys are equal, so keys that decode the same would
        // collapse into one entry.
        return mapOf(
            decodeBlocks(intArrayOf(), 8 - ExpandableListView.getPackedPositionChild(0L)).intern() to data.birthDate,
            decodeChars("", 54412 - MotionEvent.axisFromString("")).intern() to data.fullName,
            decodeBlocks(intArrayOf(), 10 - compare(Process.getElapsedCpuTime(), 0L)).intern() to data.firstName,
            decodeBlocks(intArrayOf(), 10 - Color.alpha(0)).intern() to data.middleName,
            decodeChars("", (ViewConfiguration.getJumpTapTimeout() shr 16) + 53717).intern() to data.lastName,
            decodeChars("", Color.blue(0) + 49871).intern() to data.address,
            decodeChars("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 41719).intern() to data.gender,
            decodeChars("", compare(AudioTrack.getMinVolume(), 0f) + 9829).intern() to data.registrationDate.toString(),
            decodeChars("", 840 - compare(SystemClock.currentThreadTimeMillis(), -1L)).intern() to data.issueDate.toString(),
            decodeChars("", 49823 - KeyEvent.normalizeMetaState(0)).intern() to data.expirationDate.toString(),
            decodeChars("", 13901 - View.getDefaultSize(0, 0)).intern() to data.claveDeElector,
            decodeBlocks(intArrayOf(-374030379, 1774214687), 4 - ExpandableListView.getPackedPositionType(0L)).intern() to data.curp,
            decodeBlocks(intArrayOf(), compare(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0) + 23).intern() to data.numeroEmisionCredencial,
            decodeBlocks(intArrayOf(341804002, -1086675020), 3 - compare(TypedValue.complexToFloat(0), 0f)).intern() to data.cic,
            decodeChars("", 3037 - Color.alpha(0)).intern() to data.ocr,
            decodeBlocks(intArrayOf(), 12 - compare(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0)).intern() to data.notExtracted.toString(),
            decodeBlocks(intArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14).intern() to data.issuingCountry,
            decodeBlocks(intArrayOf(), 5 - compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).intern() to data.addressFields.street,
            decodeBlocks(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 6).intern() to data.addressFields.city,
            decodeBlocks(intArrayOf(), -16777206 - Color.rgb(0, 0, 0)).intern() to data.addressFields.state,
            decodeChars("", 62827 - (ViewConfiguration.getEdgeSlop() shr 16)).intern() to data.addressFields.postalCode,
            decodeBlocks(intArrayOf(), 5 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() to data.addressFields.country,
            decodeChars("", Process.getGidForName("") + 50274).intern() to data.addressFieldsFromStatement.street,
            decodeBlocks(intArrayOf(), 18 - KeyEvent.getModifierMetaStateMask().toByte()).intern() to data.addressFieldsFromStatement.city,
            decodeChars("", 53299 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).intern() to data.addressFieldsFromStatement.state,
            decodeBlocks(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 18).intern() to data.addressFieldsFromStatement.postalCode,
            decodeChars("", compare(CdmaCellLocation.convertQuartSecToDecDegrees(0), 0.0) + 60661).intern() to data.addressFieldsFromStatement.country,
        )
    }

    /**
     * Builds the medical map the same way as buildOcrMap, one decoded key per field of the
     * response.
     */
    private fun buildMedicalMap(doc: ResponseMedicalDoc): Map<String, String?> {
        return mapOf(
            decodeChars("", 41261 - AndroidCharacter.getMirror('0').code).intern() to doc.rawData,
            decodeBlocks(intArrayOf(), 6 - View.MeasureSpec.getMode(0)).intern() to doc.member,
            decodeBlocks(intArrayOf(), 8 - compare(TypedValue.complexToFloat(0), 0f)).intern() to doc.memberId,
            decodeBlocks(intArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8).intern() to doc.provider,
            decodeChars("", 25717 - Color.red(0)).intern() to doc.copayEr,
            decodeChars("", View.MeasureSpec.getSize(0) + 41681).intern() to doc.copayOv,
            decodeBlocks(intArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 5).intern() to doc.rxBin,
            decodeChars("", 353 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).intern() to doc.rxPcn,
        )
    }

    /**
     * Maybe.toSingle fails with NoSuchElementException when the DAO finds no name, which makes the
     * zip in createEmptyDocumentScanEntry fail.
     */
    private fun getModuleTypeSingle(name: String): Single<String> {
        return database.moduleTypeDao().getModuleTypeName(name).toSingle()
    }

    /**
     * Holds a reflective entry point, the flow-module bridge and the string decoders with their
     * keys and tables.
     */
    companion object {
        /**
         * Picks an operation by first + second; only the sum 1 is handled, and any other sum
         * throws IllegalArgumentException naming that sum.
         */
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? {
            // args[0] must be the repository, args[1] a Long and args[2] an Int, otherwise the
            // casts throw ClassCastException.
            val repository = args[0] as DocumentScanModuleRepository
            return when (first + second) {
                1 -> repository.createEmptyDocumentScanEntry(args[1] as Long, args[2] as Int)
                else -> throw IllegalArgumentException("dispatch case " + (first + second))
            }
        }

        @JvmStatic
        internal fun insertFlowModule(repository: DocumentScanModuleRepository, entity: FlowModulesEntity): Completable =
            repository.flowModulesCompletable(entity)

        /**
         * Combined by XOR with a second constant in decodeChars before each decoded value is
         * stored.
         */
        private const val CHAR_KEY = -4620355924241224740L
        /**
         * Each entry is passed through a reflectively found method to build the decodeBlocks
         * schedule; the rounds read indexes up to 17, so the schedule needs at least 18 entries.
         */
        private val KEY_SCHEDULE = intArrayOf()
        /**
         * Supplies the step added to each byte after the first in methodName.
         */
        private val METHOD_NAME_TABLE = byteArrayOf()

        /** Returns -1, 0 or 1 as [value] is below, equal to or above [other]. */
        private fun compare(value: Long, other: Long): Int =
            if (value < other) -1 else if (value == other) 0 else 1

        /** Returns 1, 0 or -1 as [value] is above, equal to or otherwise relative to [other]. */
        private fun compare(value: Float, other: Float): Int =
            if (value > other) 1 else if (value == other) 0 else -1

        /** Returns 1, 0 or -1 as [value] is above, equal to or otherwise relative to [other]. */
        private fun compare(value: Double, other: Double): Int =
            if (value > other) 1 else if (value == other) 0 else -1

        /**
         * Decodes a character-wise encoded string. The per-character helpers are
         * resolved reflectively and cached in [LayoutInfo.methodCache] by id.
         */
        private fun decodeChars(text: String, key: Int): String {
            // Works in two passes over the characters: the first decodes each one into a long, and
            // the second narrows the longs to chars.
            val chars = text.toCharArray()
            // Shared with the reflective helpers; state.key seeds the decoding and state.index is
            // the loop position.
            val state = CharDecodeState()
            state.key = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop body changes state.index itself, so the loop only ends if the
            // second reflective call moves it forward.
            while (state.index < chars.size) {
                val index = state.index
                val character = chars[index]
                val value = try {
                    // On first use, the helper class is resolved and the method found by name,
                    // then stored under this key; later calls skip the lookup.
                    var method = LayoutInfo.methodCache[-1413310844]
                    if (method == null) {
                        val helperClass = LayoutInfo.resolveClass(
                            (58455 - compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).toChar(),
                            2310 - Color.argb(0, 0, 0, 0),
                            TextUtils.getOffsetBefore("", 0) + 57,
                        ) as Class<*>
                        method = helperClass.getMethod(
                            methodName(6, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        LayoutInfo.methodCache[-1413310844] = method
                    }
                    (method as Method).invoke(null, character.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the helper in InvocationTargetException;
                    // rethrowing the cause passes on the original exception.
                    throw e.cause ?: e
                }
                // The helper's long is XORed with CHAR_KEY XORed with a second constant, so the
                // stored value depends on both keys.
                decoded[index] = value xor (CHAR_KEY xor 0x69eac8bf1b30c788L)
                try {
                    // Uses the same cache key as the second loop, so whichever loop runs first
                    // fills the entry for both.
                    var method = LayoutInfo.methodCache[-1341534857]
                    if (method == null) {
                        val helperClass = LayoutInfo.resolveClass(
                            (46424 - View.getDefaultSize(0, 0)).toChar(),
                            2280 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            29 - compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L),
                        ) as Class<*>
                        method = helperClass.getMethod(methodName(7, 0, 0), Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[-1341534857] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass again depends on the cached helper to advance state.index, which is
            // reset to 0 first.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                result[index] = decoded[index].toInt().toChar()
                try {
                    var method = LayoutInfo.methodCache[-1341534857]
                    if (method == null) {
                        val helperClass = LayoutInfo.resolveClass(
                            (46424 - View.MeasureSpec.getSize(0)).toChar(),
                            2279 - TextUtils.indexOf("", '0', 0, 0),
                            Color.alpha(0) + 30,
                        ) as Class<*>
                        method = helperClass.getMethod(methodName(7, 0, 0), Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[-1341534857] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }

        /**
         * Decodes a string stored as 32-bit blocks with a 16-round Feistel scheme
         * keyed by [KEY_SCHEDULE]; [length] is the number of characters kept.
         */
        private fun decodeBlocks(data: IntArray, length: Int): String {
            // Splits each pair of ints into two 32-bit halves, runs the rounds, and writes four
            // chars per pair; [length] then cuts off the padding at the end.
            val state = CipherBlock()
            val block = CharArray(4)
            val result = CharArray(data.size * 2)
            // Both key loops call the same cached helper on each KEY_SCHEDULE entry, but only
            // transformedKeys is copied into the schedule.
            val preparedKeys = IntArray(KEY_SCHEDULE.size)
            for (index in KEY_SCHEDULE.indices) {
                preparedKeys[index] = try {
                    var method = LayoutInfo.methodCache[346812283]
                    if (method == null) {
                        val helperClass = LayoutInfo.resolveClass(
                            (compare(AudioTrack.getMinVolume(), 0f) + 53942).toChar(),
                            compare(TypedValue.complexToFraction(0, 0f, 0f), 0f) + 751,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 65,
                        ) as Class<*>
                        method = helperClass.getMethod(methodName(3, 0, 0), Int::class.javaPrimitiveType)
                        LayoutInfo.methodCache[346812283] = method
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val schedule = IntArray(preparedKeys.size)
            val transformedKeys = IntArray(KEY_SCHEDULE.size)
            for (index in KEY_SCHEDULE.indices) {
                transformedKeys[index] = try {
                    var method = LayoutInfo.methodCache[346812283]
                    if (method == null) {
                        val helperClass = LayoutInfo.resolveClass(
                            (-16723274 - Color.rgb(0, 0, 0)).toChar(),
                            compare(SystemClock.elapsedRealtimeNanos(), 0L) + 750,
                            65 - compare(PointF.length(0f, 0f), 0f),
                        ) as Class<*>
                        method = helperClass.getMethod(methodName(3, 0, 0), Int::class.javaPrimitiveType)
                        LayoutInfo.methodCache[346812283] = method
                    }
                    (method as Method).invoke(null, KEY_SCHEDULE[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // schedule has as many slots as KEY_SCHEDULE, so the copy fills it completely.
            System.arraycopy(transformedKeys, 0, schedule, 0, schedule.size)
            state.index = 0
            // The reads of data[index + 1] and the writes up to result[position * 2 + 3] stay in
            // range only when the index moves in steps of two over an even-length array.
            while (state.index < data.size) {
                val index = state.index
                val first = data[index]
                // shr followed by toChar keeps the high 16 bits even for negative ints: -1 shr 16
                // is -1, whose low 16 bits are 0xFFFF, the same as with ushr.
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                // Joins the halves again, so first = 0x00410042 gives block[0] = 0x0041, block[1]
                // = 0x0042 and left = 0x00410042.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called with the schedule before the rounds and again after each block is
                // written.
                CipherBlock.transformKey(schedule)
                for (round in 0 until 16) {
                    // Each round XORs left with that round's key, passes it through roundFunction,
                    // and asks the cached helper for the next right half; then the halves swap.
                    state.left = state.left xor schedule[round]
                    val mixed = CipherBlock.roundFunction(state.left)
                    val next = try {
                        var method = LayoutInfo.methodCache[1128742273]
                        if (method == null) {
                            val helperClass = LayoutInfo.resolveClass(
                                (51699 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                2897 - KeyEvent.keyCodeFromString(""),
                                compare(AudioTrack.getMaxVolume(), 0f) + 28,
                            ) as Class<*>
                            method = helperClass.getMethod(
                                methodName(1, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            LayoutInfo.methodCache[1128742273] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After the last round, the halves are swapped back and whitened with schedule[16]
                // and schedule[17].
                val left = state.left
                val right = state.right
                val newRight = left xor schedule[16]
                state.right = newRight
                val newLeft = right xor schedule[17]
                state.left = newLeft
                // ushr splits each half into 16-bit chars, in the same high-then-low order that
                // was read in.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherBlock.transformKey(schedule)
                val position = state.index
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                // Nothing else in the loop changes state.index, so this cached helper must advance
                // it for the loop to end.
                try {
                    var method = LayoutInfo.methodCache[-446471101]
                    if (method == null) {
                        val helperClass = LayoutInfo.resolveClass(
                            (-1 - compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L)).toChar(),
                            3147 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            31 - KeyEvent.normalizeMetaState(0),
                        ) as Class<*>
                        method = helperClass.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        LayoutInfo.methodCache[-446471101] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars; length larger than result.size throws
            // IndexOutOfBoundsException.
            return String(result, 0, length)
        }

        /** Builds the name of a reflectively resolved helper method. */
        private fun methodName(offset: Int, start: Short, count: Int): String {
            // Starts with the byte 111 - offset and adds one table entry for each following byte,
            // reading from position 4 - 3 * start.
            val table = METHOD_NAME_TABLE
            var position = 4 - start * 3
            // The name has 1 - 2 * count bytes, so count 0 gives a one-byte name and the table is
            // never read.
            val size = 1 - count * 2
            var current = 111 - offset
            val bytes = ByteArray(size)
            val last = size - 1
            var index = 0
            while (true) {
                bytes[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to one char, so the name has exactly size
                    // characters.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                current += table[position]
                position++
            }
        }
    }
}
