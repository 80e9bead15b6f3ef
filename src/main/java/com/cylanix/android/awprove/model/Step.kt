package com.cylanix.android.awprove.model

/**
 * The endpoints of the Prove API, by their path.
 */
enum class Step(val value: String) {
    Start("prove/auth/start"),
    End("prove/auth/finish"),
    Prefill("prove/prefill")
}
