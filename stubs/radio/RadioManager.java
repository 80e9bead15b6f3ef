// Stand-in for the Prove SDK (not served by any registry), a device part: reads airplane mode and
// takes the active network when it is a connected mobile network. (The real SDK asks the system for
// a cellular network even while Wi-Fi is on.)
package radio;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.prove.sdk.mobileauth.internal.network.NetworkType;

import settings.AuthSettings;

public class RadioManager {
    private final Context context;

    public RadioManager(Context context) {
        this.context = context;
    }

    public boolean isAirplaneModeOn() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    @SuppressWarnings("deprecation")
    public CellularNetwork requestCellularNetwork(NetworkType type, AuthSettings.RadioSettings settings) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return null;
        }
        if (type == NetworkType.CELLULAR && info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return null;
        }
        return new CellularNetwork(manager.getActiveNetwork());
    }
}
