package com.telrofen.welcome_sdk.data.local

/** Token and session of the running onboarding, shared by the coroutine remote calls. */
object OnboardingLocalDataSource {
    var token: String? = null
        private set
    var session: String? = null
        private set

    fun saveToken(token: String) {
        this.token = token
    }

    fun saveSession(session: String) {
        this.session = session
    }
}
