// TEMPORARY (verification helper's local build only; deleted once IncodeWelcome.startWorkflow exists).
package com.cylanix.core.libs.accountverification.incode

internal fun com.telrofen.welcome_sdk.IncodeWelcome.startWorkflow(
    activity: android.app.Activity,
    sessionConfig: com.telrofen.welcome_sdk.SessionConfig,
    listener: com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
): Unit = TODO("IncodeWelcome.startWorkflow")
