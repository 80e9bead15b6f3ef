package com.cylanix.sportsbook.reactnative.salesforce

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** The support chat for JS: SalesforceService opens and closes it, SalesforceEventEmitter carries its events. */
class SalesforceBridgePackage() : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        listOf(SalesforceBridgeModule(reactContext), SalesforceEventModule.getInstance(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = listOf()
}
