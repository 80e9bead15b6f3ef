/*
 * Encrypts HTTP traffic end to end as an OkHttp interceptor that keeps one session's state.
 * intercept sends each request down one of four paths: a reset path that clears the session flag,
 * a handshake, an encrypted call, or a plain pass-through. The handshake rewrites the host,
 * fetches a server public key and session id, then posts an encrypted exchange built from a
 * freshly generated secret key. Once that succeeds, requests to matching hosts carry the session
 * id in a header, have their bodies sealed with GCM under the shared key, and have their 200
 * responses decrypted. Companion helpers rebuild the string constants at run time from tables,
 * through cached reflective calls.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.DecodeState as IndexHolder
import com.telrofen.welcome_sdk.LayoutInfo as ReflectionLookup
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.toDecodedBytes
import com.telrofen.welcome_sdk.commons.extensions.toEncodedString
import com.telrofen.welcome_sdk.commons.extensions.toRequestBody as toJsonRequestBody
import com.telrofen.welcome_sdk.data.secure.E2EEHandshakeException
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import com.telrofen.welcome_sdk.data.secure.EncryptedExchange
import com.telrofen.welcome_sdk.data.secure.createEncryptedExchange
import com.telrofen.welcome_sdk.data.secure.generateNonce
import com.telrofen.welcome_sdk.data.secure.generateRandomBytes
import com.telrofen.welcome_sdk.data.secure.generateSecretKey
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

/**
 * One instance is shared by every call through the client, so secretKey, sessionId and
 * handshakeDone describe a single session for the whole process, and each new handshake replaces
 * it.
 */
@Singleton
class E2EEInterceptor @Inject constructor() : Interceptor {

    private lateinit var secretKey: SecretKey
    /**
     * Sent as a header value on the handshake exchange and on every encrypted request. A later
     * handshake overwrites it together with secretKey.
     */
    private lateinit var sessionId: String
    private var handshakeDone: Boolean = false

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // A request whose last path segment matches this decoded name ends the session. The
        // request goes out unchanged and later requests fall through to plain calls until a new
        // handshake succeeds. The old key and session id stay in memory.
        if (request.url.pathSegments.last() == decodeChars(intArrayOf(), false, "").intern()) {
            this.handshakeDone = false
            return chain.proceed(request)
        }
        // The handshake path makes two network calls on the same rewritten request: first the
        // public key fetch, then the encrypted exchange with the last path segment removed.
        if (isHandshakeRequest(request)) {
            val encryptedUrl = withHost(request.url)
            val handshakeRequest = request.newBuilder().url(encryptedUrl.build()).build()

            // The key and nonce are created before the handshake call, but the key is stored only
            // if the handshake returns a result. A failed handshake throws and leaves the previous
            // secretKey and sessionId in place.
            val newSecretKey = generateSecretKey()
            val nonce = generateNonce()
            // Perform handshake
            val responsePublicKeySessionId = performHandshake(chain, handshakeRequest)
                ?: throw E2EEHandshakeException()

            // Assigned before sendEncryptedRequest so that the field it passes, sessionId, already
            // holds the new server value.
            this.secretKey = newSecretKey
            this.sessionId = responsePublicKeySessionId.sessionId

            // Establish E2EE channel
            val e2eeRequest = createEncryptedExchange(secretKey, nonce, responsePublicKeySessionId.publicKey)
            val response = sendEncryptedRequest(chain, handshakeRequest, e2eeRequest, sessionId)
            // A failed exchange leaves handshakeDone false even though secretKey and sessionId
            // were already replaced. Later requests then pass through unencrypted.
            this.handshakeDone = response.isSuccessful
            // Mirrors the outcome into the SDK-wide configuration so code outside this interceptor
            // can see whether the channel is up.
            IncodeWelcome.getInstance().internalConfig.E2EEHandshakeEstablished = response.isSuccessful
            return response
        } else if (this.handshakeDone && isEncrptableHost(request)) {
            // Encrypt and send request
            val encryptedRequestBuilder = request.newBuilder().header(
                decodeString(
                    (-25 - KeyEvent.keyCodeFromString("")).toByte(),
                    -45 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    1111533271 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    1383676539 + (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (TextUtils.indexOf("", "", 0, 0) - 42).toShort()
                ).intern(),
                sessionId
            )
            // The request body is replaced only for methods other than this decoded one. It is
            // also replaced when the body is absent or its contentLength is non-zero, and an
            // unknown length reports -1, so it is encrypted too. A body reporting length 0 is sent
            // as is.
            if (request.method != decodeChars(intArrayOf(), false, "").intern()) {
                val body = request.body
                if (body == null || body.contentLength() != 0L) {
                    encryptedRequestBuilder.method(request.method, encryptRequest(request))
                }
            }

            // The host is always rewritten in this branch. The scheme, path and query of the
            // original URL stay as they were.
            val encryptedUrl = withHost(request.url)
            // if request route is E2EE allowed add the extra path segment into request
            if (shouldEncrypt(request)) {
                encryptedUrl.addPathSegment(decodeChars(intArrayOf(), true, "").intern())
            }

            // Every response from this branch goes through decryptResponse, which changes only 200
            // responses with a non-blank body.
            return decryptResponse(chain.proceed(encryptedRequestBuilder.url(encryptedUrl.build()).build()))
        } else {
            return chain.proceed(request)
        }
    }

    /**
     * True when any path segment, not just the last one, equals the decoded handshake segment
     * name.
     */
    private fun isHandshakeRequest(request: Request): Boolean {
        return request.url.pathSegments.contains(
            decodeString(
                (-52 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                Color.red(0) - 46,
                1111533303 - SystemClock.uptimeMillis().compareTo(0L),
                1383676525 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                (ImageFormat.getBitsPerPixel(0) - 7).toShort()
            ).intern()
        )
    }

    /**
     * Splits the host on the decoded delimiter and tests only the first piece for the decoded
     * substring. A host without the delimiter is tested as a whole, because split then returns the
     * full host as the single element.
     */
    private fun isEncrptableHost(request: Request): Boolean {
        val baseUrl = request.url.host
        val delimiter = decodeString(
            (-93 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            (android.os.Process.myTid() shr 22) - 46,
            1111533306 - (android.os.Process.myTid() shr 22),
            1383676471 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (-79 - TextUtils.indexOf("", "", 0)).toShort()
        ).intern()
        // split always returns at least one element, so first() cannot throw here.
        return baseUrl.split(delimiter).first().contains(decodeChars(intArrayOf(), false, "").intern())
    }

    /**
     * Decides whether the body is wrapped in JSON before encryption and whether the marker segment
     * is added to the URL. A request without a body or content type has null type and subtype, and
     * neither array contains null, so it yields false.
     */
    private fun shouldEncrypt(request: Request): Boolean {
        val contentType = request.body?.contentType()
        val path = request.url.pathSegments.last()

        // A path that already ends with the marker segment is never treated as encryptable. This
        // keeps repeated calls from re-wrapping the body or re-adding the segment.
        if (path != decodeChars(intArrayOf(), true, "").intern()) {
            val encryptableTypes = arrayOf(
                decodeString(
                    (Color.green(0) + 106).toByte(),
                    -46 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    1111533281 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    1383676529 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (-13 - TextUtils.lastIndexOf("", '0')).toShort()
                ).intern(),
                decodeString(
                    (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 53).toByte(),
                    -47 - TextUtils.lastIndexOf("", '0', 0, 0),
                    AndroidCharacter.getMirror('0').code + 1111533259,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1383676521,
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 18).toShort()
                ).intern(),
                decodeChars(intArrayOf(), false, "").intern()
            )
            // The top-level media type is matched first against three decoded names. Any match is
            // enough.
            if (encryptableTypes.contains(contentType?.type)) return true

            val encryptableSubtypes = arrayOf(
                decodeString(
                    (100 - TextUtils.getOffsetAfter("", 0)).toByte(),
                    -46 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 1111533286,
                    1383676536 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                    (-100 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort()
                ).intern()
            )
            // When no top-level type matched, a single decoded subtype can still mark the body as
            // encryptable.
            if (encryptableSubtypes.contains(contentType?.subtype)) return true
        }

        return false
    }

    /**
     * Carries the two values the handshake response yields. intercept needs both: the key to build
     * the exchange and the session id for headers.
     */
    data class ResponsePublicKeySessionId(
        val publicKey: PublicKey,
        val sessionId: String
    )

    /**
     * Returns null for a non-2xx response, which intercept turns into E2EEHandshakeException.
     * string() reads and closes the body, so this response is not reused. A missing body is passed
     * to E2EEResponse.fromJson as an empty string.
     */
    private fun performHandshake(chain: Interceptor.Chain, request: Request): ResponsePublicKeySessionId? {
        val response = chain.proceed(request)
        if (!response.isSuccessful) return null

        val publicKeyObject = response.body?.string() ?: ""
        val e2eeResponse = E2EEResponse.fromJson(publicKeyObject)
        return ResponsePublicKeySessionId(e2eeResponse.publicKey, e2eeResponse.sessionId)
    }

    /**
     * Posts the exchange to the handshake URL minus its last path segment. For example, a path
     * a/b/c is sent to a/b. The original method and body are replaced by a POST of the exchange
     * JSON.
     */
    private fun sendEncryptedRequest(
        chain: Interceptor.Chain,
        request: Request,
        exchange: EncryptedExchange,
        sessionId: String
    ): Response {
        val encryptedUrl = request.url.newBuilder()
            .removePathSegment(request.url.pathSegments.size - 1).build()

        val encryptedRequest = request.newBuilder()
            .header(
                decodeString(
                    (TextUtils.indexOf("", "", 0, 0) - 25).toByte(),
                    -46 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    1111533272 - TextUtils.getOffsetBefore("", 0),
                    android.os.Process.getGidForName("") + 1383676540,
                    (-42 - Drawable.resolveOpacity(0, 0)).toShort()
                ).intern(),
                sessionId
            ).url(encryptedUrl).post(exchange.toJsonObject().toJsonRequestBody()).build()

        return chain.proceed(encryptedRequest)
    }

    /**
     * Builds the replacement body in two steps. First it produces plaintext: either the raw body
     * as UTF-8 text, or a JSON wrapper holding the Base64 body. Then it seals that plaintext with
     * the session key and returns a JSON object holding the encoded ciphertext and IV.
     */
    private fun encryptRequest(request: Request): RequestBody {
        val requestBuffer = Buffer()
        // A null body writes nothing, so the plaintext starts empty. It is still encrypted, giving
        // a body that carries only the GCM tag.
        request.body?.writeTo(requestBuffer)

        // use closes the buffer once the plaintext string has been produced. The buffer is
        // consumed by readByteArray or readString, so it is read exactly once.
        val plainText = requestBuffer.use {
            if (shouldEncrypt(request)) {
                val contentType = request.body?.contentType()
                // the key of the wrapped body depends on the content type
                val bodyKeyName = if (contentType?.type == decodeString(
                        (106 - KeyEvent.normalizeMetaState(0)).toByte(),
                        -46 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        1111533281 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        1383676529 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        (-12 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toShort()
                    ).intern()
                ) {
                    // Both the type match and the subtype match use the same wrapped-body key.
                    // Only bodies matching neither fall back to the decodeChars name.
                    wrappedBodyKey()
                } else if (contentType?.subtype == decodeString(
                        (TextUtils.getTrimmedLength("") + 100).toByte(),
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 46,
                        TextUtils.lastIndexOf("", '0') + 1111533287,
                        1383676536 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (TextUtils.getCapsMode("", 0, 0) - 100).toShort()
                    ).intern()
                ) {
                    wrappedBodyKey()
                } else {
                    decodeChars(intArrayOf(), false, "")
                }
                val bodyKey = bodyKeyName.intern()
                // NO_WRAP keeps the Base64 text on one line, so the JSON value has no embedded
                // newlines.
                val encodedBody = Base64.encodeToString(requestBuffer.readByteArray(), Base64.NO_WRAP)
                val flag = request.url.queryParameter(decodeChars(intArrayOf(), true, null).intern())
                // A missing query parameter counts as false. toBooleanStrict accepts only the
                // exact texts "true" and "false" and throws IllegalArgumentException for anything
                // else.
                val flagEnabled = flag?.toBooleanStrict() ?: false
                val json = JSONObject()
                json.put(bodyKey, encodedBody)
                if (flagEnabled) {
                    // The query parameter is forwarded into the sealed JSON under the same decoded
                    // name, and only when it is true.
                    json.put(decodeChars(intArrayOf(), true, null).intern(), true)
                }
                json.toString()
            } else {
                requestBuffer.readString(StandardCharsets.UTF_8)
            }
        }

        // Encrypt the request body
        val cipher = Cipher.getInstance(decodeChars(intArrayOf(), false, "").intern())
        // Uses a 128-bit authentication tag and a fresh 12-byte random IV per request, so no IV is
        // reused under the same session key.
        val gcmSpec = GCMParameterSpec(128, generateRandomBytes(12))
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmSpec)
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(StandardCharsets.UTF_8))
        // Reads the IV back from the initialised cipher. This is the value the receiver needs, and
        // it is sent alongside the ciphertext.
        val iV = cipher.iv

        return JSONObject()
            .put(
                decodeChars(intArrayOf(), true, "").intern(),
                encryptedBytes.toEncodedString()
            ).put(
                decodeString(
                    (79 - KeyEvent.normalizeMetaState(0)).toByte(),
                    KeyEvent.getDeadChar(0, 0) - 46,
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1111533300,
                    MotionEvent.axisFromString("") + 1383676530,
                    (TextUtils.getCapsMode("", 0, 0) - 64).toShort()
                ).intern(),
                iV.toEncodedString()
            ).toJsonRequestBody()
    }

    /**
     * Returns the JSON key used to wrap encryptable bodies. Both content-type branches of
     * encryptRequest share it, so they produce the same wrapper shape.
     */
    private fun wrappedBodyKey(): String {
        return decodeString(
            (86 - Color.alpha(0)).toByte(),
            Color.alpha(0) - 46,
            Color.alpha(0) + 1111533289,
            AudioTrack.getMinVolume().compareTo(0.0f) + 1383676522,
            (-42 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toShort()
        )
    }

    private fun decryptResponse(response: Response): Response {
        val responseBody = response.peekBody(Long.MAX_VALUE).string()
        val responseBuilder = response.newBuilder()

        // Only status 200 is decrypted. Other 2xx codes, errors and blank bodies pass through
        // unchanged. A non-JSON 200 body makes JSONObject throw JSONException.
        if (responseBody.isNotBlank() && response.code == 200) {
            val json = JSONObject(responseBody)
            val ivString = json.optString(
                decodeString(
                    (SystemClock.uptimeMillis().compareTo(0L) + 78).toByte(),
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) - 46,
                    Color.red(0) + 1111533300,
                    MotionEvent.axisFromString("") + 1383676530,
                    ((ViewConfiguration.getEdgeSlop() shr 16) - 64).toShort()
                ).intern()
            )
            // On Android, optString returns an empty string for a missing key, so a reply without
            // an IV reaches cipher init with an empty array.
            val iv = (ivString ?: "").toDecodedBytes()
            // A cipher of its own, as in encryption: this singleton may decrypt on several threads at once.
            val cipher = Cipher.getInstance(decodeChars(intArrayOf(), false, "").intern())
            cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))

            val encryptedData = json.optString(decodeChars(intArrayOf(), true, "").intern()).toDecodedBytes()
            // In GCM mode, doFinal checks the tag and throws AEADBadTagException if the data or IV
            // does not match the session key.
            val decryptedData = cipher.doFinal(encryptedData)
            // The plaintext is decoded with the platform default charset. The new body's media
            // type is null when the decoded name does not parse.
            return responseBuilder.body(
                String(decryptedData, Charset.defaultCharset())
                    .toResponseBody(decodeChars(intArrayOf(), false, "").intern().toMediaTypeOrNull())
            ).build()
        }

        return responseBuilder.build()
    }

    /**
     * Returns a builder rather than a URL so callers can still add path segments before building.
     * Only the host changes. Scheme, port, path and query come from the given url.
     */
    private fun withHost(url: HttpUrl): HttpUrl.Builder {
        val flavoredHost = Constants.flavoredHost
        // A blank flavored host, meaning empty or whitespace only, falls back to the default host.
        val chosenHost = if (flavoredHost.isBlank()) {
            Constants.defaultHost
        } else {
            flavoredHost
        }
        // Only a leading occurrence of the decoded prefix is stripped. A host without it is used
        // unchanged, and an invalid result makes HttpUrl.Builder.host throw
        // IllegalArgumentException.
        val host = chosenHost.removePrefix(decodeChars(intArrayOf(), false, "").intern())

        return url.newBuilder().host(host)
    }

    companion object {
        // 0xdfa5b8f9b0ceb9bd
        private const val XOR_KEY = -0x205a47064f314643L

        private val methodNameTable: ByteArray? = byteArrayOf()
        private val methodNameSeed = 105
        private val shortTable: ShortArray? = null
        private val charTable: CharArray? = charArrayOf()
        private val tableOffset = 225566869
        private val byteTable: ByteArray? = byteArrayOf()
        private val lengthKey = -1328629360
        private val stepKey = 491289669

        // Looks up a static method once, caches it and invokes it, unwrapping the invocation cause
        private fun invokeCached(key: Int, lookup: () -> Method, vararg args: Any?): Any? {
            try {
                val cache = ReflectionLookup.methodCache
                var method = cache[key]
                if (method == null) {
                    method = lookup()
                    cache[key] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rebuilds a string from the character table: slice, optional masking, rotation, reversal and shift
        private fun decodeChars(parts: IntArray, reverse: Boolean, mask: String?): String {
            // When mask is null, no mask bytes exist and the masking pass is skipped. When
            // present, it needs an entry for each of the length positions.
            val maskBytes = mask?.toByteArray(charset(""))
            val cursor = IndexHolder()
            val start = parts[0]
            val length = parts[1]
            val shift = parts[2]
            val rotation = parts[3]
            var table = charTable
            if (table != null) {
                // Each table character is passed through the same cached one-argument method
                // before slicing. When charTable is null, this mapping is skipped.
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    mapped[i] = invokeCached(-1648292243, {
                        (ReflectionLookup.loadClass(
                            (TextUtils.indexOf("", '0') + 3932).toChar(),
                            152 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TypedValue.complexToFloat(0).compareTo(0.0f) + 56
                        ) as Class<*>).getMethod("", Int::class.java)
                    }, table[i].code) as Char
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at start. start + length must stay within the
            // table.
            System.arraycopy(table, start, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val index = cursor.index
                    // A mask byte of 1 picks one two-argument transform and any other value picks
                    // another. Both receive the current character and the previously decoded one,
                    // so each output depends on the one before it.
                    if (maskBytes[index].toInt() == 1) {
                        decoded[index] = invokeCached(802804090, {
                            (ReflectionLookup.loadClass(
                                (Color.blue(0) + 51218).toChar(),
                                ImageFormat.getBitsPerPixel(0) + 2927,
                                TextUtils.indexOf("", '0') + 31
                            ) as Class<*>).getMethod(decodeMethodName(-1, 0, 0x33), Int::class.java, Int::class.java)
                        }, chars[index].code, previous.code) as Char
                    } else {
                        decoded[index] = invokeCached(1644169121, {
                            (ReflectionLookup.loadClass(
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                208 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                38 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                        }, chars[index].code, previous.code) as Char
                    }
                    previous = decoded[cursor.index]
                    invokeCached(1436091114, {
                        (ReflectionLookup.loadClass(
                            (43922 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            Color.argb(0, 0, 0, 0) + 2822,
                            30 - Color.blue(0)
                        ) as Class<*>).getMethod(decodeMethodName(-1, 0, 0), Any::class.java, Any::class.java)
                    }, cursor, cursor)
                }
                chars = decoded
            }
            // Rotates left by rotation. For "abcde" with rotation 2, copy[2..4] "cde" moves to the
            // front and copy[0..1] "ab" to the end, giving "cdeab". rotation must not exceed
            // length, otherwise offset goes negative.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val offset = length - rotation
                System.arraycopy(copy, 0, chars, offset, rotation)
                System.arraycopy(copy, rotation, chars, 0, offset)
            }
            // Reversal runs after rotation, so the two steps applied in the other order would give
            // a different string.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            // Subtracts the shift from every character code. A shift of 0 or less leaves the
            // characters as they are.
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - parts[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Rebuilds a string from the short or byte table, each char derived from the previous one
        private fun decodeString(key: Byte, lengthIndex: Int, tableIndex: Int, step: Int, salt: Short): String {
            val state = DecodeState()
            val builder = StringBuilder()
            var length = invokeCached(827391089, {
                (ReflectionLookup.loadClass(
                    (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 13123).toChar(),
                    (android.os.Process.myPid() shr 22) + 3428,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 47
                ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
            }, lengthIndex, lengthKey) as Int
            val fromTable = length == -1
            if (fromTable) {
                var table = byteTable
                if (table != null) {
                    // The mapped copy only decides which branch computes the length. The length
                    // itself is read from the unmapped byteTable at the index returned by the
                    // reflective call.
                    val mapped = ByteArray(table.size)
                    for (i in table.indices) {
                        mapped[i] = invokeCached(1227501767, {
                            (ReflectionLookup.loadClass(
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 44463).toChar(),
                                284 - (ViewConfiguration.getScrollBarSize() shr 8),
                                Color.blue(0) + 55
                            ) as Class<*>).getMethod("", Int::class.java)
                        }, table[i].toInt()) as Byte
                    }
                    table = mapped
                }
                length = if (table != null) {
                    val originalTable = byteTable
                    val index = invokeCached(827391089, {
                        (ReflectionLookup.loadClass(
                            (13124 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            3428 - TextUtils.getTrimmedLength(""),
                            46 - View.MeasureSpec.getMode(0)
                        ) as Class<*>).getMethod("", Int::class.java, Int::class.java)
                    }, tableIndex, tableOffset) as Int
                    ((originalTable!![index].toLong() xor XOR_KEY).toInt().toByte() +
                            (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![tableIndex + (tableOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                // Sets the start of a walk that moves backwards through the table, one entry per
                // character after the first. The start is one entry further when the length came
                // from the table.
                state.position = tableIndex + length - 2 + (tableOffset.toLong() xor XOR_KEY).toInt() +
                        (if (fromTable) 1 else 0)
                // The first character is produced by the reflective call. It receives the decode
                // state, the step values and the builder, and leaves the character in
                // state.current.
                val target = invokeCached(760354285, {
                    (ReflectionLookup.loadClass(
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4351).toChar(),
                        AudioTrack.getMinVolume().compareTo(0.0f) + 880,
                        SystemClock.uptimeMillis().compareTo(0L) + 65
                    ) as Class<*>).getMethod(
                        decodeMethodName(-1, 0, 0x20),
                        Any::class.java, Int::class.java, Int::class.java, Any::class.java
                    )
                }, state, step, stepKey, builder) as StringBuilder
                target.append(state.current.toChar())
                state.previous = state.current
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (i in table.indices) {
                        mapped[i] = (table[i].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = mapped
                }
                val useBytes = table != null
                state.count = 1
                // Each later character is the previous one plus (table value + salt), truncated to
                // the table's width and XORed with key. For example, previous 100, value 5, salt
                // -2 and key 1 give (3 xor 1) = 2, so the new character is 102.
                while (state.count < length) {
                    if (!useBytes) {
                        val value = (shortTable!![state.position--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = state.previous + ((value + salt).toShort().toInt() xor key.toInt())
                    } else {
                        val value = (byteTable!![state.position--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = state.previous + ((value + salt).toByte().toInt() xor key.toInt())
                    }
                    builder.append(state.current.toChar())
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Rebuilds a reflective method name from the method name table
        private fun decodeMethodName(offset: Short, lengthFactor: Byte, seed: Byte): String {
            val table = methodNameTable
            var index = offset + 4
            var value = seed + 71
            val size = 1 - lengthFactor * 2
            val bytes = ByteArray(size)
            val last = size - 1
            // Without a table, the starting value is derived from size and offset instead of seed.
            if (table == null) {
                value = last + -index
            }
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                position++
                index++
                value += -table!![index]
            }
        }
    }
}
