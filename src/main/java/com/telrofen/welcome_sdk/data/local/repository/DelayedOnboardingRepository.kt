/*
 * Stores delayed onboarding records through the DAOs of DelayedOnboardingDatabase and exposes the
 * work as RxJava Single, Maybe and Completable streams. It also manages a directory under the
 * app's files directory that holds captured files. setDelayedOnboarding inserts a session config
 * row and a flow config row, then links their ids in a DelayedOnboardingEntity, whose status
 * markDelayedOnboardingCompleted and completeDelayedOnboarding later update. cleanupSyncedFiles
 * deletes the files of scan rows that the DAOs report as deletable, and deleteAll clears every
 * listed table and then the directory. The companion builds strings at runtime from seeds and
 * calls static methods that are looked up by reflection through a cache held in LayoutInfo.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.app.Application
import android.text.TextUtils
import android.view.KeyEvent
import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File
import java.lang.reflect.Method
import javax.inject.Inject
import kotlin.Pair

/**
 * The database is internal rather than private so that the top-level database() function in this
 * file can hand it out.
 */
class DelayedOnboardingRepository @Inject constructor(
    internal val database: DelayedOnboardingDatabase,
    private val application: Application
) {

    /**
     * Lazy, so the directory path is resolved, and created if it is absent, only on first access
     * in each repository instance. createFile and deleteOnboardingDirectory share that same File,
     * and the mkdirs check is not repeated later in the same instance.
     */
    private val onboardingDirectory: File by lazy {
        File(
            application.filesDir,
            decode("", 1 - KeyEvent.normalizeMetaState(0), DIRECTORY_NAME_SEED).intern()
        ).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * Only a path is built here; nothing is written to disk. The name is fileName, then a
     * separator built by decode, then the current time in milliseconds; for example, name "scan"
     * at time 123456 gives "scan", the separator, then "123456". Two calls with the same name in
     * the same millisecond give the same path.
     */
    fun createFile(fileName: String): File {
        val directory = onboardingDirectory
        val timestamp = System.currentTimeMillis()
        return File(
            directory,
            fileName + decode("", TextUtils.indexOf("", '0', 0, 0) + 1, STRING_SEED).intern() + timestamp
        )
    }

    fun setDelayedOnboarding(flowConfig: FlowConfig, sessionConfig: SessionConfig): Single<Long> {
        val flowConfigEntity = FlowConfigEntity(0L, flowConfig.flowTag)
        val sessionConfigEntity = SessionConfigEntity(
            0L,
            sessionConfig.interviewId,
            sessionConfig.configurationId,
            sessionConfig.validationModuleList,
            null,
            sessionConfig.queueName,
            sessionConfig.externalId,
            sessionConfig.externalCustomerId,
            sessionConfig.externalToken,
            ""
        )
        // Single.zip waits for both inserts to return their ids before the DelayedOnboardingEntity
        // can be built. If either insert fails, no link row is written.
        val sessionConfigInsert = database.sessionConfigDao().insert(sessionConfigEntity)
        val flowConfigInsert = database.flowConfigDao().insert(flowConfigEntity)

        return Single.zip(
            sessionConfigInsert,
            flowConfigInsert
        ) { sessionConfigId, flowConfigId -> Pair(sessionConfigId, flowConfigId) }
            .map { (sessionConfigId, flowConfigId) ->
                DelayedOnboardingEntity(flowConfigId = flowConfigId, sessionConfigId = sessionConfigId)
            }.flatMap {
                // The id from this insert is the value that the returned Single emits.
                database.delayedOnboardingDao().insert(it)
            }
    }

    /**
     * Loads the row by id and passes it to completeDelayedOnboarding, so the completion logic is
     * kept in one place.
     */
    fun markDelayedOnboardingCompleted(delayedOnboardingId: Long): Completable {
        return database.delayedOnboardingDao().getDelayedOnboardingById(delayedOnboardingId)
            .flatMapCompletable { completeDelayedOnboarding(it) }
    }

    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>> {
        return database.delayedOnboardingDao().getCompletedUnsyncedOnboardings()
    }

    fun updateSessionConfig(configId: String, sessionConfigEntity: SessionConfigEntity): Completable {
        val dao = database.sessionConfigDao()
        // Before the update, SessionConfigEntity.dispatch is called with the entity and configId;
        // the integer pair sums to 0 and the entity's identity hash is passed along. Its return
        // value is ignored, so the update writes whatever state the entity holds after this call.
        SessionConfigEntity.dispatch(
            arrayOf<Any?>(sessionConfigEntity, configId),
            -1649815869,
            1649815869,
            System.identityHashCode(sessionConfigEntity)
        )
        return dao.updateSessionConfig(sessionConfigEntity)
    }

    /**
     * apply changes the caller's entity in place: markCompleted runs first and status is set
     * afterwards. The caller's object keeps these changes even if the database update later fails.
     */
    fun completeDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable {
        return database.delayedOnboardingDao().updateDelayedOnboarding(
            delayedOnboardingEntity.apply {
                markCompleted()
                // The status string comes from decodeInts; its second argument,
                // getModifierMetaStateMask().toByte() plus 8, sets how many output chars are kept.
                status = decodeInts(intArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 8).intern()
            }
        )
    }

    fun deleteDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable {
        return database.delayedOnboardingDao().deleteDelayedOnboarding(delayedOnboardingEntity)
    }

    fun getConfigurationsByOnboardingId(flowId: Long, sessionConfigId: Long): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> {
        val flowConfigMaybe = database.flowConfigDao().getFlowConfigById(flowId)
        val sessionConfigMaybe = database.sessionConfigDao().getSessionConfigById(sessionConfigId)

        // Maybe.zip emits a pair only when both lookups emit. If either one completes empty, the
        // result completes empty.
        return Maybe.zip(flowConfigMaybe, sessionConfigMaybe) { flowConfig, sessionConfig ->
            Pair(flowConfig, sessionConfig)
        }
    }

    fun getFlowModulesByConfigId(flowConfigId: Long): Maybe<List<FlowModulesEntity>> {
        return database.flowModulesDao().getFlowModulesByConfigId(flowConfigId)
    }

    fun cleanupSyncedFiles(): Completable {
        // Selfie, ID and document cleanup run one after another through andThen. An error in one
        // stage stops the stages after it.
        return database.selfieScanDao().getFilesForDeletion()
                .flatMapCompletable { deleteSelfieScanImagesAndRemovePathFromDb(it) }
            .andThen(
                database.idScanDao().getFilesForDeletion()
                    .flatMapCompletable { deleteIdScanImagesAndRemovePathFromDb(it) }
            )
            .andThen(
                database.documentScanDao().getFilesForDeletion()
                    .flatMapCompletable { deleteDocumentsRemovePathFromDb(it) }
            )
    }

    private fun deleteSelfieScanImagesAndRemovePathFromDb(files: List<SelfieScanEntity>): Completable {
        // Each entity becomes its own Completable merged by flatMapCompletable, so deletions are
        // not ordered among themselves, and one error ends the whole stream.
        return Observable.fromIterable(files)
            .flatMapCompletable { deleteSelfie(it) }
    }

    private fun deleteIdScanImagesAndRemovePathFromDb(files: List<IdScanEntity>): Completable {
        return Observable.fromIterable(files)
            .flatMapCompletable { deleteId(it) }
    }

    private fun deleteDocumentsRemovePathFromDb(files: List<DocumentScanEntity>): Completable {
        return Observable.fromIterable(files)
            .flatMapCompletable { deleteDocument(it) }
    }

    private fun deleteSelfie(entity: SelfieScanEntity): Completable {
        // fromCallable defers the file deletion until subscription. The selfie file path is
        // fetched through SelfieScanEntity.dispatch, whose integer pair sums to 1, and the result
        // is cast to String?.
        return Single.fromCallable {
            deleteFile(
                SelfieScanEntity.dispatch(
                    arrayOf<Any?>(entity),
                    -268318798,
                    268318799,
                    System.identityHashCode(entity)
                ) as String?
            )
            // The entity is passed on to the lambda object, which receives this repository and
            // handles the database side of the cleanup.
            entity
        }
            .flatMapCompletable(DeleteSelfieScanImagesAndRemovePathFromDbLambda(this))
    }

    private fun deleteId(entity: IdScanEntity): Completable {
        return Single.fromCallable {
            // The front and back captures are deleted separately; deleteFile skips a null or empty
            // path, so an entity with only one side is handled.
            deleteFile(entity.frontCaptureId)
            deleteFile(entity.backCaptureId)
            entity
        }
            .flatMapCompletable(DeleteIdScanImagesAndRemovePathFromDbLambda(this))
    }

    private fun deleteDocument(entity: DocumentScanEntity): Completable {
        return Single.fromCallable {
            deleteFile(entity.path)
            entity
        }
            .flatMapCompletable(DeleteDocumentsRemovePathFromDbLambda(this))
    }

    /**
     * Runs synchronously on the calling thread, unlike the other methods, which return Rx types.
     */
    fun insertModuleTypes(vararg entity: ModuleTypeEntity) {
        database.moduleTypeDao().insertAll(*entity)
    }

    fun deleteAll(): Completable {
        // concatArray subscribes to each Completable only after the previous one completes, in the
        // listed order. The first error stops the rest, and directory removal comes last, so files
        // are removed only after every listed table is cleared.
        return Completable.concatArray(
            database.delayedOnboardingDao().deleteAll(),
            database.sessionConfigDao().deleteAll(),
            database.flowConfigDao().deleteAll(),
            database.flowModulesDao().deleteAll(),
            database.idScanDao().deleteAll(),
            database.idScanResultDao().deleteAll(),
            database.documentScanDao().deleteAll(),
            database.documentScanResultDao().deleteAll(),
            database.selfieScanDao().deleteAll(),
            database.faceMatchDao().deleteAll(),
            database.faceMatchResultDao().deleteAll(),
            database.processIdDao().deleteAll(),
            deleteOnboardingDirectory()
        )
    }

    private fun deleteOnboardingDirectory(): Completable {
        // The deletion runs at subscription, and any value FileUtils.deleteDirectory returns is
        // discarded.
        return Completable.fromCallable { FileUtils.deleteDirectory(onboardingDirectory) }
    }

    companion object {
        private const val STRING_SEED = -174062981635459246L
        private const val DIRECTORY_NAME_SEED = -1699623357675786597L
        /**
         * XORed with a seed before it goes to CharCipherState.prepare in decode.
         */
        private const val SEED_MASK = 0x302514204edeeaaaL

        private val blockKeys = intArrayOf()
        private val nameBytes = byteArrayOf()

        @JvmStatic
        fun dispatch(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? {
            val repository = args[0] as DelayedOnboardingRepository
            return when (first + second) {
                2 -> repository.markDelayedOnboardingCompleted(args[1] as Long)
                3 -> {
                    @Suppress("UNCHECKED_CAST")
                    repository.insertModuleTypes(*(args[1] as Array<ModuleTypeEntity>))
                    null
                }
                else -> throw IllegalArgumentException("dispatch case " + (first + second))
            }
        }

        @JvmStatic
        fun deleteFile(path: String?) {
            // A null or empty path is skipped, and the Boolean from File.delete is ignored, so a
            // missing file raises no error.
            if (!path.isNullOrEmpty()) {
                File(path).delete()
            }
        }

        // Decodes an obfuscated string; the first four chars of the prepared buffer are a header.
        private fun decode(encoded: String?, offset: Int, seed: Long): String {
            val source = encoded?.toCharArray()
            val state = DecoderState()
            // The prepared buffer depends on the masked seed, the source chars and the offset.
            // Output begins at index 4.
            val chars = CharCipherState.prepare(seed xor SEED_MASK, source, offset)
            state.position = 4
            while (state.position < chars.size) {
                val position = state.position
                state.index = position - 4
                // Each char is XORed with the header char at position % 4, then passed with its
                // zero-based index and the raw seed to a reflected static method. At position 6,
                // for example, chars[6] is XORed with chars[2] and the index is 2.
                chars[position] = invokeCached(
                    691594898, 53942.toChar(), 751, 65, 8,
                    arrayOf<Class<*>>(
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!,
                        Long::class.javaPrimitiveType!!
                    ),
                    (chars[position].code xor chars[position % 4].code).toLong(),
                    (position - 4).toLong(),
                    seed
                ) as Char
                // The loop body changes state.position only through this call, so this call must
                // advance it for the loop to end.
                invokeCached(
                    -252687825, 0.toChar(), 3208, 31, 7,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // Drops the four header chars, so a 10-char buffer yields a 6-char string.
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string packed as pairs of ints, processing each 64-bit block in 16 rounds.
        private fun decodeInts(data: IntArray, length: Int): String {
            val state = DecoderState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // transformKeys runs twice; the first result gives the key count, and the second
            // result is the one copied into keys.
            val keyCount = transformKeys(blockKeys).size
            val keys = IntArray(keyCount)
            System.arraycopy(transformKeys(blockKeys), 0, keys, 0, keyCount)
            state.blockIndex = 0
            // Reads two ints per block at blockIndex and blockIndex + 1. Each block is split into
            // four 16-bit chars and rebuilt as two 32-bit halves, left and right.
            while (state.blockIndex < data.size) {
                val blockIndex = state.blockIndex
                block[0] = (data[blockIndex] shr 16).toChar()
                block[1] = data[blockIndex].toChar()
                block[2] = (data[blockIndex + 1] shr 16).toChar()
                block[3] = data[blockIndex + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // permuteKeys runs before and after each block, so each block sees the keys in a
                // different order.
                BlockCipherState.permuteKeys(keys)
                for (round in 0 until 16) {
                    // In each round, left is XORed with that round's key and mixed by
                    // roundFunction. A reflected call then computes the new right half from the
                    // state and the mixed value, and the old right half becomes left.
                    state.left = state.left xor keys[round]
                    val mixed = BlockCipherState.roundFunction(state.left)
                    val result = invokeCached(
                        1128742273, 51699.toChar(), 2897, 29, 2,
                        arrayOf<Class<*>>(
                            Any::class.java,
                            Int::class.javaPrimitiveType!!,
                            Any::class.java,
                            Any::class.java
                        ),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                val right = state.right
                // After 16 rounds the halves swap and are XORed with keys 16 and 17, so keys needs
                // at least 18 entries.
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.permuteKeys(keys)
                // The output offset is twice blockIndex; for example, blockIndex 2 writes
                // output[4] through output[7].
                val outputIndex = state.blockIndex * 2
                output[outputIndex] = block[0]
                output[outputIndex + 1] = block[1]
                output[outputIndex + 2] = block[2]
                output[outputIndex + 3] = block[3]
                // Like the second reflected call in decode, this is the only step in the loop that
                // can move state.blockIndex.
                invokeCached(
                    -446471101, 0.toChar(), 3147, 31, 3,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // length sets how many chars are kept, counted from the start of output.
            return String(output, 0, length)
        }

        /**
         * Maps each int through a reflected static method, so the result has the same length as
         * the source.
         */
        private fun transformKeys(source: IntArray): IntArray {
            val result = IntArray(source.size)
            for (i in source.indices) {
                result[i] = invokeCached(
                    346812283, 53942.toChar(), 751, 65, 0,
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    source[i]
                ) as Int
            }
            return result
        }

        // Resolves a static method once through the shared cache and invokes it, unwrapping reflection failures.
        private fun invokeCached(
            cacheKey: Int,
            classSeed: Char,
            classOffset: Int,
            classLength: Int,
            nameSeed: Int,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            try {
                // methodCache is shared and keyed by cacheKey, so the class lookup and getMethod
                // run only on the first miss for each key. The null receiver in invoke means every
                // target is a static method.
                val cache = LayoutInfo.methodCache
                var method = cache[cacheKey]
                if (method == null) {
                    val owner = LayoutInfo.loadClass(classSeed, classOffset, classLength) as Class<*>
                    method = owner.getMethod(methodName(0, 0, nameSeed), *parameterTypes)
                    cache[cacheKey] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // If reflection wraps a failure, its cause is rethrown so that callers see the
                // target method's own exception. A Throwable with no cause is rethrown as it is.
                throw e.cause ?: e
            }
        }

        // Builds a method name from the name table; each byte becomes a char with a zero high byte.
        private fun methodName(first: Int, second: Int, third: Int): String {
            // Every call in this file passes 0 and 0, giving length 1: the single char has code
            // nameSeed + 108, and nameBytes is never read. For longer names, each next byte is the
            // previous one minus nameBytes[sourceIndex], starting at index first * 2 + 4.
            var sourceIndex = first * 2 + 4
            var value = third + 108
            val length = second * 3 + 1
            val bytes = ByteArray(length)
            var count = 0
            while (true) {
                bytes[count] = value.toByte()
                count++
                if (count == length) {
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value -= nameBytes[sourceIndex]
                sourceIndex++
            }
        }
    }
}

/**
 * Gives other code in the module access to the repository's internal database without going
 * through the class.
 */
internal fun database(repository: DelayedOnboardingRepository): DelayedOnboardingDatabase = repository.database
