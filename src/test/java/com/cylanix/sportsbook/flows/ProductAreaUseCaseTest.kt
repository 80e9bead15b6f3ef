package com.cylanix.sportsbook.flows

import com.cylanix.android.core.Subscribe
import com.cylanix.arch.prefstore.SharedPrefsWrapper
import com.cylanix.di.DaggerLibraryComponent
import com.cylanix.sportsbook.AppRun
import com.cylanix.sportsbook.config.ProdConfigProvider
import com.cylanix.sportsbook.core.data.ProductStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

/** The product area follows the pages the user opens; a login page keeps the area it was in. */
@RunWith(RobolectricTestRunner::class)
class ProductAreaUseCaseTest {
    @Test
    fun pagesMoveTheProductAreaAndLoginKeepsIt() {
        val app = RuntimeEnvironment.getApplication()
        val bus = DaggerLibraryComponent.create().provideFutureEventBus()
        val changes = CopyOnWriteArrayList<ProductArea>()
        bus.register(object { @Subscribe fun on(e: ProductAreaChangedEvent) { changes.add(e.currentProductArea) } })
        ProductAreaUseCase(bus, ProductStoreImpl(), ProdConfigProvider(app, SharedPrefsWrapper(app.getSharedPreferences("t", 0)), app.cacheDir))

        for (url in listOf("https://sportsbook.operator.example/home", "https://account.sportsbook.operator.example/login",
                "https://casino.sportsbook.operator.example/lobby", "https://other.example/")) {
            val before = changes.size
            bus.post(ProductMatchingUrlChange(url))
            AppRun.settle(1_000) { changes.size > before }
        }
        assertEquals(listOf(ProductArea.Unknown, ProductArea.Sportsbook, ProductArea.Casino, ProductArea.Unknown), changes)
    }
}
