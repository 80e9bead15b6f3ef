/*
 * Stores the ID-scan state of a delayed onboarding flow in a local database and returns each
 * operation as an RxJava Completable or Maybe. Most public methods follow the same path: flow
 * config id, then the flow module row of the ID_SCAN type for that config, then the IdScanEntity,
 * then an update with a changed copy. saveIdScanResponse first inserts a result row built from a
 * server response and then marks the scan synced. The companion holds a dispatch entry point and
 * helpers that decode strings and call static methods found by reflection, caching them in
 * LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.errors.IdTypeUnacceptableError
import com.telrofen.welcome_sdk.data.remote.errors.ReadabilityError
import com.telrofen.welcome_sdk.data.remote.errors.ScanClassificationError
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError
import com.telrofen.welcome_sdk.data.remote.errors.ScanGlareError
import com.telrofen.welcome_sdk.data.remote.errors.ScanShadowError
import com.telrofen.welcome_sdk.data.remote.errors.ScanSharpnessError
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Method
import javax.inject.Inject

/**
 * Its only state is the injected database, so every call reads the current rows from its DAOs.
 */
class IdScanModuleRepository @Inject constructor(
    private val database: DelayedOnboardingDatabase
) {

    /**
     * Writes a capture id into the front or back slot of the config's scan and overwrites idType
     * and isAutoSkipAvailable. If the module or scan lookup is empty, the Maybe chain completes
     * without writing anything.
     */
    fun completeOrUpdateIdScan(
        flowConfigId: Long,
        captureId: String?,
        idType: String,
        isAutoSkipAvailable: Boolean,
        idScanPhase: ValidationPhase
    ): Completable {
        return database
            .flowConfigDao()
            .getFlowConfigId(flowConfigId)
            .flatMapMaybe {
                // The ID_SCAN table name is the module type key, so only the ID-scan module of
                // this config is found.
                database
                    .flowModulesDao()
                    .getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName())
            }
            .flatMap(::getIdScanById)
            .flatMapCompletable {
                // The front side and the passport page go to the first capture slot, the back side to the second
                val isFrontCapture = idScanPhase == ValidationPhase.SCAN_ID_FRONT ||
                    idScanPhase == ValidationPhase.SCAN_PASSPORT
                // Only SCAN_PASSPORT sets the flag. SCAN_ID_FRONT and every other phase store
                // false, so a later back-side capture clears a flag that an earlier passport
                // capture set.
                val isPassportHorizontalIdScanPart = when (idScanPhase) {
                    ValidationPhase.SCAN_ID_FRONT -> false
                    ValidationPhase.SCAN_PASSPORT -> true
                    else -> false
                }
                // The copy keeps the slot that is not written. For example, SCAN_ID_FRONT with
                // captureId "c1" sets frontCaptureId to "c1" and keeps the old backCaptureId.
                database
                    .idScanDao()
                    .update(
                        it.copy(
                            frontCaptureId = if (isFrontCapture) captureId else it.frontCaptureId,
                            backCaptureId = if (isFrontCapture) it.backCaptureId else captureId,
                            idType = idType,
                            isAutoSkipAvailable = isAutoSkipAvailable,
                            isPassportHorizontalIdScanPart = isPassportHorizontalIdScanPart
                        )
                    )
            }
    }

    /**
     * Uses the same config, module and scan lookup as completeOrUpdateIdScan. It changes only
     * idType, and it writes nothing when a lookup is empty.
     */
    fun setChosenIdType(flowConfigId: Long, idType: IdScan.IdType): Completable {
        return database
            .flowConfigDao()
            .getFlowConfigId(flowConfigId)
            .flatMapMaybe {
                database
                    .flowModulesDao()
                    .getModuleIdByConfigId(it, ModuleTypeTables.ID_SCAN.tableName())
            }
            .flatMap {
                database
                    .idScanDao()
                    .getIdScanById(it)
            }
            .flatMapCompletable {
                // Stores the enum constant's name, not the enum itself.
                database.idScanDao().update(it.copy(idType = idType.name))
            }
    }

    /**
     * completeOrUpdateIdScan also passes this as a method reference for the last lookup in its
     * chain.
     */
    fun getIdScanById(id: Long): Maybe<IdScanEntity> = database.idScanDao().getIdScanById(id)

    fun saveIdScanResponse(scan: ResponseIdScan, id: Long, currentIdPhase: IdScan.ScanStep): Completable {
        // defer runs buildScanResult, and with it the error classification, only when subscribed
        // and again on each resubscription. If the insert fails, andThen never runs, so isSynced
        // keeps its old value.
        return Completable
            .defer { insertScanResult(id, currentIdPhase, scan) }
            .andThen(
                getIdScanById(id)
                    .flatMapCompletable {
                        // isSynced becomes true only after the result row has been inserted.
                        database
                            .idScanDao()
                            .update(it.copy(isSynced = true))
                    }
            )
    }

    /**
     * Inserts a blank IdScanEntity and links it to the config with a new FlowModulesEntity that
     * carries backMode. The idType argument is a ScanStep, and only its name is stored.
     */
    fun createEmptyIdScanEntry(
        flowConfigId: Long,
        idType: IdScan.ScanStep?,
        backMode: Int
    ): Completable {
        // All three sources must succeed before the combiner runs. The value emitted by
        // insertIdScan becomes the scan reference in the module row, and the resolved config id
        // becomes its config reference.
        return Single
            .zip(
                database.idScanDao()
                    .insertIdScan(
                        IdScanEntity(0L, null, null, null, false, idType?.name, CaptureType.DEFAULT, false, false)
                    ),
                getModuleTypeName(ModuleTypeTables.ID_SCAN.tableName()),
                database.flowConfigDao().getFlowConfigId(flowConfigId),
                { idScanId, idScanModuleTypeName, configId ->
                    return@zip FlowModulesEntity(0L, configId, idScanModuleTypeName, idScanId, backMode)
                }
            )
            .flatMapCompletable {
                setFlowModules(it)
            }
    }

    /**
     * toSingle turns an empty lookup into an error, which fails the zip in createEmptyIdScanEntry,
     * so no module row is written.
     */
    private fun getModuleTypeName(typeName: String): Single<String> {
        return database
            .moduleTypeDao()
            .getModuleTypeName(typeName)
            .toSingle()
    }

    private fun setFlowModules(flowModules: FlowModulesEntity): Completable {
        return database
            .flowModulesDao()
            .setFlowModules(flowModules)
    }

    /**
     * ignoreElement drops the value emitted by the insert and keeps only completion or error.
     */
    private fun insertScanResult(
        id: Long,
        idType: IdScan.ScanStep,
        scan: ResponseIdScan
    ): Completable {
        return database
            .idScanResultDao()
            .insertIdScanResult(buildScanResult(id, idType, scan))
            .ignoreElement()
    }

    /**
     * Copies the response into a result row, turning null strings into "". The status is chosen by
     * whether an error name was found. For example, a glare of 15 gives errorName "ScanGlareError"
     * and takes the second branch.
     */
    private fun buildScanResult(
        id: Long,
        idType: IdScan.ScanStep,
        scan: ResponseIdScan
    ): IdScanResultEntity {
        val errorName = getErrorName(scan)
        // The status is one of two decoded constants. intern makes equal strings share one
        // instance.
        val status = if (errorName.isNullOrEmpty()) {
            decryptBlocks(intArrayOf(), (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 7)
        } else {
            decodeString("", ViewConfiguration.getKeyRepeatDelay() shr 16)
        }.intern()
        // The constructor arguments are positional: id, step name, classification, readability,
        // code, name, year, subtype, status, error name, typeOfId.
        return IdScanResultEntity(
            id,
            idType.name,
            scan.classification,
            scan.isReadable,
            scan.documentCode ?: "",
            scan.documentName ?: "",
            scan.documentYear,
            scan.documentSubtype ?: "",
            status,
            errorName,
            scan.typeOfId ?: ""
        )
    }

    /**
     * The checks run in order and the first match wins. The result is the simple class name, or
     * null when every check passes. For example, classification true, glare 30, sharpness 10 and
     * shadow 2.0 give "ScanSharpnessError". Values exactly at the limits pass: glare 20, sharpness
     * 20 and shadow 1.0 all pass.
     */
    private fun getErrorName(scan: ResponseIdScan): String? {
        return when {
            // This case needs a failed classification and a typeOfId that matches a decoded
            // constant, ignoring case. Any other failed classification falls through to
            // ScanClassificationError.
            scan.classification.not() && scan.typeOfId != null &&
                scan.typeOfId.equals(
                    decodeString("", ViewConfiguration.getTouchSlop() shr 8).intern(),
                    ignoreCase = true
                ) -> IdTypeUnacceptableError::class
            scan.classification.not() -> ScanClassificationError::class
            scan.glare < 20 -> ScanGlareError::class
            scan.sharpness < 20 -> ScanSharpnessError::class
            scan.shadow > 1.0 -> ScanShadowError::class
            scan.isReadable.not() -> ReadabilityError::class
            // This case is a type test on scan.error, not a threshold.
            scan.error is ScanFacesNotFoundServerError -> ScanFacesNotFoundServerError::class
            else -> null
        }?.simpleName
    }

    companion object {
        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? {
            val repository = args[0] as IdScanModuleRepository
            return when (first + second) {
                2 -> repository.createEmptyIdScanEntry(args[1] as Long, args[2] as IdScan.ScanStep?, args[3] as Int)
                else -> throw IllegalArgumentException("dispatch case " + (first + second))
            }
        }

        /**
         * decodeName reads these bytes as steps added to a running byte value.
         */
        private val NAME_TABLE = byteArrayOf()
        /**
         * Each word passes through transformKeyWord before it is used as a round key.
         */
        private val BLOCK_KEYS = intArrayOf()
        /**
         * prepare receives this value XORed with a second constant, and each per-character call
         * receives it unchanged.
         */
        private const val STRING_KEY = 8432368768166653300L

        // Decodes a string stored as pairs of 32-bit words with a 16-round block cipher
        private fun decryptBlocks(data: IntArray, length: Int): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each 32-bit word yields two 16-bit chars, so the output holds twice as many chars as
            // data has words.
            val result = CharArray(data.size * 2)
            // The key words pass through the same lookup twice: once to size the round keys, once to fill them
            val sizingKeys = IntArray(BLOCK_KEYS.size) { transformKeyWord(BLOCK_KEYS[it]) }
            val roundKeys = IntArray(sizingKeys.size)
            val filledKeys = IntArray(BLOCK_KEYS.size) { transformKeyWord(BLOCK_KEYS[it]) }
            System.arraycopy(filledKeys, 0, roundKeys, 0, sizingKeys.size)
            state.index = 0
            // Nothing in this method changes state.index. The loop relies on the reflective call
            // at the end of each pass to advance it.
            while (state.index < data.size) {
                val index = state.index
                val word = data[index]
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                // Splitting each word into high and low chars and joining them again gives back
                // the original word.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The keys are permuted before the rounds and again after each block, so blocks
                // are decoded in order against a changing key array.
                BlockCipherState.permuteKeys(roundKeys)
                // The rounds form a Feistel network: left is XORed with a round key, mixed by
                // roundFunction and combined in the helper, and then the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val next = invokeCached(
                        1128742273,
                        (51699 - TextUtils.indexOf("", "", 0)).toChar(),
                        AudioTrack.getMinVolume().let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 } + 2897,
                        28 - TextUtils.indexOf("", '0', 0, 0),
                        2,
                        arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // The final swap uses keys 16 and 17, so roundKeys needs at least 18 entries.
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.permuteKeys(roundKeys)
                val position = state.index
                // The block at word index i fills chars 2i to 2i+3, which matches two chars per
                // word.
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                invokeCached(
                    -446471101,
                    View.resolveSizeAndState(0, 0, 0).toChar(),
                    3147 - TextUtils.getCapsMode("", 0, 0),
                    30 - TextUtils.lastIndexOf("", '0'),
                    3,
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // length cuts off the padding and must not exceed twice data.size.
            return String(result, 0, length)
        }

        private fun transformKeyWord(word: Int): Int {
            // Calls a static helper through reflection with one int argument and returns its int
            // result.
            return invokeCached(
                346812283,
                (53942 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 751,
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 65,
                0,
                arrayOf(Int::class.java),
                word
            ) as Int
        }

        // Decodes a string whose characters are unmasked one by one after a four-character header
        private fun decodeString(data: String, seed: Int): String {
            val chars = data.toCharArray()
            val cursor = DecodeCursor()
            // The prepared array starts with a four-char header, which is kept as the repeating
            // mask for the chars after it.
            val decoded = CharCipherState.prepare(STRING_KEY xor 0x302514204edeeaaaL, chars, seed)
            cursor.index = 4
            while (cursor.index < decoded.size) {
                val position = cursor.index
                // offset is the output index of the current char, counted after the header.
                cursor.offset = position - 4
                // Each char is XORed with the header char at position mod 4. For example, position
                // 6 uses header char 2.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                decoded[position] = invokeCached(
                    691594898,
                    (53942 - TextUtils.getOffsetAfter("", 0)).toChar(),
                    751 - Color.argb(0, 0, 0, 0),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 65,
                    8,
                    arrayOf(Long::class.java, Long::class.java, Long::class.java),
                    mixed, (position - 4).toLong(), STRING_KEY
                ) as Char
                // This call advances cursor.index, and the loop depends on it to end.
                invokeCached(
                    -252687825,
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    3208 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    31 - Color.red(0),
                    7,
                    arrayOf(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            // The header is dropped, so a seven-char prepared array gives a three-char string.
            return String(decoded, 4, decoded.size - 4)
        }

        // Looks up a static helper method once, caches it under the given key and invokes it
        private fun invokeCached(
            key: Int,
            classChar: Char,
            classIndex: Int,
            classLength: Int,
            nameStart: Int,
            parameterTypes: Array<Class<*>>,
            vararg arguments: Any?
        ): Any? {
            // The cache is keyed by the int key alone, so each key must always name the same class
            // and method.
            try {
                val cache = LayoutInfo.methodCache
                var method = cache.get(key)
                if (method == null) {
                    // On a cache miss, the owner class is loaded from the three class arguments
                    // and the method name comes from decodeName.
                    val owner = LayoutInfo.loadClass(classChar, classIndex, classLength) as Class<*>
                    method = owner.getMethod(decodeName(-1, nameStart, 0), *parameterTypes)
                    cache.put(key, method)
                }
                // The receiver is null, so every target must be static.
                return (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // A failure inside the helper arrives wrapped by reflection, and rethrowing its
                // cause gives callers the original exception. A failure with no cause is rethrown
                // as it is.
                throw e.cause ?: e
            }
        }

        /**
         * Builds a name byte by byte. The first byte is start plus 108, and each later byte adds
         * the next table entry to the running value. The size is 1 minus 4 times lengthFactor, so
         * lengthFactor must be 0 or below. A lengthFactor of 0 gives a one-byte name and reads
         * nothing from the table.
         */
        private fun decodeName(offset: Int, start: Int, lengthFactor: Int): String {
            val table = NAME_TABLE
            var value = start + 108
            var index = offset + 4
            val size = 1 - lengthFactor * 4
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many chars
                    // as there are bytes.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // index grows before each read, so the first table entry read is at offset plus 5.
                index++
                value += table[index]
                position++
            }
        }
    }

}
