/*
 * Turns URL-change events from the bus into product-area change events. Each
 * ProductMatchingUrlChange is paired with the current area from the latest ProductAreaChangedEvent
 * seen on the bus. The URL is then classified by a chain of host and path checks where the first
 * match wins. An event is published only when the area differs from that current one, and the
 * store is updated just before publishing.
 */
package com.cylanix.sportsbook.flows

import com.cylanix.android.core.EventBus
import com.cylanix.sportsbook.analytics.AppMonitor
import com.cylanix.sportsbook.analytics.HandlingHint
import com.cylanix.sportsbook.core.config.ConfigProvider
import com.cylanix.sportsbook.core.data.ProductStore
import com.cylanix.sportsbook.core.tools.UrlObject

import io.reactivex.RxSinkSubject
import io.reactivex.RxSourceSubject

class ProductAreaUseCase(
    private val bus: EventBus,
    store: ProductStore,
    private val configProvider: ConfigProvider
) {
    /**
     * Incoming URLs to classify; without an emission here, nothing downstream runs.
     */
    private val productMatchingUrlChange = RxSourceSubject(bus, ProductMatchingUrlChange::class.java).subject()

    /**
     * Supplies the current area that each URL is compared against.
     */
    private val productChangedSource = RxSourceSubject(bus, ProductAreaChangedEvent::class.java).subject()
    private val productChangedSink = RxSinkSubject<ProductAreaChangedEvent>(bus)

    init {
        // Seeds an Unknown-to-Unknown event so a current area exists before any real change.
        productChangedSink.onNext(ProductAreaChangedEvent(ProductArea.Unknown, ProductArea.Unknown))

        // withLatestFrom emits only when a URL arrives, never when the area event alone changes.
        productMatchingUrlChange.withLatestFrom(productChangedSource) { matchingUrl: ProductMatchingUrlChange, productChanged: ProductAreaChangedEvent ->
            Pair(matchingUrl.url, productChanged.currentProductArea)
        }
            .map { (url: String, currentProduct: ProductArea) ->
                val newProduct = when {
                    // A sportsbook account login page keeps the current area, so moving from
                    // Casino to login stays Casino, and the filter below drops the event.
                    isLogin(url) ->
                        currentProduct
                    isGANCasino(url) ->
                        ProductArea.Casino
                    // This must come before the sportsbook check, because a host like
                    // casino.sportsbook.x also contains "sportsbook.".
                    hasCasinoHost(url) ->
                        ProductArea.Casino
                    hasSportsbookHost(url) ->
                        ProductArea.Sportsbook
                    else ->
                        ProductArea.Unknown
                }
                // Unknown is logged but still published if the previous area was something else.
                if (newProduct == ProductArea.Unknown) {
                    AppMonitor.instance.logEvent(
                        "Product Match - Unknown URL",
                        mapOf(
                            "url" to url
                        ),
                        HandlingHint.DIAGNOSTIC
                    )
                }
                // The filter below drops events where both areas match, such as Sportsbook to
                // Sportsbook.
                ProductAreaChangedEvent(currentProduct, newProduct)
            }
            .filter { productChangedEvent -> productChangedEvent.previousProductArea != productChangedEvent.currentProductArea }
            .doOnNext() { productChangedEvent -> store.setProduct(productChangedEvent.currentProductArea) }
            .subscribe(productChangedSink)
    }

    private fun hasCasinoHost(url: String): Boolean {
        // A URL without a host gives false.
        return UrlObject.parse(url).hostComponent?.startsWith("casino.sportsbook.") ?: false
    }

    private fun hasSportsbookHost(url: String): Boolean {
        // A match can be anywhere in the host, not only at its start.
        return UrlObject.parse(url).hostComponent?.contains("sportsbook.") ?: false
    }

    private fun isGANCasino(url: String): Boolean {
        // Kotlin's elvis binds tighter than || and &&, so each null host or path counts as false.
        val hostMatch = UrlObject.parse(url).hostComponent?.startsWith("myaccountmobile.") ?: false ||
                UrlObject.parse(url).hostComponent?.startsWith("casinoplaza.") ?: false
        // The URL needs both host and path to match, e.g. host casinoplaza.x with path
        // /casino-lobby gives Casino.
        val pathMatch = UrlObject.parse(url).pathComponent?.contains("casino-lobby") ?: false

        return hostMatch && pathMatch
    }

    private fun isLogin(url: String): Boolean {
        val urlObject = UrlObject.parse(url)
        val hosts = urlObject.hostComponent
        val paths = urlObject.pathComponent

        // All three substrings must be present, e.g. account.sportsbook.x/login gives true, and a
        // missing host or path gives false.
        return hosts?.contains("account.") ?: false && hosts?.contains("sportsbook.") ?: false && paths?.contains("login") ?: false
    }
}
