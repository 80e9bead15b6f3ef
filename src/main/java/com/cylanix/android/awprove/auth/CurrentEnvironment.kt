package com.cylanix.android.awprove.auth

import com.cylanix.android.awprove.model.Environment

/**
 * Class is used to manage the current [environment] for the entire library.
 */
object CurrentEnvironment {

    /**
     * Defaults to QA. StartAuth and FinishAuth read this on every execute, so a change applies to
     * the next request.
     */
    var environment: Environment = Environment.QA
}
