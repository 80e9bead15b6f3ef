package com.cylanix.core.libs.wallet

import android.app.Application
import android.view.View
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.android.awwebview.types.AWCountry
import com.cylanix.android.awwebview.types.AWEnvironment
import com.cylanix.android.awwebview.types.AWPage
import com.cylanix.android.awwebview.types.AWWebViewConfig
import com.cylanix.core.libs.accountsession.AccountHost
import com.cylanix.core.libs.accountsession.AccountHost.await
import com.cylanix.core.libs.accountsession.AccountHost.server
import com.cylanix.core.libs.accountsession.contract.SessionHint as ModuleHint
import com.cylanix.core.libs.modalpresenter.R
import com.cylanix.core.libs.wallet.contract.Balance
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.coremodules.deeplinks.CoreDeepLinks
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import com.cylanix.core.libs.wallet.react.ShadowWritableNativeArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowWritableNativeArray::class])
class WalletTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var wallet: IWallet
    private lateinit var token: String

    @Before
    fun signIn() {
        WalletHost.start(app)
        if (CoreIoC.instance.resolve(IWallet::class.java) == null) Wallet.instance.initialize()
        wallet = CoreIoC.instance.resolve(IWallet::class.java)!!
        token = WalletHost.logIn()
    }

    @Test
    fun eachPageOpensInTheModalWithTheSessionAndCompletesWhenThePageClosesIt() {
        val pages = listOf(
            Triple({ wallet.depositFundsAsync() }, "Deposit", AWPage.Deposit),
            Triple({ wallet.withdrawFundsAsync(null) }, "Withdraw", AWPage.Withdrawal),
            Triple({ wallet.showTransactionsAsync(null) }, "Transactions", AWPage.Transactions),
            Triple({ wallet.showTaxAsync(null) }, "Tax Information", AWPage.TaxInfo),
            Triple({ wallet.showAccountHomeAsync(null) }, "Account", AWPage.Home),
            Triple({ wallet.showActivityAsync(null) }, "Activity", AWPage.Activity),
        )
        for ((open, title, page) in pages) {
            val result = open()
            val (modal, view) = WalletHost.openedPage(app, title)

            assertEquals(page, view.page)
            assertEquals(
                AWWebViewConfig(
                    appDomain = AWAppDomain.Sportsbook, region = "on", environment = AWEnvironment.Custom,
                    country = AWCountry.US, isWalletFlow = true, closeUrl = "example-webview://close",
                    deepLinkScheme = WalletHost.HOST, clientAuthToken = "client-token",
                    customEnvApi = server.url(), customEnvWeb = server.url()
                ),
                view.config!!.copy(sessionData = null)
            )
            assertEquals(token, view.config!!.sessionData!!.loginToken)
            assertEquals(server.url() + page.path + "?region=on", shadowOf(view).lastLoadedUrl)

            @Suppress("DEPRECATION")
            assertTrue(view.webViewClient.shouldOverrideUrlLoading(view, "example-webview://close"))
            assertEquals(Unit, WalletHost.closed(modal, result))
        }
    }

    @Test
    fun theOpenPageFollowsTheSessionAndTakesThePaymentProvidersReturn() {
        val result = wallet.depositFundsAsync()
        val (modal, view) = WalletHost.openedPage(app, "Deposit")

        val renewed = WalletHost.logIn()
        AccountHost.idleUntil { view.config!!.sessionData!!.loginToken == renewed }

        assertTrue(await(CoreDeepLinks.instance.handleLink("${WalletHost.HOST}/wallet/deposit/trustly-callback?state=ok")))
        AccountHost.idleUntil { shadowOf(view).lastLoadedUrl == server.url() + "wallet/deposit/trustly-callback" }

        modal.get().findViewById<View>(R.id.trailingActionButton).performClick()
        assertEquals(Unit, WalletHost.closed(modal, result))
    }

    @Test
    fun topUpReturnsTheNewBalanceOrNullWhenDismissed() {
        val topUp = wallet.topUpFundsAsync(25f, 10f, null)
        val (modal, view) = WalletHost.openedPage(app, "Top Up")
        assertEquals(server.url() + "deposit/top-up?region=on&topUpAmount=25.0&balanceRequired=10.0", shadowOf(view).lastLoadedUrl)
        WalletHost.pagePosts(view, """{"type": "top-up-complete", "payload": {"newBalance": 35.5}}""")
        assertEquals(35.5f, WalletHost.closed(modal, topUp))

        val dismissed = wallet.topUpFundsAsync(25f, 10f, null)
        val (doneModal, _) = WalletHost.openedPage(app, "Top Up")
        doneModal.get().findViewById<View>(R.id.trailingActionButton).performClick()
        assertNull(WalletHost.closed(doneModal, dismissed))
    }

    @Test
    fun balancesAreTheSignedInUsersOrNullOnAnErrorStatus() {
        assertEquals(
            setOf(Balance("USD", 12.5f, "cash"), Balance("USD", 3.0f, "bonus")),
            await(wallet.getBalancesAsync())
        )

        WalletHost.sessions.clearSession(null)
        AccountHost.idleUntil { await(WalletHost.sessions.getSessionAsync(ModuleHint.Local)) == null }
        assertNull(await(wallet.getBalancesAsync()))
    }
}
