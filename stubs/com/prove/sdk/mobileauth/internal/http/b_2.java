// Stand-in for the Prove SDK (not served by any registry): the current HTTP client (OkHttp) on the
// cellular network. On this host it uses the default socket factory.
package com.prove.sdk.mobileauth.internal.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import flow.HttpClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import radio.CellularNetwork;
import settings.AuthSettings;

public class b_2 implements HttpClient {
    private final CellularNetwork network;
    private OkHttpClient client;

    public b_2(CellularNetwork network) {
        this.network = network;
        applySettings(AuthSettings.defaults().getClientSettings());
    }

    @Override
    public void applySettings(AuthSettings.ClientSettings settings) {
        client = new OkHttpClient.Builder()
                .followRedirects(false)
                .connectTimeout(settings.connectTimeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(settings.readTimeoutMs, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public Response get(String url) throws IOException {
        if (network.isReleased()) {
            throw new IOException("cellular network released");
        }
        try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            Map<String, String> headers = new HashMap<>();
            for (String name : response.headers().names()) {
                headers.put(name.toLowerCase(), response.header(name));
            }
            return new Response(response.code(), headers, response.body() == null ? "" : response.body().string());
        }
    }
}
