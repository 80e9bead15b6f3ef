// Stand-in for the Prove SDK (not served by any registry): timeouts of the radio, the client and the session.
package settings;

public final class AuthSettings {
    private final RadioSettings radioSettings;
    private final ClientSettings clientSettings;
    private final long sessionTimeoutMs;

    public AuthSettings(RadioSettings radioSettings, ClientSettings clientSettings, long sessionTimeoutMs) {
        this.radioSettings = radioSettings;
        this.clientSettings = clientSettings;
        this.sessionTimeoutMs = sessionTimeoutMs;
    }

    public static AuthSettings defaults() {
        return new AuthSettings(new RadioSettings(10_000), new ClientSettings(10_000, 10_000), 60_000);
    }

    public RadioSettings getRadioSettings() {
        return radioSettings;
    }

    public ClientSettings getClientSettings() {
        return clientSettings;
    }

    public long getSessionTimeoutMs() {
        return sessionTimeoutMs;
    }

    public static final class RadioSettings {
        public final long requestTimeoutMs;

        public RadioSettings(long requestTimeoutMs) {
            this.requestTimeoutMs = requestTimeoutMs;
        }
    }

    public static final class ClientSettings {
        public final int connectTimeoutMs;
        public final int readTimeoutMs;

        public ClientSettings(int connectTimeoutMs, int readTimeoutMs) {
            this.connectTimeoutMs = connectTimeoutMs;
            this.readTimeoutMs = readTimeoutMs;
        }
    }
}
