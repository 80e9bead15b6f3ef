// Stand-in server (loopback only; port from the system property prove.server.port, 0 = any free
// port) for the Prove API that com.cylanix.android.awprove calls, and for the mobile network's part
// of the check. It keeps its own state: subscribers (the address their phone connects from, the
// phone number, the identity with its SSN), open sessions and issued vfps.
//   POST /prove/auth/start   {deviceIp, finalTargetUrl}  -> {redirectTargetUrl}   (needs Authorization)
//   GET  /prove/auth/mobile?session=..  -> 302 to finalTargetUrl?vfp=.. when the caller's address is
//                                          a known subscriber's, else 403
//   GET  /prove/auth/finish?vfp=..      -> {mobileNumber} once per vfp       (needs Authorization)
//   POST /prove/prefill      {phoneNumber, ssn} -> the subscriber's identity  (needs Authorization and X-Auth-Token)
package com.prove.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProveServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, String> phoneByAddress = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> identityByPhone = new ConcurrentHashMap<>();
    private final Map<String, String> targetBySession = new ConcurrentHashMap<>();
    private final Map<String, String> phoneByVfp = new ConcurrentHashMap<>();

    public ProveServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("prove.server.port", 0)), 0);
        server.createContext("/prove/auth/start", route(this::start));
        server.createContext("/prove/auth/mobile", route(this::mobile));
        server.createContext("/prove/auth/finish", route(this::finish));
        server.createContext("/prove/prefill", route(this::prefill));
        server.start();
    }

    private interface Route {
        void handle(HttpExchange exchange) throws IOException, JSONException;
    }

    /** A malformed JSON request is answered 400. */
    private static HttpHandler route(Route route) {
        return exchange -> {
            try {
                route.handle(exchange);
            } catch (JSONException e) {
                send(exchange, 400, "Malformed request: " + e.getMessage());
            }
        };
    }

    /** The base URL of the API, for the app's Custom environment. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A subscriber whose phone connects from the given address; the identity holds its "ssn". */
    public void addSubscriber(String address, String phoneNumber, JSONObject identity) {
        phoneByAddress.put(address, phoneNumber);
        identityByPhone.put(phoneNumber, identity);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void start(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange, false)) return;
        JSONObject body = body(exchange);
        String target = body.optString("finalTargetUrl");
        if (target.isEmpty()) {
            send(exchange, 400, "finalTargetUrl is missing");
            return;
        }
        String session = UUID.randomUUID().toString();
        targetBySession.put(session, target);
        send(exchange, 200, new JSONObject().put("redirectTargetUrl", getUrl() + "/prove/auth/mobile?session=" + session).toString());
    }

    private void mobile(HttpExchange exchange) throws IOException, JSONException {
        String target = targetBySession.remove(query(exchange, "session"));
        String phone = phoneByAddress.get(exchange.getRemoteAddress().getAddress().getHostAddress());
        if (target == null) {
            send(exchange, 404, "Unknown session");
        } else if (phone == null) {
            send(exchange, 403, "No mobile number for this network");
        } else {
            String vfp = UUID.randomUUID().toString();
            phoneByVfp.put(vfp, phone);
            exchange.getResponseHeaders().add("Location", target + (target.contains("?") ? "&" : "?") + "vfp=" + vfp);
            send(exchange, 302, "");
        }
    }

    private void finish(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange, false)) return;
        String phone = phoneByVfp.remove(query(exchange, "vfp"));
        if (phone == null) {
            send(exchange, 404, "Unknown or used vfp");
        } else {
            send(exchange, 200, new JSONObject().put("mobileNumber", phone).toString());
        }
    }

    private void prefill(HttpExchange exchange) throws IOException, JSONException {
        if (!authorized(exchange, true)) return;
        JSONObject body = body(exchange);
        JSONObject identity = identityByPhone.get(body.optString("phoneNumber"));
        if (identity == null || !identity.optString("ssn").equals(body.optString("ssn"))) {
            send(exchange, 404, "No identity matches this phone number and SSN");
            return;
        }
        JSONObject answer = new JSONObject(identity.toString());
        answer.remove("ssn");
        answer.put("phoneNumber", body.optString("phoneNumber"));
        send(exchange, 200, answer.toString());
    }

    private boolean authorized(HttpExchange exchange, boolean userNeeded) throws IOException {
        String client = exchange.getRequestHeaders().getFirst("Authorization");
        String user = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        if (client == null || !client.startsWith("Basic ")) {
            send(exchange, 401, "Client authorization is missing");
            return false;
        }
        if (userNeeded && (user == null || user.isEmpty())) {
            send(exchange, 401, "User is not signed in");
            return false;
        }
        return true;
    }

    private static JSONObject body(HttpExchange exchange) throws IOException, JSONException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        }
    }

    private static String query(HttpExchange exchange, String name) {
        Object value = com.prove.sdk.mobileauth.internal.http.g_2.e(exchange.getRequestURI().toString()).get(name);
        return value == null ? "" : (String) value;
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", body.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
