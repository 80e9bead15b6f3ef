/*
 * Gathers fourteen use cases into one injectable holder. Dagger builds it through the empty
 * @Inject constructor and then fills each lateinit field. Because of this, requesting FlowHost
 * from the graph creates every listed use case that does not exist yet.
 */
package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.activityresult.ActivityResultUseCase
import com.cylanix.sportsbook.analytics.AnalyticsDataUseCase
import com.cylanix.sportsbook.appexperience.LaunchV2ExperienceUseCase
import com.cylanix.sportsbook.autofill.AutoFillUseCase
import com.cylanix.sportsbook.core.location.LocationUseCase
import com.cylanix.sportsbook.core.usecase.StaleLocationUseCase
import com.cylanix.sportsbook.core.usecase.UpdateLocalConfigUseCase
import com.cylanix.sportsbook.core.usecase.UpdateSharedPrefsWithConfigUseCase
import com.cylanix.sportsbook.deeplinks.DeeplinkDispatcherUseCase
import com.cylanix.sportsbook.flows.ProductAreaUseCase
import com.cylanix.sportsbook.flows.StateUseCase
import com.cylanix.sportsbook.permissions.PermissionsUseCase
import com.cylanix.sportsbook.push.DeferredDeeplinkUseCase
import com.cylanix.sportsbook.webview.bridge.WrapperWebBridgeUseCase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, every injection site shares this holder and so sees the same field values.
 * Reading a field on an instance that Dagger did not inject throws
 * UninitializedPropertyAccessException.
 */
@Singleton
class FlowHost @Inject constructor() {
    @Inject
    lateinit var analyticsDataUseCase: AnalyticsDataUseCase

    @Inject
    lateinit var deferredDeeplinkUseCase: DeferredDeeplinkUseCase

    @Inject
    lateinit var wrapperWebBridge: WrapperWebBridgeUseCase

    @Inject
    lateinit var launchV2ExperienceUseCase: LaunchV2ExperienceUseCase

    @Inject
    lateinit var staleLocationUseCase: StaleLocationUseCase

    @Inject
    lateinit var autoFillUseCase: AutoFillUseCase

    @Inject
    lateinit var locationUseCase: LocationUseCase

    @Inject
    lateinit var productUseCase: ProductAreaUseCase

    @Inject
    lateinit var permissionsUseCase: PermissionsUseCase

    @Inject
    lateinit var updateSharedPrefsWithConfigUseCase: UpdateSharedPrefsWithConfigUseCase

    @Inject
    lateinit var updateLocalConfigUseCase: UpdateLocalConfigUseCase

    @Inject
    lateinit var deeplinkDispatcherUseCase: DeeplinkDispatcherUseCase

    @Inject
    lateinit var activityResultUseCase: ActivityResultUseCase

    /**
     * Dagger can only assign non-private fields, so each of these lateinit vars has to stay public
     * or internal for field injection to work.
     */
    @Inject
    lateinit var stateUseCase: StateUseCase
}
