package tech.solnovia.sdk;

/** Where the SDK reads (and writes back) its client key, user, custom data, brand and game URL. */
public interface ConfigurationProvider {
    String getClient();

    void setClient(String client);

    String getClientBrand();

    void setClientBrand(String clientBrand);

    String getCustomData();

    void setCustomData(String customData);

    String getGameUrl();

    void setGameUrl(String gameUrl);

    String getUserId();

    void setUserId(String userId);

    void destroy();
}
