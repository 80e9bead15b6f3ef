/*
 * Routes deep links to bus events. A string link is parsed by UriParser, and a null result ends
 * the call. The A&W web view link handler gets the first chance at the link; if it accepts,
 * version "2" is posted and nothing else runs. Otherwise a production Cylanix host is forced to
 * https and rewritten under /sportsbook. It is then posted as DeferredDeeplinkData if NetworkUtil
 * accepts it, and the V1 experience is launched. Internal schemes map their host to settings or
 * update events, and any other link only launches the V1 experience.
 */
package com.cylanix.sportsbook.deeplinks

import android.net.Uri

import androidx.annotation.VisibleForTesting

import com.cylanix.android.awwebview.links.IAWWebViewLinkHandler
import com.cylanix.android.core.FutureEventBus
import com.cylanix.sportsbook.appexperience.LaunchV1AppExperience
import com.cylanix.sportsbook.core.connectivity.NetworkUtil
import com.cylanix.sportsbook.core.tools.UriParser
import com.cylanix.sportsbook.events.LaunchAppSettingsEvent
import com.cylanix.sportsbook.events.LaunchLocationSettingsEvent
import com.cylanix.sportsbook.push.DeferredDeeplinkData
import com.cylanix.sportsbook.updates.StartUpdateEvent
import com.cylanix.sportsbook.webview.policies.SportsbookVersionAvailable

/**
 * An implementation of the [DeepLinkHandler]
 */
internal class DeeplinkHandlerImpl(
    private val bus: FutureEventBus,
    private val networkUtil: NetworkUtil,
    private val uriParser: UriParser,
    private val awWebViewLinkHandler: IAWWebViewLinkHandler
): DeepLinkHandler {

    override fun handleDeeplink(link: String, params: Map<String, Any?>?) {
        handleDeeplink(uriParser.parse(link), params)
    }

    /**
     * Make the given [uri] safe
     */
    @VisibleForTesting
    fun makeUrlSafe(uri: Uri): Uri {
        val newUrlBuilder = if (uri.scheme == "https") {
            uri.buildUpon()
        } else {
            uri.buildUpon().scheme("https")
        }
        // Example: "book-ca.example/navigation/nfl" becomes
        // "account.book-us.example/sportsbook/navigation/nfl", because index 0 of DL_CYLANIX_HOST
        // is used for both hosts. An empty path, or one that already starts with "sportsbook", is
        // left as it is.
        if ((uri.host == "book-us.example" || uri.host == "book-ca.example") &&
            uri.pathSegments.isNotEmpty() && uri.pathSegments[0] != "sportsbook") {
            newUrlBuilder.authority(FDdeeplink.DL_CYLANIX_HOST[0])
                    .path("/sportsbook${uri.encodedPath}")
        }
        return newUrlBuilder.build()
    }

    /**
     * Process the given deeplink [uri]
     */
    @VisibleForTesting
    fun processCylaNixDeeplink(uri: Uri, params: Map<String, Any?>?) {
        val link = networkUtil.urlBuilder(uri)
        // The deferred link is posted only when NetworkUtil accepts the built link; otherwise
        // nothing is posted here.
        if (networkUtil.isValidUrl(link)) {
            val data = DeferredDeeplinkData(link)
            bus.post(data)
        }
    }

    /**
     * Process the given internal deeplink [uri]
     */
    @VisibleForTesting
    fun processInternalDeeplink(uri: Uri, params: Map<String, Any?>?) {
        // Hosts are matched exactly. "agree-deprecation" and any unlisted host post nothing.
        when (uri.host) {
            "agree-deprecation" -> {
                // Noop
            }
            "location-settings" -> {
                bus.post(LaunchLocationSettingsEvent)
            }
            "app-settings" -> {
                bus.post(LaunchAppSettingsEvent)
            }
            "update-application" -> {
                bus.post(StartUpdateEvent)
            }
            else -> {}
        }
    }

    /**
     * Process the given [uri]
     */
    @VisibleForTesting
    fun handleDeeplink(uri: Uri?, params: Map<String, Any?>?) {
        // A URI the parser could not produce ends handling silently, with no event posted.
        if (uri == null) {
            return
        }

        val uriAsUrl = uri.toString()

        // Let the a&w link handler handle this one first
        if (awWebViewLinkHandler.handleLink(uriAsUrl)) {
            bus.post(SportsbookVersionAvailable("2"))
            return
        }

        // Then our internal deeplinks
        when {
            (uri.host ?: "") in FDdeeplink.DL_CYLANIX_HOST -> {
                // A null host is compared as an empty string, which matches none of the listed
                // hosts.
                val url = makeUrlSafe(uri)
                processCylaNixDeeplink(url, params)
                // Posted even when processCylaNixDeeplink rejected the link and posted nothing.
                bus.post(LaunchV1AppExperience)
            }
            // Because DL_INTERNAL_SCHEME contains null, a URI with no scheme and a non-Cylanix
            // host also lands here.
            uri.scheme in FDdeeplink.DL_INTERNAL_SCHEME -> {
                processInternalDeeplink(uri, params)
            }
            else -> {
                bus.post(LaunchV1AppExperience)
            }
        }
    }


}
