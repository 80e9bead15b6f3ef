// Stand-in for the Prove SDK (not served by any registry): the legacy HTTP client (HttpURLConnection)
// on the cellular network. On this host it opens plain connections.
package com.prove.sdk.mobileauth.internal.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import flow.HttpClient;
import radio.CellularNetwork;
import settings.AuthSettings;

public class a_2 implements HttpClient {
    private final CellularNetwork network;
    private AuthSettings.ClientSettings settings = AuthSettings.defaults().getClientSettings();

    public a_2(CellularNetwork network) {
        this.network = network;
    }

    @Override
    public void applySettings(AuthSettings.ClientSettings settings) {
        this.settings = settings;
    }

    @Override
    public Response get(String url) throws IOException {
        if (network.isReleased()) {
            throw new IOException("cellular network released");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(settings.connectTimeoutMs);
            connection.setReadTimeout(settings.readTimeoutMs);
            int code = connection.getResponseCode();
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
                }
            }
            InputStream stream = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (stream != null) {
                try (InputStream in = stream) {
                    in.transferTo(body);
                }
            }
            return new Response(code, headers, body.toString(StandardCharsets.UTF_8.name()));
        } finally {
            connection.disconnect();
        }
    }
}
