package com.facebook.react;

import com.cylanix.android.awgeolocation.react.AWGeolocationPackage;
import com.cylanix.android.awwebview.reactnative.AWWebViewPackage;
import com.cylanix.coremodules.config.react.CoreConfigReactPackage;
import com.cylanix.core.libs.account.react.AccountPackage;
import com.cylanix.core.libs.wallet.react.WalletReactPackage;
import com.cylanix.coremodules.deeplinks.react.CoreDeepLinksPackage;
import com.cylanix.coremodules.events.react.CoreEventsPackage;
import com.cylanix.lib.corewebview.react.CoreWebViewReactPackage;
import com.cylanix.libs.amplitudeum.react.AmplitudeUMReactPackage;
import com.cylanix.libs.casinogo.react.CasinoGoReactPackage;
import com.cylanix.libs.sportsbookcomponents.react.SportsbookComponentsReactPackage;
import com.cylanix.sportsbook.ca.R;
import com.facebook.react.shell.MainReactPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.microsoft.codepush.react.CodePush;
import com.pelvenor.PelveNorPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's autolinked React Native packages: React Native's own, then each library package that
 * the app links. (What the React Native build's autolinking writes.)
 */
public class PackageList {
  private final ReactNativeHost reactNativeHost;

  public PackageList(ReactNativeHost reactNativeHost) {
    this.reactNativeHost = reactNativeHost;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(null),
      new CoreConfigReactPackage(),
      new CoreDeepLinksPackage(),
      new CasinoGoReactPackage(),
      new SportsbookComponentsReactPackage(),
      new AWWebViewPackage(),
      new AWGeolocationPackage(),
      new CoreEventsPackage(),
      new PelveNorPackage(),
      new AmplitudeUMReactPackage(),
      new CoreWebViewReactPackage(),
      new WalletReactPackage(),
      new AccountPackage(),
      new RNDeviceInfo(),
      // the npm package's autolinked instance: the host's bundle file asks it (CodePush.getJSBundleFile)
      new CodePush(reactNativeHost.getApplication().getString(R.string.CodePushDeploymentKey),
          reactNativeHost.getApplication(), reactNativeHost.getUseDeveloperSupport())
    ));
  }
}
