package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/** Reports the screens' events to the host app through the repository's event bus. */
object EventUtils {

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules) {
        sendEvent(repository, event, module, HashMap())
    }

    @JvmStatic
    fun sendEvent(repository: IncodeWelcomeRepository, event: Event, module: Modules, params: HashMap<String, Any>) {
        params["module"] = module.name
        repository.onEvent(event, params)
    }

    @JvmStatic
    fun sendContinueEvent(repository: IncodeWelcomeRepository, screen: BaseActivity) {
        repository.onEvent(
            Event.CONTINUE,
            hashMapOf<String, Any>("module" to screen.module.name, "screen" to screen.screenName.name)
        )
    }
}
