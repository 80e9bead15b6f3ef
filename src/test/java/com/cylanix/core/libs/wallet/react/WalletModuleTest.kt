package com.cylanix.core.libs.wallet.react

import android.app.Application
import com.cylanix.android.awwebview.types.AWAppDomain
import com.cylanix.core.libs.accountsession.AccountHost.await
import com.cylanix.core.libs.wallet.Wallet
import com.cylanix.core.libs.wallet.WalletHost
import com.cylanix.core.libs.wallet.contract.IWallet
import com.cylanix.coremodules.config.react.JsSide
import com.cylanix.coremodules.config.react.ShadowArguments
import com.cylanix.coremodules.ioc.CoreIoC
import com.cylanix.lib.corewebview.react.ShadowReactBridge
import com.cylanix.lib.corewebview.react.ShadowReadableNativeMap
import com.cylanix.lib.corewebview.react.ShadowWritableNativeMap
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableNativeArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import kotlinx.coroutines.CompletableDeferred
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements

/** A rejection builds a native array (its stack); instrumented, its native calls do nothing. */
@Implements(WritableNativeArray::class)
class ShadowWritableNativeArray

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowArguments::class, ShadowReactBridge::class, ShadowReadableNativeMap::class, ShadowWritableNativeMap::class, ShadowWritableNativeArray::class])
class WalletModuleTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** A JS call: what its promise resolved with, or the code it was rejected with. */
    private fun js(call: (Promise) -> Unit): Result<Any?> {
        val result = CompletableDeferred<Any?>()
        call(PromiseImpl({ result.complete(it.firstOrNull()) }, {
            result.completeExceptionally(IllegalStateException((it[0] as ReadableMap).toHashMap()["code"] as String?))
        }))
        return runCatching { await(result) }
    }

    @Test
    fun jsStartsTheWalletReadsBalancesAndTopsUp() {
        WalletHost.start(app)
        val module = WalletReactPackage().createNativeModules(JsSide(app)).single() as WalletModule

        val registeredBefore = CoreIoC.instance.resolve(IWallet::class.java) != null
        assertEquals(!registeredBefore, js { module.initialize(it) }.isSuccess)
        assertSame(Wallet.instance, CoreIoC.instance.resolve(IWallet::class.java))
        val again = js { module.initialize(it) }.exceptionOrNull()!!
        assertEquals("Wallet", again.message)

        WalletHost.logIn()
        val balances = js { module.getBalancesAsync(it) }.getOrThrow() as ReadableArray
        assertEquals(
            listOf(
                mapOf("currency" to "USD", "balance" to 12.5, "accountType" to "cash"),
                mapOf("currency" to "USD", "balance" to 3.0, "accountType" to "bonus")
            ),
            (0 until balances.size()).map { balances.getMap(it)!!.toHashMap() }
        )

        val topUp = CompletableDeferred<Any?>()
        module.topUpFundsAsync(25.0, 10.0, JavaOnlyMap.of("product", "casino", "region", "nj", "brand", "Stardust"),
            PromiseImpl({ topUp.complete(it.firstOrNull()) }, { topUp.completeExceptionally(IllegalStateException()) }))
        val (modal, view) = WalletHost.openedPage(app, "Top Up")
        assertEquals(AWAppDomain.StardustCasino, view.config!!.appDomain)
        assertEquals("nj", view.config!!.region)
        WalletHost.pagePosts(view, """{"type": "top-up-complete", "payload": {"newBalance": 40.25}}""")
        assertEquals(40.25f, WalletHost.closed(modal, topUp))
    }

    @Test
    fun aCasinoAppDomainWithoutItsBrandRejectsTheCall() {
        WalletHost.start(app)
        val module = WalletReactPackage().createNativeModules(JsSide(app)).single() as WalletModule
        val casino = JavaOnlyMap.of("product", "casino", "region", "nj")
        assertEquals("Wallet", js { module.showAccountHomeAsync(casino, it) }.exceptionOrNull()?.message)
    }
}
