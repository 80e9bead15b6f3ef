package com.evreren.mobile_sdk.api_data

import io.ktor.http.HeadersBuilder
import java.util.HashMap

internal class HeadersAppender(private val headers: HashMap<String, String>) : (HeadersBuilder) -> Unit {

    /**
     * Add headers to the request
     */
    override fun invoke(requestBuilder: HeadersBuilder) {
        // Each map entry is handed to append. HashMap gives no fixed order, and an empty map adds
        // nothing.
        for ((header, value) in headers) {
            requestBuilder.append(header, value)
        }
    }
}
