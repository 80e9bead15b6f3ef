package com.cylanix.sportsbook.di

import com.cylanix.sportsbook.AppExperienceActivity
import com.cylanix.sportsbook.MainActivity
import com.cylanix.sportsbook.autofill.AutoFillPromoteDialog
import com.cylanix.sportsbook.behaviours.AppDeprecationBehaviour
import com.cylanix.sportsbook.behaviours.AppExperienceBehaviour
import com.cylanix.sportsbook.behaviours.AppUpdateBehaviour
import com.cylanix.sportsbook.core.connectivity.NetworkChangeReceiver
import com.cylanix.sportsbook.deeplinks.DeepLinkDispatcherActivity
import com.cylanix.sportsbook.packages.DeprecatedPackagePromptDialog
import com.cylanix.sportsbook.packages.DeprecatedPackageUninstalledDialog
import com.cylanix.sportsbook.permissions.LocationServiceChangeReceiver
import com.cylanix.sportsbook.permissions.PermissionsDialog
import com.cylanix.sportsbook.reactnative.viewBridge.casino.HackInjectionFragment
import com.cylanix.sportsbook.reality.RealityChecksV2Dialog
import com.cylanix.sportsbook.updates.DeprecationDialog
import com.cylanix.sportsbook.webview.WebViewActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/** The screens, receivers and behaviours that dagger-android injects. */
@Module
abstract class InjectionContributingModule {
    @ContributesAndroidInjector
    abstract fun contributeAppDeprecationBehaviourInjector(): AppDeprecationBehaviour

    @ContributesAndroidInjector
    abstract fun contributeAppUpdateBehaviourInjector(): AppUpdateBehaviour

    @ContributesAndroidInjector
    abstract fun contributeAutoFillDialogInjector(): AutoFillPromoteDialog

    @ContributesAndroidInjector
    abstract fun contributeDeprecatedPackagePromptDialogInjector(): DeprecatedPackagePromptDialog

    @ContributesAndroidInjector
    abstract fun contributeDeprecationDialogInjector(): DeprecationDialog

    @ContributesAndroidInjector
    abstract fun contributeHackInjectionFragmentFragment(): HackInjectionFragment

    @ContributesAndroidInjector
    abstract fun contributeLinkDispatcherActivityInjector(): DeepLinkDispatcherActivity

    @ContributesAndroidInjector
    abstract fun contributeLocationServiceChangeReceiverInjector(): LocationServiceChangeReceiver

    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun contributeNetworkChangeReceiverInjector(): NetworkChangeReceiver

    @ContributesAndroidInjector
    abstract fun contributePermissionsDialogInjector(): PermissionsDialog

    @ContributesAndroidInjector
    abstract fun contributeRealityChecksV2DialogInjector(): RealityChecksV2Dialog

    @ContributesAndroidInjector
    abstract fun contributeVersionActivityInjector(): AppExperienceActivity

    @ContributesAndroidInjector
    abstract fun contributeVersionSwitchBehaviourInjector(): AppExperienceBehaviour

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivityInjector(): WebViewActivity

    @ContributesAndroidInjector
    abstract fun contributesDeprecatedPackageUninstalledDialogInjector(): DeprecatedPackageUninstalledDialog
}
