/*
 * Classifies the device as TV, tablet, handset or unknown from its system features and screen.
 * getDeviceType checks in order: a specific system feature, the TV UI mode, the configuration's
 * smallest width, then the physical screen diagonal as a fallback. isTablet is a thin wrapper over
 * that result.
 */
package device;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.learnium.RNDeviceInfo.DeviceType;

public class DeviceTypeResolver {

  private final Context context;

  public DeviceTypeResolver(Context context) {
    this.context = context;
  }

  /**
   * Computes the screen diagonal in inches from real pixel size and physical dpi.
   */
  private DeviceType resolveByDisplaySize() {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (wm == null) {
      return DeviceType.UNKNOWN;
    }

    DisplayMetrics metrics = new DisplayMetrics();
    // getRealMetrics reports the full display including system bars.
    wm.getDefaultDisplay().getRealMetrics(metrics);

    double widthInches = (double) metrics.widthPixels / metrics.xdpi;
    double heightInches = (double) metrics.heightPixels / metrics.ydpi;
    double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

    // Example: 1080 by 1920 pixels at 420 dpi gives 2.57 by 4.57 inches, a diagonal of about 5.25,
    // so HANDSET; below 3 or above 18 inches the result is UNKNOWN.
    if (diagonalInches >= 3.0 && diagonalInches <= 6.9) {
      return DeviceType.HANDSET;
    } else if (diagonalInches > 6.9 && diagonalInches <= 18) {
      return DeviceType.TABLET;
    } else {
      return DeviceType.UNKNOWN;
    }
  }

  private DeviceType resolveBySmallestWidth() {
    int smallestScreenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;

    // A value of 0 means the configuration has no smallest width defined.
    if (smallestScreenWidthDp == 0) {
      return DeviceType.UNKNOWN;
    }

    if (smallestScreenWidthDp >= 600) {
      return DeviceType.TABLET;
    } else {
      return DeviceType.HANDSET;
    }
  }

  /**
   * This function provides a thorough approach to check if a device is a Tablet, TV or Handset
   * Default case returns UNKNOWN
   *
   * @return {@link DeviceType}
   */
  public DeviceType getDeviceType() {
    // A device reporting this feature string counts as a TV before any screen measurement.
    if (context.getPackageManager()
        .hasSystemFeature("amazon.hardware.fire_tv")) {
      return DeviceType.TV;
    }

    UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
    if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
      return DeviceType.TV;
    }

    // Any non-zero smallest width gives HANDSET or TABLET, so the display-size fallback runs only
    // when that width is 0.
    DeviceType deviceType = resolveBySmallestWidth();
    if (deviceType != null && deviceType != DeviceType.UNKNOWN) {
      return deviceType;
    }

    return resolveByDisplaySize();
  }

  public boolean isTablet() {
    return getDeviceType() == DeviceType.TABLET;
  }
}
