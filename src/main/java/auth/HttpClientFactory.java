/*
 * Creates an HTTP client bound to a cellular network. It refuses when airplane mode is on, asks
 * the RadioManager for a cellular network with the configured radio settings, wraps it in one of
 * two client classes chosen by useLegacyHttp, applies client settings and checks connectivity.
 * Each failure maps to its own pre-check error code, and once a network is obtained any failure
 * releases it before rethrowing.
 */
package auth;

import com.prove.sdk.mobileauth.ErrorCode;
import com.prove.sdk.mobileauth.internal.AuthLocalException;
import com.prove.sdk.mobileauth.internal.http.a_2;
import com.prove.sdk.mobileauth.internal.http.b_2;
import com.prove.sdk.mobileauth.internal.http.c_2;
import com.prove.sdk.mobileauth.internal.network.NetworkType;

import flow.HttpClient;
import radio.CellularNetwork;
import radio.RadioManager;
import settings.AuthSettings;

public class HttpClientFactory implements ClientCreator {
    private final c_2 connectivityChecker;
    private final RadioManager deviceState;
    private final AuthSettings config;
    private final NetworkType networkType;
    private final boolean useLegacyHttp;

    public HttpClientFactory(boolean useLegacyHttp, RadioManager deviceState, NetworkType networkType, AuthSettings config, c_2 connectivityChecker) {
        this.deviceState = deviceState;
        this.networkType = networkType;
        this.config = config;
        this.useLegacyHttp = useLegacyHttp;
        this.connectivityChecker = connectivityChecker;
    }

    /**
     * Airplane mode is checked first so it is reported instead of the broader missing-radio error;
     * a null network from the RadioManager counts as no cellular radio.
     */
    private CellularNetwork openCellularRadio() throws AuthLocalException {
        if (this.deviceState.isAirplaneModeOn()) {
            throw new AuthLocalException(ErrorCode.PRE_CHECK_AIRPLANE_MODE_ENABLED);
        }
        CellularNetwork cellularNetwork = this.deviceState.requestCellularNetwork(this.networkType, this.config.getRadioSettings());
        if (cellularNetwork != null) {
            return cellularNetwork;
        }
        throw new AuthLocalException(ErrorCode.PRE_CHECK_NO_CELLULAR_RADIO);
    }

    /**
     * Runs after settings are applied to the client; a false result from the checker becomes
     * PRE_CHECK_NO_CELLULAR_CONNECTION.
     */
    private void checkConnection(HttpClient client) throws AuthLocalException {
        if (!this.connectivityChecker.a(client)) {
            throw new AuthLocalException(ErrorCode.PRE_CHECK_NO_CELLULAR_CONNECTION);
        }
    }

    @Override
    public HttpClient create() throws AuthLocalException {
        CellularNetwork cellularNetwork = openCellularRadio();
        try {
            // Both client classes take the same cellular network; the flag alone picks between a_2
            // and b_2.
            HttpClient client = this.useLegacyHttp ? new a_2(cellularNetwork) : new b_2(cellularNetwork);
            client.applySettings(this.config.getClientSettings());
            checkConnection(client);
            return client;
        } catch (AuthLocalException | RuntimeException e) {
            // Release the radio again if the client could not be set up.
            cellularNetwork.release();
            throw e;
        }
    }
}
