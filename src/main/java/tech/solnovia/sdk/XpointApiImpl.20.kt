package tech.solnovia.sdk

/**
 * Default options set maxAttempts to 3 and use the 5000 ms SHORT timeout.
 */
public class XpointApiImpl internal constructor(private val httpClientProvider: HttpClientProvider, private val options: Options = Options("", "XPointApi/vUnknown (support@sdk.example)", 3, EndpointType.SHORT), private val baseUrl: String = BASE_URL, private val date: HttpDate? = null) : XpointApi {
    public companion object : w2.c_2()
    /**
     * T is erased, so this cast never fails and any Throwable is rethrown unchanged.
     */
    private fun <T : Throwable> rethrow(thrown: Throwable): Nothing = throw thrown as T

    // Request timeout in milliseconds for each kind of endpoint
    public enum class EndpointType(public val millisecond: Long) {
        SHORT(5000L),
        PING(5_000L),
        LONG(15_000L);
    }
    public data class Options(val apiKeyHeader: String, val userAgent: String, val maxAttempts: Int, val endpointType: EndpointType)
}
