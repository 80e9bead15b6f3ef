package com.cylanix.core.libs.apiidentities

import android.app.Application
import android.widget.TextView
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.apiidentities.contract.ICoreApiIdentities
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.core.libs.modalpresenter.contract.ActionItem
import com.cylanix.core.libs.modalpresenter.contract.IModalPresenter
import com.cylanix.core.libs.modalpresenter.contract.ModalPresenterConfig
import com.cylanix.coremodules.config.CoreConfig
import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.CasinoBrand
import com.cylanix.coremodules.config.contract.Config
import com.cylanix.coremodules.config.contract.Country
import com.cylanix.coremodules.config.contract.Environment
import com.cylanix.coremodules.ioc.CoreIoC
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class])
class ApiHostAndModalTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun hostFor(environment: Environment): String {
        val config = Config(AppDomain.Sportsbook("on"), "client-token", environment, "1.0")
        CoreConfig.instance.setConfig(config)
        runBlocking { CoreConfig.instance.observableConfig.first { it == config } }
        return CoreIoC.instance.resolve(ICoreApiIdentities::class.java)!!.host
    }

    @Test
    fun apiHostFollowsTheConfiguredEnvironment() {
        AccountHost.start(app)
        assertEquals("https://api.company-ca.example", hostFor(Environment.Prod(Country.CA)))
        assertEquals("https://api.qa.company-dev.example", hostFor(Environment.QA(Country.US)))
        assertEquals("https://api.cert.canada.company-dev.example", hostFor(Environment.Cert(Country.CA)))
        assertEquals("http://devstack-blue-api.use1.dev.us.company-box.example", hostFor(Environment.DevStack("blue")))
        assertEquals("http://127.0.0.1:8443/api/", hostFor(Environment.Custom("http://127.0.0.1:8443/api/", "http://127.0.0.1:8443")))
    }

    @Test
    fun nativeModalShowsItsTitleActionItemsAndTheAppDomainsTheme() {
        AccountHost.start(app, appDomain = AppDomain.Casino("nj", CasinoBrand.MoheganSun))
        var clicked = 0
        val presenter = CoreIoC.instance.resolve(IModalPresenter::class.java)!!
        val shown = presenter.presentModal(
            ModalPresenterConfig(
                titleText = "Rewards",
                leadingActionItem = ActionItem.CloseIcon { clicked++ },
                trailingActionItem = ActionItem.Text("Done") { clicked += 10 },
            )
        ) { TextView(it).apply { text = "content" } }
        val modal = AccountHost.openedModal(app)
        val iModal = AccountHost.await(shown)
        val activity = modal.get()
        assertEquals("Rewards", activity.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Done", activity.findViewById<TextView>(R.id.trailingActionButton).text.toString())
        assertEquals("Close", activity.findViewById<android.view.View>(R.id.leadingActionIcon).contentDescription)
        val primary = android.util.TypedValue()
        activity.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, primary, true)
        assertEquals(0xFF00695C.toInt(), primary.data)
        activity.findViewById<android.view.View>(R.id.leadingActionIcon).performClick()
        activity.findViewById<android.view.View>(R.id.trailingActionButton).performClick()
        assertEquals(11, clicked)
        iModal.titleText = "Rewards 2"
        AccountHost.idleUntil { activity.findViewById<TextView>(R.id.title).text.toString() == "Rewards 2" }
        var dismissed = false
        iModal.onDismiss = { dismissed = true }
        iModal.dismiss()
        AccountHost.closed(modal)
        assertEquals(true, dismissed)
    }
}
