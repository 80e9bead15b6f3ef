/*
 * Registers one React native module for AmplitudeUM and no view managers.
 */
package com.cylanix.libs.amplitudeum.react

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.cylanix.libs.amplitudeum.AmplitudeUM

class AmplitudeUMReactPackage : ReactPackage {
  /**
   * The same AmplitudeUM.instance fills both repository roles and is read each time React asks for
   * native modules.
   */
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = listOf(
    AmplitudeUMReactModule(
      reactContext = reactContext,
      sessionRepository = AmplitudeUM.instance,
      deviceRepository = AmplitudeUM.instance
    )
  )

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
