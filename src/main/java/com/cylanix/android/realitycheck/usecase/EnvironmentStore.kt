package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.api.Environment

class EnvironmentStore : IEnvironmentStore {
    override var environment: Environment? = null
}
