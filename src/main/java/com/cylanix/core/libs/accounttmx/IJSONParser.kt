package com.cylanix.core.libs.accounttmx

interface IJSONParser {
    fun parse(data: String): Map<String, Any>
}
