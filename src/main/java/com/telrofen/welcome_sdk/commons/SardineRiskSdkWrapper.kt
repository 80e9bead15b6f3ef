/*
 * Wraps a device-risk SDK by first checking that its main class can be loaded, then fetching the
 * session's custom config from the repository and starting an SDK session from it. initWithConfig
 * pulls the client ID, parent session key, environment and user ID out of that config map and then
 * calls downloadConfigAndInit, which gives the session a fresh random key and sets sessionReady.
 * updateFlow and uploadEvents do real work only once sessionReady is true, so one of the init
 * paths must run first. The config keys and defaults come from decrypt, which builds each string
 * by calling decoder methods looked up by reflection and cached in LayoutInfo.
 */
package com.telrofen.welcome_sdk.commons

import android.app.Application
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.sardine.ai.mdisdk.MobileIntelligence
import com.sardine.ai.mdisdk.Options
import com.sardine.ai.mdisdk.UpdateOptions
import io.reactivex.Completable
import io.reactivex.Single
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.UUID

/**
 * The [SardineRiskSdkWrapper] creates an interface with the Sardine Risk SDK.
 */
internal class SardineRiskSdkWrapper(
        private val application: Application,
        val repository: IncodeWelcomeRepository
        ) {

    /**
     * Assigned only in initWithConfig after both required values pass the blank checks; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var clientId: String
    private lateinit var parentSessionKey: String
    private lateinit var environment: String
    private var userId: String? = null
    /**
     * Gate for every SDK call after init; it stays false if the config lacked a client ID or
     * parent session key.
     */
    private var sessionReady = false

    /**
     * Before a session is ready the access token is dropped rather than queued, so a later init
     * will not see it.
     */
    fun updateFlow(accessToken: String) {
        if (sessionReady) {
            val options = UpdateOptions.Builder()
                    .setFlow(accessToken)
                    .build()
            MobileIntelligence.updateOptions(options)
        }
    }

    /**
     * The Completable completes on success, on SDK error and when no session exists, so callers
     * never see an upload failure.
     */
    fun uploadEvents(): Completable {
        return Completable.create { emitter ->
            if (sessionReady) {
                MobileIntelligence.submitData(object : MobileIntelligence.Callback<MobileIntelligence.SubmitResponse> {
                    override fun onSuccess(response: MobileIntelligence.SubmitResponse) {
                        emitter.onComplete()
                    }

                    override fun onError(exception: Exception) {
                        emitter.onComplete()
                    }
                })
            } else {
                emitter.onComplete()
            }
        }
    }

    /**
     * The [checkAvailability] is for checking whether the Sardine dependency was added to
     * the application or not.
     */
    private fun checkAvailability(): Single<Boolean> {
        return Single.fromCallable { checkClass() }
    }

    /**
     * Touching the class literal forces the class to load; when the SDK library is absent this
     * raises NoClassDefFoundError, which is turned into false.
     */
    private fun checkClass(): Boolean {
        return try {
            MobileIntelligence::class.java
            true
        } catch (exception: NoClassDefFoundError) {
            false
        }
    }

    /** Where the device-risk settings come from: the session's custom config. */
    fun getConfigProvider() = repository

    /**
     * If the SDK is missing, this completes without contacting the repository; otherwise any
     * repository error is passed on to the subscriber.
     */
    fun downloadConfigAndInitIfAvailable(): Completable {
        return checkAvailability().flatMapCompletable { isAvailable ->
            if (isAvailable) {
                repository.getCustomConfig()
                        .flatMapCompletable { config ->
                            Completable.fromAction { initWithConfig(config) }
                        }
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Each init uses a new random UUID as the session key, and sessionReady is set only after
     * MobileIntelligence.init returns, so an exception there leaves the gate closed.
     */
    private fun downloadConfigAndInit() {
        val token = UUID.randomUUID().toString()
        val options = Options.Builder()
                .setClientID(clientId)
                .setParentSessionKey(parentSessionKey)
                .setSessionKey(token)
                .setUserId(userId)
                .setEnvironment(environment)
                .build()
            MobileIntelligence.init(application, options)
        // The session summary is built but not used further
        sessionDescription(token)
        sessionReady = true
    }

    private fun sessionDescription(token: String): String {
            return (decrypt(337, 49, Char(4656)) + token +
                    decrypt(386, 32, Char(38543)) + parentSessionKey +
                    decrypt(418, 22, Char(5389)) + userId +
                    decrypt(440, 24, Char(0)) + clientId +
                    decrypt(464, 27, Char(65500)) + environment +
                    decrypt(491, 1, Char(0))).trimMargin()
    }

    /**
     * Returns silently if either required value is null or blank, leaving earlier fields and
     * sessionReady unchanged; a non-String value under a key throws ClassCastException from the
     * cast.
     */
    private fun initWithConfig(result: Map<String, Any?>) {
        val clientIdValue = result[decrypt(0, 15, Char(3375))] as String?
        val parentSessionKeyValue = result[decrypt(15, 17, Char(0))] as String?
        if (parentSessionKeyValue.isNullOrBlank()) {
            return
        }
        if (clientIdValue.isNullOrBlank()) {
            return
        }
        parentSessionKey = parentSessionKeyValue
        clientId = clientIdValue

        // A missing environment falls back to a default decoded from the table, while a missing
        // user ID stays null.
        environment = result[decrypt(254, 18, Char(47242))] as String?
                ?: decrypt(272, 10, Char(8265))

        userId = result[decrypt(282, 13, Char(0))] as String?
        downloadConfigAndInit()
    }

    companion object {
        private const val DECRYPTION_KEY = -3323866498860698526L

        private val methodNameBytes: ByteArray? = byteArrayOf()

        /** Starts the Sardine session from the custom config [config] the server gave. */
        @JvmStatic
        fun applyCustomConfig(wrapper: SardineRiskSdkWrapper, config: Map<String, Any?>) = wrapper.initWithConfig(config)

        /** Nothing follows a submit beyond completing the upload, which the callback does. */
        @JvmStatic
        fun onEventsSubmitted() = Unit

        private val encryptedChars = CharArray(707).also {
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(it, 0, 707)
        }

        /**
         * Decodes [length] characters of the encoded table starting at [start], using [key].
         */
        private fun decrypt(start: Int, length: Int, key: Char): String {
            // Runs in two passes: the first turns each table character into a Long through two
            // decoder calls, mixing in its position, DECRYPTION_KEY and key, and the second
            // narrows each Long to a Char, keeping only its low 16 bits.
            val state = DecoderState()
            val values = LongArray(length)
            state.index = 0
            // state.index is advanced only through the reflective advance call, so loop
            // termination depends on that decoder updating the shared state object.
            while (state.index < length) {
                val index = state.index
                val encrypted = encryptedChars[start + index]
                val value = invokeDecoder(
                        -764543712, Char(0), 2089, 30, 3,
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        encrypted.code
                ) as Long
                values[index] = invokeDecoder(
                        1338015595, Char(41959), 2251, 29, 2,
                        arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                        ),
                        value, state.index.toLong(), DECRYPTION_KEY, key.code
                ) as Long
                advance(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                chars[index] = values[index].toInt().toChar()
                advance(state)
            }
            return String(chars)
        }

        private fun advance(state: DecoderState) {
            invokeDecoder(
                    -1823624623, Char(0), 2172, 79, 0,
                    arrayOf<Class<*>?>(Any::class.java, Any::class.java),
                    state, state
            )
        }

        /**
         * Looks up (and caches) a static decoder method and invokes it, rethrowing the
         * underlying cause of any failure.
         */
        private fun invokeDecoder(
                cacheKey: Int,
                classKey: Char,
                classOffset: Int,
                classLength: Int,
                nameBase: Byte,
                parameterTypes: Array<Class<*>?>,
                vararg args: Any?
        ): Any? {
            // Methods are cached by cacheKey in the shared LayoutInfo.methodCache, so each decoder
            // is resolved once and later calls only invoke it.
            try {
                val cache = LayoutInfo.methodCache
                var method = cache[cacheKey]
                if (method == null) {
                    val decoderClass = LayoutInfo.resolveClass(classKey, classOffset, classLength) as Class<*>
                    method = decoderClass.getMethod(methodName(0, 0, nameBase), *parameterTypes)
                    cache[cacheKey] = method
                }
                // A null receiver means the resolved methods must be static.
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps errors in InvocationTargetException, so rethrowing the cause
                // passes the decoder's own exception up to the caller.
                throw e.cause ?: e
            }
        }

        /**
         * Every caller passes length 0 and offset 0, so size is 1 and the loop returns after its
         * first write: the name is the single character with code base plus 97, for example base 2
         * gives code 99.
         */
        private fun methodName(length: Short, offset: Int, base: Byte): String {
            var current = base + 97
            val bytes = methodNameBytes
            var position = 3 - offset * 4
            val size = length * 4 + 1
            val result = ByteArray(size)
            var index = -1
            val last = size - 1
            // position is added to the start only when no byte table exists, and the table is read
            // only for names longer than one character.
            if (bytes == null) {
                current += position
            }
            while (true) {
                index++
                result[index] = current.toByte()
                position++
                if (index == last) {
                    return String(CharArray(size) { (result[it].toInt() and 0xFF).toChar() })
                }
                current += bytes!![position]
            }
        }
    }

}
