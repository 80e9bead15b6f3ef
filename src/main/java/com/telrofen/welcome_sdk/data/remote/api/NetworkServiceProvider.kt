/*
 * Builds the Retrofit NetworkService from settings stored by configure. configure must run before
 * createNetworkService, which reads the lateinit connectivityInterceptor and throws if it was
 * never set. Each createNetworkService call builds a new OkHttpClient, while the logging
 * interceptor is made once and shared. At initialization, decryptString and decodeName compute the
 * logging level name, using reflected methods cached in LayoutInfo.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CharCipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.LayoutInfo
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

object NetworkServiceProvider {

    private const val CIPHER_KEY = -7405449905875439585L

    private val nameBytes = byteArrayOf()

    @JvmStatic
    private lateinit var connectivityInterceptor: ConnectivityInterceptor

    @JvmStatic
    private var addLoggingInterceptor = false

    @JvmStatic
    private var sslConfig: IncodeWelcome.SSLConfig? = null

    @JvmStatic
    val defaultHttpLoggingInterceptor: HttpLoggingInterceptor = run {
        HttpLoggingInterceptor(DefaultHttpLoggingInterceptor).apply {
            level = HttpLoggingInterceptor.Level.values().firstOrNull {
                it.name == decryptString("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1).intern()
            } ?: HttpLoggingInterceptor.Level.BODY
        }
    }

    @JvmStatic
    fun configure(
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        loggingEnabled: Boolean
    ) {
        // Only stores the values, so a client built before a later configure call keeps its old
        // settings.
        this.connectivityInterceptor = connectivityInterceptor
        this.sslConfig = sslConfig
        addLoggingInterceptor = loggingEnabled
    }

    /**
     * Decodes an obfuscated string constant; the per-character work is done by methods
     * looked up reflectively and cached in [LayoutInfo.methodCache].
     */
    private fun decryptString(encrypted: String?, length: Int): String {
        val chars = encrypted?.toCharArray()
        val state = CharCipherState()
        // prepare builds the working chars from the input, key and length; the first four are a
        // key block and the decoded text follows them.
        val result = CharCipherState.prepare(CIPHER_KEY xor 0x302514204EDEEAAAL, chars, length)
        state.position = 4
        // The loop starts at 4 and writes only result[index], so positions 0 to 3, read through
        // index % 4, keep their prepared values. For example, index 6 is xored with result[2] and
        // gets offset 2.
        while (state.position < result.size) {
            val index = state.position
            state.offset = index - 4
            val mixed = (result[index].code xor result[index % 4].code).toLong()
            val offset = state.offset.toLong()
            result[index] = try {
                val cache = LayoutInfo.methodCache
                var method = cache[691594898]
                if (method == null) {
                    val cls = LayoutInfo.resolveClass(
                        (53942 - (Process.myTid() shr 22)).toChar(),
                        751 - Gravity.getAbsoluteGravity(0, 0),
                        64 - TextUtils.lastIndexOf("", '0', 0)
                    ) as Class<*>
                    method = cls.getMethod(
                        decodeName(0, 0, 1),
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType
                    )
                    cache[691594898] = method
                }
                (method as Method).invoke(null, mixed, offset, CIPHER_KEY) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Advances the state to the next character.
            try {
                val cache = LayoutInfo.methodCache
                var method = cache[-252687825]
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val cls = LayoutInfo.resolveClass(
                        Color.red(0).toChar(),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 3208,
                        (ViewConfiguration.getTouchSlop() shr 8) + 31
                    ) as Class<*>
                    method = cls.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                    cache[-252687825] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Drops the four-char key block; result needs at least four chars, or the negative count
        // makes this throw.
        return String(result, 4, result.size - 4)
    }

    /** Builds a reflective method name from [nameBytes]. */
    private fun decodeName(first: Int, second: Int, third: Int): String {
        // The parameters play different roles here than in the logger's decodeName: first sets the
        // start index, second the size, and third the first byte, 115 + third. decodeName(0, 0, 1)
        // has size 1 and returns the single byte 116.
        var index = 4 - first * 3
        val size = 1 - second * 2
        var current = third + 115
        val bytes = ByteArray(size)
        val last = size - 1
        var position = 0
        bytes[position] = current.toByte()
        while (position != last) {
            position++
            current -= nameBytes[index]
            index++
            bytes[position] = current.toByte()
        }
        return String(bytes, Charsets.ISO_8859_1)
    }

    @JvmStatic
    fun createNetworkService(): NetworkService {
        val okHttpClientBuilder = OkHttpClient().newBuilder()

        // Pinning is applied for Constants.BASE_URL, and SSLPinningErrorInterceptor comes ahead of
        // every interceptor added below.
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            okHttpClientBuilder.addInterceptor(SSLPinningErrorInterceptor())
            NetworkUtils.enableSSLPinning(okHttpClientBuilder, Constants.BASE_URL)
        }

        if (addLoggingInterceptor) {
            // OkHttp runs application interceptors in the order they are added, so logging runs
            // before the connectivity and authentication interceptors and doesn't see changes they
            // make.
            okHttpClientBuilder.addInterceptor(defaultHttpLoggingInterceptor)
        }

        sslConfig?.run {
            // A custom SSLConfig sets the socket factory, trust manager and connection specs after
            // any pinning setup.
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager)
                .connectionSpecs(connectionSpecs)
        }

        val okHttpClient: OkHttpClient = okHttpClientBuilder
            .addInterceptor(connectivityInterceptor)
            .addInterceptor(AuthenticationInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(StringUtils.addTrailingSlash(Constants.BASE_URL))
            .client(okHttpClient)
            .build()

        return retrofit.create(NetworkService::class.java)
    }
}
