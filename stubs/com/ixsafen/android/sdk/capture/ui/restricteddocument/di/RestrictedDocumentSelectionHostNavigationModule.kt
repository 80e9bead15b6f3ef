// Stand-in for an internal type of the Ixsafen capture SDK (not served by any registry), named by the SDK fragments
// in src/main/java/com/ixsafen and launcher/; only what those fragments call.
package com.ixsafen.android.sdk.capture.ui.restricteddocument.di

import com.ixsafen.android.sdk.capture.internal.navigation.IxsafenNavigation
import com.ixsafen.android.sdk.capture.internal.util.SchedulersProvider

class RestrictedDocumentSelectionHostNavigationModule {
    fun provideIxsafenNavigation(schedulersProvider: SchedulersProvider) = IxsafenNavigation(schedulersProvider)

    fun provideNavigator(ixsafenNavigation: IxsafenNavigation) = ixsafenNavigation.navigator

    fun provideNavigationManagerHolder(ixsafenNavigation: IxsafenNavigation) = ixsafenNavigation.navigationManagerHolder
}
