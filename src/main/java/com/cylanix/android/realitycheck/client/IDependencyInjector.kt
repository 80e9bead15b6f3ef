/*
 * Describes what the SDK needs from its dependency source, so RealityCheckSDK can be built against
 * something other than DependencyInjector.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.IAuthProvider
import com.cylanix.android.realitycheck.presenter.IRealityCheckPresenter
import com.cylanix.android.realitycheck.usecase.IEnvironmentStore
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckUseCase

interface IDependencyInjector{
    /**
     * Implementations are expected to return the same bus on each access, since the SDK, presenter
     * and use case must share it.
     */
    val eventBus : FutureEventBus
    val regionStore: IRegionStore
    val environmentStore: IEnvironmentStore
    val authProvider: IAuthProvider
    fun presenter(callback: IRealityCheckCallback) : IRealityCheckPresenter
    fun usecase(sessionProvider: IRealityCheckSessionProvider, environment: Environment, callback: IRealityCheckCallback): RealityCheckUseCase
}
