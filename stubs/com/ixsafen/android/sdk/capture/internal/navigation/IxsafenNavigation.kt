// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.internal.navigation

import com.ixsafen.android.sdk.capture.internal.navigation.navigator.NavigationManagerHolder
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

/** One navigation of the SDK's screens: the navigator that moves between them and the holder of its manager. */
class IxsafenNavigation(val schedulersProvider: SchedulersProvider) {
    val navigator = Navigator()
    val navigationManagerHolder = NavigationManagerHolder()
}

class Navigator
