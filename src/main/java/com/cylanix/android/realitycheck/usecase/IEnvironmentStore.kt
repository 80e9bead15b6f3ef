package com.cylanix.android.realitycheck.usecase

import com.cylanix.android.realitycheck.api.Environment

interface IEnvironmentStore {
    var environment: Environment?
}
