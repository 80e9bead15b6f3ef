/*
 * Binds a configuration to its dependencies and exposes the host-facing operations. The
 * constructor builds the use case and presenter, then checks the token and seeds the stores with
 * the configured environment and region. After that it hands the token to the auth provider and
 * starts the presenter. Later calls either validate and update the stores, forward visibility to
 * the presenter, or post events onto the shared bus.
 */
package com.cylanix.android.realitycheck.client

import com.cylanix.android.awsdkutils.eventbus.FutureEventBus
import com.cylanix.android.realitycheck.api.Environment
import com.cylanix.android.realitycheck.api.EnvironmentChanged
import com.cylanix.android.realitycheck.presenter.IRealityCheckPresenter
import com.cylanix.android.realitycheck.usecase.IEnvironmentStore
import com.cylanix.android.realitycheck.usecase.IRegionStore
import com.cylanix.android.realitycheck.usecase.RealityCheckUseCase
import com.cylanix.android.realitycheck.usecase.UserLoggedIn

class RealityCheckSDK(dependencies: IDependencyInjector, config: RealityCheckConfig) : IRealityCheck {
    private val eventBus: FutureEventBus
    private val usecase: RealityCheckUseCase
    private val presenter: IRealityCheckPresenter
    private val regionStore: IRegionStore
    private val environmentStore: IEnvironmentStore

    private var appVisible: Boolean

    /**
     * The use case and presenter are created before the token check. A blank token therefore still
     * throws, but only after both have been built, and the presenter's onCreate is never called.
     */
    init {
        eventBus = dependencies.eventBus
        usecase = dependencies.usecase(config.sessionProvider, config.environment, config.callback)
        presenter = dependencies.presenter(config.callback)
        regionStore = dependencies.regionStore
        environmentStore = dependencies.environmentStore

        // isBlank is also true for whitespace, so "  " is rejected as well as "".
        if (config.clientAuthToken.isBlank()) throw UninitializedPropertyAccessError("Client Auth Token cannot be blank")
        environmentStore.environment = config.environment
        regionStore.region = config.region

        dependencies.authProvider.clientToken = config.clientAuthToken

        presenter.onCreate()
        appVisible = true
    }

    /**
     * true calls becomeFullyVisible and false calls noLongerVisible. Neither path checks whether
     * the value actually changed.
     */
    override fun setAppVisible(value: Boolean) {
        if (value) presenter.becomeFullyVisible() else presenter.noLongerVisible()
        appVisible = value
    }

    override fun updateEnvironment(environment: Environment) {
        // The environment is checked before the store is written, so an invalid value leaves the
        // previous environment in place and posts nothing.
        if (!environment.isValid) throw UninitializedPropertyAccessError("Environment must be valid")
        environmentStore.environment = environment
        eventBus.post(EnvironmentChanged(environment))
    }

    /**
     * Unlike updateEnvironment, this only writes the store and posts no event.
     */
    override fun updateRegion(region: String) {
        if(region.isBlank()) throw UninitializedPropertyAccessError("Region cannot be blank")
        regionStore.region = region
    }

    override fun userLoggedIn() {
        // The store's environment is nullable, and it is checked again here because it is read
        // back rather than taken from the config.
        val environment = environmentStore.environment
        if (environment == null || !environment.isValid) throw UninitializedPropertyAccessError("Environment must be valid")
        // The region must already have been set, by the config or by updateRegion. UserLoggedIn is
        // posted only after both checks pass.
        if(regionStore.region.isBlank())  throw UninitializedPropertyAccessError("Region cannot be blank")
        eventBus.post(UserLoggedIn)
    }
}
