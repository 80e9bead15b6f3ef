package com.telrofen.welcome_sdk.data.remote.beans

/** Whether one checked value of the results page passed. */
enum class ResultsStatus {
    OK,
    FAIL
}
