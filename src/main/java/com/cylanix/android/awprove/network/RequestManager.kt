package com.cylanix.android.awprove.network

import com.cylanix.android.awprove.model.Environment
import com.cylanix.android.awprove.model.Error
import com.cylanix.android.awprove.model.Step

import java.io.IOException
import java.net.URISyntaxException

import kotlin.LazyThreadSafetyMode

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class RequestManager private constructor(
    private val client: OkHttpClient
) {

    /**
     * Nothing is encoded. Example: "u" with a=1 gives "u?a=1", then b=2 gives "u?a=1&b=2".
     */
    private fun appendParamToUrl(url: String, param: String, value: String): String {
        // We have no query params so this is the first query parameter added
        val delimiter = if (url.indexOf('?') == -1) "?" else "&"

        return StringBuilder().append(url)
                .append(delimiter).append(param)
                .append('=').append(value)
                .toString()
    }

    /**
     * Every failure is reported with code "400", whatever its cause. A null message becomes an
     * empty string.
     */
    private fun formatException(exception: Exception): String {

        val error = Error(
                code = "400",
                message = exception.message ?: ""
        )

        val errors = listOf(error)

        val errorObject = JSONObject().put("errors", JSONArray(errors))

        return errorObject.toString()
    }

    /**
     * Function to execute Http Get requests.
     * @param environment Environment the request is sent to.
     * @param step Step whose endpoint is called.
     * @param headers Optional key-value pairs of string headers used to run the request.
     * @param queryParams Optional query parameters to be used with GET request.
     */
    @Throws(IOException::class, URISyntaxException::class, JSONException::class)
    fun get(
        environment: Environment,
        step: Step,
        headers: Map<String, String>?,
        queryParams: Map<String, String>?
    ): JSONObject {
        // Parameters are appended in the map's iteration order.
        var baseUrl = CalculateEndpoint.buildUrl(environment = environment, step = step)

        // Append parameters to the request url
        queryParams?.forEach {
            baseUrl = appendParamToUrl(baseUrl, param = it.key, value = it.value)
        }

        val request = Request.Builder()
                .url(baseUrl)
                .get()

        // An empty or null map leaves the request with no custom headers.
        if (!headers.isNullOrEmpty()) {
            val headerBuilder = Headers.Builder()

            headers.forEach { (key, value) ->
                headerBuilder.add(key, value)
            }

            request.headers(headerBuilder.build())
        }

        // Failures inside this block come back as an error object, not an exception. URL building
        // above can still throw.
        return try {
            val response = client.newCall(request.build()).execute()

            // A missing body reads as "". JSONObject("") then throws, and that is caught below.
            val responseBody = response.body?.string().orEmpty()

            // The body of a 400+ response becomes the exception message, so it ends up as the
            // error message.
            if (response.code >= 400) {
                throw IOException(responseBody)
            }

            JSONObject(responseBody)
        } catch (ex: Exception) {
            JSONObject(formatException(ex))
        }
    }

    /**
     * Function to execute Http Post requests.
     * @param environment Environment the request is sent to.
     * @param step Step whose endpoint is called.
     * @param jsonBody Key-value pairs sent as the JSON request body.
     * @param headers Optional key-value pairs of string headers used to run the request.
     */
    @Throws(IOException::class, URISyntaxException::class, JSONException::class)
    fun post(
        environment: Environment,
        step: Step,
        jsonBody: Map<String, String>,
        headers: Map<String, String>?
    ): JSONObject {
        // Every value is sent as a JSON string.
        val body = JSONObject(jsonBody).toString().toRequestBody(mediaType)

        val url = CalculateEndpoint.buildUrl(environment = environment, step = step)

        val request = Request.Builder()
                .url(url)
                .post(body)

        if (!headers.isNullOrEmpty()) {
            val headerBuilder = Headers.Builder()

            headers.forEach { (key, value) ->
                headerBuilder.add(key, value)
            }

            request.headers(headerBuilder.build())
        }

        return try {
            val response = client.newCall(request.build()).execute()

            val responseBody = response.body?.string().orEmpty()

            if (response.code >= 400) {
                throw IOException(responseBody)
            }

            JSONObject(responseBody)
        } catch (ex: Exception) {
            JSONObject(formatException(ex))
        }
    }

    internal companion object {
        private val mediaType = "application/json; charset=utf-8".toMediaType()
        /**
         * One OkHttpClient is shared by all callers. SYNCHRONIZED makes sure concurrent first
         * calls create only one instance.
         */
        @get:JvmName("sharedInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            RequestManager(OkHttpClient())
        }

        fun getInstance(): RequestManager {
            return this.instance
        }
    }
}
