package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder
import java.util.HashMap

internal class RequestHeadersAction(private val headers: HashMap<String, String>) : (HeadersBuilder) -> Unit {

    /**
     * Add headers to the request
     */
    override fun invoke(requestBuilder: HeadersBuilder) {
        // Entries go to append one by one in HashMap order, which is unspecified. An empty map changes
        // nothing.
        for ((header, value) in headers) {
            requestBuilder.append(header, value)
        }
    }
}
