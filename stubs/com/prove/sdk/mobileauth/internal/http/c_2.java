// Stand-in for the Prove SDK (not served by any registry): checks that a client's network is usable.
package com.prove.sdk.mobileauth.internal.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import flow.HttpClient;

public class c_2 {
    private final Context context;

    public c_2(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public boolean a(HttpClient client) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return client != null && info != null && info.isConnected();
    }
}
