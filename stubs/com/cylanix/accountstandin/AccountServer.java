// Stand-in for the account API that com.cylanix.core.libs.accountsession (and the wallet's balance
// call) talks to. Loopback only; its port comes from the system property account.server.port
// (0 = any free port). The app reaches it through Environment.Custom(api = url(), web = url()).
// It keeps its own state: users, the login tokens the web login page hands out, the sessions it
// has opened (a login token keeps its session id across refreshes), each user's last log-in and
// wallet balances. Tokens are three-part JWTs whose
// middle part carries "sub", "crt" and "exp" (epoch seconds); every answer has a Date header.
//   POST   /sessions                {"login_token"}  -> {"sessions":[{session_id, id, login_token}]}
//                                    401 no Basic auth, unknown or expired login token; 503 when down
//   GET    /users/current           X-Auth-Token     -> {"users":[{...}]}; 401 unknown/expired token
//   GET    /sessions/prior-session  X-Auth-Token     -> {"created_date"} of the user's previous session, or 204
//   DELETE /sessions/{authToken}                     -> 204, 404 when the session is unknown
//   GET    /account/wallet          X-Auth-Token     -> {"wallet_balances":[...]}; 401 without a session or Basic auth
package com.cylanix.accountstandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AccountServer implements AutoCloseable {
    private final HttpServer server;
    private final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    private final Map<String, String> userByLoginToken = new ConcurrentHashMap<>();
    private final Map<String, String> userBySession = new ConcurrentHashMap<>();
    private final Map<String, String> sessionByLoginToken = new ConcurrentHashMap<>();
    private final Map<String, String> lastSessionCreated = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> balances = new ConcurrentHashMap<>();
    private volatile long authLifeSeconds = 3600;
    private volatile long loginLifeSeconds = 30L * 24 * 3600;
    private volatile boolean down;
    private volatile int sessionRequests;

    public AccountServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("account.server.port", 0)), 0);
        server.createContext("/", exchange -> {
            try {
                route(exchange);
            } catch (JSONException e) {
                send(exchange, 400, "Malformed request: " + e.getMessage());
            }
        });
        server.start();
    }

    /** The API's base URL (ends in '/'), for Environment.Custom. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Adds a user; what the join page would do. */
    public void addUser(String id, String username, String email, String country) throws JSONException {
        users.put(id, new JSONObject()
                .put("id", id).put("username", username).put("email", email)
                .put("has_deposited", false).put("country", country)
                .put("date_created", now()).put("onboarding", new JSONObject().put("active", true))
                .put("mfa", new JSONObject().put("enabled", false).put("mandatory", false)));
        balances.put(id, new JSONArray());
    }

    public void setBalance(String userId, String currency, double amount, String accountType) throws JSONException {
        balances.get(userId).put(new JSONObject().put("currency", currency).put("balance", amount).put("account_type", accountType));
    }

    /**
     * The web login page's work: signs the user in and opens a session, returning what the page
     * posts on the bridge ({"sessionId","authToken","loginToken"}).
     */
    public JSONObject logIn(String userId) throws JSONException {
        if (!users.containsKey(userId)) throw new IllegalArgumentException("No user " + userId);
        String loginToken = jwt(userId, loginLifeSeconds);
        userByLoginToken.put(loginToken, userId);
        sessionByLoginToken.put(loginToken, UUID.randomUUID().toString());
        JSONObject session = openSession(userId, loginToken);
        String previous = lastSessionCreated.put(userId, now());
        if (previous != null) lastSessionCreated.put(userId + ":prior", previous);
        return new JSONObject().put("sessionId", session.getString("session_id"))
                .put("authToken", session.getString("id")).put("loginToken", loginToken);
    }

    /** Lifetimes of the tokens issued from now on. */
    public void setTokenLifetimes(long authSeconds, long loginSeconds) {
        authLifeSeconds = authSeconds;
        loginLifeSeconds = loginSeconds;
    }

    /** While down, POST /sessions answers 503. */
    public void setDown(boolean down) {
        this.down = down;
    }

    public int sessionRequests() {
        return sessionRequests;
    }

    public boolean isOpen(String authToken) {
        return userBySession.containsKey(authToken);
    }

    private void route(HttpExchange exchange) throws IOException, JSONException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        if (method.equals("POST") && path.equals("/sessions")) {
            postSession(exchange);
        } else if (method.equals("GET") && path.equals("/users/current")) {
            String user = sessionUser(exchange);
            if (user == null) send(exchange, 401, "{}");
            else send(exchange, 200, new JSONObject().put("users", new JSONArray().put(users.get(user))).toString());
        } else if (method.equals("GET") && path.equals("/sessions/prior-session")) {
            String user = sessionUser(exchange);
            String prior = user == null ? null : lastSessionCreated.get(user + ":prior");
            if (user == null) send(exchange, 401, "{}");
            else if (prior == null) send(exchange, 204, null);
            else send(exchange, 200, new JSONObject().put("created_date", prior).toString());
        } else if (method.equals("DELETE") && path.startsWith("/sessions/")) {
            String token = path.substring("/sessions/".length());
            send(exchange, userBySession.remove(token) != null ? 204 : 404, null);
        } else if (method.equals("GET") && path.equals("/account/wallet")) {
            String user = sessionUser(exchange);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            if (user == null || auth == null || !auth.startsWith("Basic ")) send(exchange, 401, "{}");
            else send(exchange, 200, new JSONObject().put("wallet_balances", balances.get(user)).toString());
        } else {
            send(exchange, 404, "{}");
        }
    }

    private void postSession(HttpExchange exchange) throws IOException, JSONException {
        sessionRequests++;
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String body = read(exchange.getRequestBody());
        if (down) {
            send(exchange, 503, "{}");
            return;
        }
        if (auth == null || !auth.startsWith("Basic ")) {
            send(exchange, 401, "{}");
            return;
        }
        String loginToken = new JSONObject(body).getString("login_token");
        String user = userByLoginToken.get(loginToken);
        if (user == null || expired(loginToken)) {
            send(exchange, 401, "{}");
            return;
        }
        JSONObject session = openSession(user, loginToken);
        send(exchange, 201, new JSONObject().put("sessions", new JSONArray().put(session)).toString());
    }

    private JSONObject openSession(String userId, String loginToken) throws JSONException {
        String authToken = jwt(userId, authLifeSeconds);
        userBySession.put(authToken, userId);
        return new JSONObject().put("session_id", sessionByLoginToken.get(loginToken))
                .put("id", authToken).put("login_token", loginToken);
    }

    private String sessionUser(HttpExchange exchange) {
        String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
        if (token == null || expired(token)) return null;
        return userBySession.get(token);
    }

    private static boolean expired(String jwt) {
        try {
            String payload = new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8);
            return new JSONObject(payload).getLong("exp") * 1000 <= System.currentTimeMillis();
        } catch (RuntimeException | JSONException e) {
            return true;
        }
    }

    private static String jwt(String userId, long lifeSeconds) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(new JSONObject().put("sub", userId).put("crt", now)
                .put("exp", now + lifeSeconds).put("jti", UUID.randomUUID().toString())
                .toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + enc.encodeToString("stand-in".getBytes(StandardCharsets.UTF_8));
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", http.format(new Date()));
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
