/*
 * Stores face-match progress and results for a delayed onboarding flow in the local database, and
 * exposes each operation as an RxJava Completable or Maybe. A face-match module is linked to a
 * flow through the flow config and flow modules tables. createEmptyFaceMatchEntry creates that
 * link, and markFaceMatchCompleted follows it back. saveFaceMatchResults maps a remote
 * face-processing response to a FaceMatchResultEntity, inserts it, and then rewrites the
 * face-match row. Each result gets a result-code string from the companion's decodeString, which
 * writes its output into a one-element holder array and shares static counters and a method cache
 * across all instances.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import java.lang.reflect.Method

import javax.inject.Inject

/**
 * Every database access goes through the injected DelayedOnboardingDatabase's DAOs, and the class
 * keeps no per-instance state besides that reference.
 */
class FaceMatchModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    /**
     * Resolves flowId to its flow config id, then to the module id registered for the FACE_MATCH
     * table, then to the entity. If the module lookup is empty, the Maybe chain completes without
     * an update; an error from any step fails the returned Completable.
     */
    fun markFaceMatchCompleted(flowId: Long): Completable {
        return db.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe { flowConfigId ->
                db.flowModulesDao().getModuleIdByConfigId(flowConfigId, ModuleTypeTables.FACE_MATCH.tableName())
            }
            .flatMap { moduleId -> db.faceMatchDao().getFaceMatchById(moduleId) }
            .flatMapCompletable {
                // The entity is changed in memory first, so updateFaceMatch writes the completed
                // state. Swapping these two lines would save the old state.
                it.markCompleted()
                db.faceMatchDao().updateFaceMatch(it)
            }
    }

    /**
     * Passes straight through to the DAO, so the repository adds no filtering or mapping to the
     * lookup.
     */
    fun getFaceMatch(faceMatchId: Long): Maybe<FaceMatchEntity> {
        return db.faceMatchDao().getFaceMatchById(faceMatchId)
    }

    /**
     * A non-null response builds a scored result; otherwise the run block builds an error result.
     * Either entity is then inserted, and the face-match row found by flowId is rewritten.
     */
    fun saveFaceMatchResults(faceMatchResponse: WrappedResponseProcessFace, flowId: Long): Completable {
        return (faceMatchResponse.response?.let { success ->
            val similarity: String
            // The threshold is the float 0.6f widened to double. For example, confidence 0.61
            // takes this branch and is stored as passed, while 0.59 takes the else branch and is
            // stored as not passed.
            if (success.confidence >= 0.6000000238418579) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val holder = arrayOfNulls<Any>(1)
                // The two branches differ only in the five numeric arguments they pass, and those
                // arguments decide which string decodeString builds.
                decodeString(
                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 1671205044,
                    Color.alpha(0).toShort(),
                    -66 - ExpandableListView.getPackedPositionChild(0L),
                    TextUtils.getOffsetBefore("", 0) + 123917910,
                    ((ViewConfiguration.getEdgeSlop() shr 16) - 15).toByte(),
                    holder
                )
                // decodeString always finishes by storing builder.toString() in holder[0], so the
                // cast holds unless the call threw. intern returns the canonical instance of the
                // string.
                similarity = (holder[0] as String).intern()
            } else {
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val holder = arrayOfNulls<Any>(1)
                decodeString(
                    1671205051 - View.getDefaultSize(0, 0),
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toShort(),
                    -67 - (ViewConfiguration.getTapTimeout() shr 16),
                    TextUtils.getTrimmedLength("") + 123917896,
                    (68 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)).toByte(),
                    holder
                )
                similarity = (holder[0] as String).intern()
            }
            // The positional arguments put flowId into the faceMatchId slot (named in the error
            // branch below) and repeat the same 0.6f test for the passed flag. A null
            // existingInterviewId becomes an empty string, and the error field is empty on
            // success.
            return@let FaceMatchResultEntity(
                0L,
                flowId,
                success.confidence,
                success.confidence >= 0.6000000238418579,
                success.existingUser,
                success.existingInterviewId.orEmpty(),
                success.nameMatched,
                similarity,
                ""
            )
        } ?: run {
            // The message is empty when either the error or its message is null.
            val errorMessage = faceMatchResponse.error?.message.orEmpty()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val holder = arrayOfNulls<Any>(1)
            // This call is built the same way as the success branches, but with its own argument
            // set, so failures get a separate result code.
            decodeString(
                (ViewConfiguration.getTouchSlop() shr 8) + 1671205051,
                Color.blue(0).toShort(),
                TextUtils.indexOf("", '0') - 66,
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 123917895,
                (KeyEvent.normalizeMetaState(0) + 68).toByte(),
                holder
            )
            val similarity = (holder[0] as String).intern()
            // Only the id, faceMatchId, resultCode and error are given here. Every other field
            // takes the default declared by FaceMatchResultEntity.
            FaceMatchResultEntity(
                _id = 0L,
                faceMatchId = flowId,
                resultCode = similarity,
                error = errorMessage
            )
        })
            .let(db.faceMatchResultDao()::insertFaceMatchResult)
            .flatMapCompletable {
                // The face-match row is fetched directly by flowId, not through the flow config
                // chain used in markFaceMatchCompleted. If that lookup is empty, the chain
                // completes without an update.
                db.faceMatchDao().getFaceMatchById(flowId).flatMapCompletable {
                    // The row is written back as FaceMatchEntity.copyOf of itself, not as the
                    // instance that was read.
                    db.faceMatchDao().updateFaceMatch(FaceMatchEntity.copyOf(it))
                }
            }
    }

    /**
     * Zips three sources (the new face-match row id, the module type name and the flow config id)
     * into one FlowModulesEntity and saves it. If any source fails, nothing is linked.
     */
    fun createEmptyFaceMatchEntry(flowId: Long, moduleCount: Int): Completable {
        val moduleId = db.faceMatchDao().insertFaceMatch(FaceMatchEntity())
        val moduleName = getModuleTypeName(ModuleTypeTables.FACE_MATCH.tableName())
        val flowConfigId = db.flowConfigDao().getFlowConfigId(flowId)

        // zip waits for all three values. The first constructor argument is 0L, the second is the
        // config id, and moduleCount is passed through unchanged as the last argument.
        return Single.zip(moduleId, moduleName, flowConfigId) { innerModuleId, module, innerFlowConfigId ->
            FlowModulesEntity(
                0L,
                innerFlowConfigId,
                module,
                innerModuleId,
                moduleCount
            )
        }
            .flatMapCompletable {
                setFlowModules(it)
            }
    }

    /**
     * Maybe.toSingle turns an empty lookup into a NoSuchElementException, so an unknown module
     * type fails createEmptyFaceMatchEntry and does not produce a null name.
     */
    private fun getModuleTypeName(moduleName: String): Single<String> =
        db.moduleTypeDao().getModuleTypeName(moduleName).toSingle()

    private fun setFlowModules(flowModulesEntity: FlowModulesEntity): Completable =
        db.flowModulesDao().setFlowModules(flowModulesEntity)

    /**
     * The companion state is static and shared by every repository instance, so the counters below
     * change with each decode on any instance.
     */
    companion object {
        // Indices, lengths and stored elements are unmasked by XOR with this long and then
        // narrowed to Int, Short or Byte. Narrowing keeps only the low bits of each result.
        private const val XOR_MASK = -0x205a47064f314643L

        // Both counters are kept in 0..127, because each update takes the sum modulo 128.
        private var decodeCounter = 0
        private var decodeStep = 1
        private val encodedShorts: ShortArray? = null
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val indexKey = 749590262
        private val valueKey = -1328629259
        private val builderKey = 1213435968
        private val methodNameBytes: ByteArray? = byteArrayOf()

        /**
         * Decodes an obfuscated string into result[0]; the helpers it needs are resolved
         * reflectively through [LayoutInfo] and cached by key.
         */
        private fun decodeString(start: Int, shift: Short, lookupKey: Int, builderArg: Int, mask: Byte, result: Array<Any?>) {
            // The cursor holds the read index, the current and previous characters, and the count
            // of characters emitted. It is passed to the reflective helper, so that helper can set
            // the first character.
            val cursor = CharDecodeState()
            val builder = StringBuilder()
            val key = valueKey
            // The length comes from a helper method resolved through LayoutInfo.resolveClass. The
            // Method is stored in LayoutInfo.methodCache under a fixed key, so later calls skip
            // the reflective lookup.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lookupKey
                val cache = LayoutInfo.methodCache
                var method = cache.get(827391089)
                if (method == null) {
                    val c = (13124 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
                    val offset = 3427 - MotionEvent.axisFromString("")
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val cls = LayoutInfo.resolveClass(
                        c, offset,
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 45
                    ) as Class<*>
                    method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(827391089, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrowing the cause unwraps the InvocationTargetException that Method.invoke
                // adds, so callers see the helper's own exception.
                throw e.cause ?: e
            }
            val reversed: Int
            // A length of -1 sets the reversed flag. The length is then read from the encoded
            // tables instead, and the flag adds 1 to the starting index at the decode step below.
            if (length == -1) {
                val step = decodeStep + 67
                decodeCounter = step % 128
                reversed = 1
            } else {
                reversed = 0
            }
            if (reversed != 0) {
                val step = decodeStep + 45
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // Each byte is passed through another cached helper into a fresh array.
                // encodedBytes itself is never changed, and the copy only decides the null check
                // that follows.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val loopStep = decodeCounter + 41
                        decodeStep = loopStep % 128
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = LayoutInfo.methodCache
                            var method = cache.get(1227501767)
                            if (method == null) {
                                method = (LayoutInfo.resolveClass(
                                    (android.os.Process.getGidForName("") + 44464).toChar(),
                                    284 - KeyEvent.getDeadChar(0, 0),
                                    TextUtils.getCapsMode("", 0, 0) + 55
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache.put(1227501767, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    val endStep = decodeCounter + 73
                    decodeStep = endStep % 128
                    bytes = decoded
                }
                // Without a byte table, the length is read from encodedShorts at start plus the
                // unmasked indexKey, then shifted by the unmasked valueKey and truncated to a
                // Short.
                if (bytes == null) {
                    length = ((encodedShorts!![start + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (valueKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                } else {
                    val branchStep = decodeCounter + 87
                    decodeStep = branchStep % 128
                    val mixed: Int
                    // The parity of the step picks one of two formulas. Both read the byte at a
                    // position that the cached helper computes from start and indexKey.
                    if (branchStep % 2 == 0) {
                        val source = encodedBytes
                        val indexKeySnapshot = indexKey
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = indexKeySnapshot
                            args[0] = start
                            val cache = LayoutInfo.methodCache
                            var method = cache.get(827391089)
                            if (method == null) {
                                val cls = LayoutInfo.resolveClass(
                                    (13124 - (android.os.Process.myTid() shr 22)).toChar(),
                                    (android.os.Process.myTid() shr 22) + 3428,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 46
                                ) as Class<*>
                                method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(827391089, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position].toLong() * -2331253849541658179L).toInt().toByte().toInt() shr
                                (valueKey.toLong() or XOR_MASK).toInt()
                    } else {
                        val source = encodedBytes
                        val indexKeySnapshot = indexKey
                        val position = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = indexKeySnapshot
                            args[0] = start
                            val cache = LayoutInfo.methodCache
                            var method = cache.get(827391089)
                            if (method == null) {
                                val c = (13124 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val cls = LayoutInfo.resolveClass(
                                    c,
                                    3429 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    TextUtils.getCapsMode("", 0, 0) + 46
                                ) as Class<*>
                                method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache.put(827391089, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed = (source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                                (valueKey.toLong() xor XOR_MASK).toInt()
                    }
                    // Truncating to a byte limits the length to -128..127. Any value of zero or
                    // below skips the decode loop and leaves an empty string.
                    length = mixed.toByte().toInt()
                }
            }
            if (length > 0) {
                // Reading starts at this index and moves to lower indexes, one element per
                // character after the first, because each read uses index--.
                cursor.index = start + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt() + (if (reversed != 0) 1 else 0)
                val builderKeySnapshot = builderKey
                // The helper takes the cursor, builderArg, builderKey and builder. It returns the
                // StringBuilder that receives the first character, which is held in cursor.current
                // after the call.
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderKeySnapshot
                    args[1] = builderArg
                    args[0] = cursor
                    val cache = LayoutInfo.methodCache
                    var method = cache.get(760354285)
                    if (method == null) {
                        val cls = LayoutInfo.resolveClass(
                            (4350 - TextUtils.indexOf("", '0')).toChar(),
                            View.MeasureSpec.getMode(0) + 880,
                            66 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>
                        val firstSeed: Byte = 0
                        val secondSeed: Byte = firstSeed
                        val nameHolder = arrayOfNulls<Any>(1)
                        // The helper's method name is produced by decodeMethodName from zero
                        // seeds. It is computed only the first time, before the Method is cached.
                        decodeMethodName(firstSeed.toInt(), secondSeed.toShort(), secondSeed, nameHolder)
                        val name = nameHolder[0] as String
                        method = cls.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(760354285, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(cursor.current)
                cursor.previous = cursor.current
                var bytes = encodedBytes
                // This unmasked copy is local, and only whether it is null matters: it sets
                // useBytes, which picks the byte or short table for the loop.
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    val step = decodeStep + 13
                    decodeCounter = step % 128
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes == null) {
                    val step = decodeStep + 71
                    decodeCounter = step % 128
                    useBytes = 0
                } else {
                    useBytes = 1
                }
                cursor.count = 1
                // Each new character is the previous character's code plus ((element + shift),
                // truncated, XOR mask). For example, previous 'A' (65), element 3, shift 0 and
                // mask 0 give 68, which is 'D'. toChar wraps the sum modulo 65536.
                while (cursor.count < length) {
                    if (useBytes != 0) {
                        val step = decodeStep + 99
                        decodeCounter = step % 128
                        val value = (encodedBytes!![cursor.index--].toLong() xor XOR_MASK).toInt().toByte()
                        cursor.current = (cursor.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![cursor.index--].toLong() xor XOR_MASK).toInt().toShort()
                        cursor.current = (cursor.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(cursor.current)
                    cursor.previous = cursor.current
                    cursor.count++
                }
            }
            // result[0] is always assigned here, even when no character was decoded, so the
            // caller's cast to String still applies.
            result[0] = builder.toString()
        }

        /** Builds the reflective method name used by [decodeString] into result[0]. */
        private fun decodeMethodName(offsetSeed: Int, valueSeed: Short, lengthSeed: Byte, result: Array<Any?>) {
            // The start index and first value come from the seeds. Each output byte after the
            // first is the previous one plus the next source byte, and output stops after
            // lengthSeed * 3 + 1 bytes.
            var index = 4 - offsetSeed * 2
            val source = methodNameBytes
            val length = lengthSeed * 3 + 1
            var value = 103 - valueSeed * 3
            val out = ByteArray(length)
            var outIndex: Int
            // When there is no source table, the first value is shifted by the start index and the
            // index moves forward one place before the loop.
            if (source == null) {
                outIndex = 0
                value = index + value
                index++
            } else {
                outIndex = 0
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (++outIndex == length) {
                    // The String(byte[], int) constructor with a high byte of 0 maps each byte
                    // straight to a char, with no charset involved.
                    result[0] = java.lang.String(out, 0).toString()
                    return
                }
                // The sum is an Int and is narrowed to a byte only when it is stored, so any
                // overflow wraps into -128..127 in the output.
                value += source!![index]
                index++
            }
        }
    }

}
