package com.telrofen.welcome_sdk.data.remote.beans

/** A liveness check's score; -1 when there is none. */
class ResponseLiveness(private val score: Double) {
    fun getScore(): Double = score
}
