/*
 * Dagger module that assembles the HTTP stack: one shared OkHttpClient builder setup (interceptor
 * chain, optional custom TLS, timeouts), two named clients and a Retrofit instance over each. The
 * secured and unsecured clients differ only in that the secured one gets SSL pinning for
 * Constants.BASE_URL. Download progress from the progress interceptor is published as percentages
 * on a singleton PublishSubject that other components can subscribe to. The logging flag and SSL
 * config come in through the constructor, and the config is provided back to the graph, where
 * Dagger feeds it into both client providers.
 */
package com.telrofen.welcome_sdk.commons.modules;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.Constants;
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.DownloadProgressInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor;
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor;
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils;
import com.telrofen.welcome_sdk.commons.utils.StringUtils;
import com.telrofen.welcome_sdk.data.remote.ProgressState;
import com.telrofen.welcome_sdk.data.remote.api.NetworkServiceProvider;

import dagger.Provides;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * {@link dagger.Module} for providing all api components related object.
 */
@dagger.Module(
        includes = {
                LocalModule.class
        }
)
public class NetworkModule {

    // Read only in getDefaultOkHttpBuilder; when false, the logging interceptor is still provided
    // but never added to a client.
    boolean enableLogging;
    //region Members
    private IncodeWelcome.SSLConfig mSSLConfig;

    //endregion
    //region Constructors
    public NetworkModule(IncodeWelcome.SSLConfig sslConfig, boolean enabledLogging) {
        this.mSSLConfig = sslConfig;
        this.enableLogging = enabledLogging;
    }

    //endregion

    @NonNull
    private Retrofit createRetrofit(OkHttpClient client, String serverUrl) {
        // Retrofit rejects a base URL that does not end in "/", so the slash is added before
        // building.
        return new Retrofit.Builder()
                .baseUrl(StringUtils.addTrailingSlash(serverUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    //region Implementation of Interceptors

    OkHttpClient.Builder getDefaultOkHttpBuilder(DownloadProgressInterceptor downloadProgressInterceptor,
                                                 E2EEInterceptor e2eeInterceptor,
                                                 HttpLoggingInterceptor loggingInterceptor,
                                                 AuthenticationInterceptor authenticationInterceptor,
                                                 ConnectivityInterceptor connectivityInterceptor,
                                                 @Nullable IncodeWelcome.SSLConfig sslConfig
    ) {
        // A fresh builder per call keeps the interceptors added by one client provider out of the
        // other client.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Added before the other interceptors, so it runs outermost in the application chain and
        // logs the request before the later interceptors act on it.
        if (enableLogging) {
            builder.addInterceptor(loggingInterceptor);
        }

        // With a null config, OkHttp keeps its default socket factory, trust manager and
        // connection specs.
        if (sslConfig != null) {
            builder.sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager())
                    .connectionSpecs(sslConfig.getConnectionSpecs());
        }
        // Application interceptors run in the order added, so connectivity runs before
        // authentication, then E2EE, then progress; all three timeouts are 30 seconds.
        return builder.addInterceptor(connectivityInterceptor)
                .addInterceptor(authenticationInterceptor)
                .addInterceptor(e2eeInterceptor)
                .addInterceptor(downloadProgressInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
    }

    @Provides
    @Singleton
    PublishSubject<ProgressState> providesDownloadProgressBus() {
        return PublishSubject.create();
    }

    @Provides
    @Singleton
    DownloadProgressInterceptor providesDownloadProgressInterceptor(final PublishSubject<ProgressState> downloadProgressBus) {
        // The callback receives a download id, bytes read so far, total content length and a done
        // flag.
        return new DownloadProgressInterceptor((id, read, contentLength, done) -> {
            // With no subscriber, the percentage is neither computed nor emitted, since a
            // PublishSubject would drop it anyway.
            if (downloadProgressBus.hasObservers() != true) {
                return;
            }
            // Example: read 512 of contentLength 2048 gives 512 * 100f / 2048 = 25.0, emitted as
            // 25; a contentLength of 0 makes the float division NaN or infinity, which Math.round
            // turns into 0 or Integer.MAX_VALUE.
            downloadProgressBus.onNext(new ProgressState(id,
                    Math.round(read * 100f / contentLength)));
        });
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLoggingInterceptor() {
        // Both clients share this one singleton logging interceptor.
        return NetworkServiceProvider.getDefaultHttpLoggingInterceptor();
    }

    @Provides
    @Singleton
    @Named("securedOkHttpClient")
    OkHttpClient providesOkHttpClient(DownloadProgressInterceptor downloadProgressInterceptor,
                                      E2EEInterceptor e2EEInterceptor,
                                      HttpLoggingInterceptor loggingInterceptor,
                                      AuthenticationInterceptor authenticationInterceptor,
                                      ConnectivityInterceptor connectivityInterceptor,
                                      @Nullable IncodeWelcome.SSLConfig sslConfig,
                                      SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        final OkHttpClient.Builder defaultHttpBuilder = getDefaultOkHttpBuilder(
                downloadProgressInterceptor,
                e2EEInterceptor,
                loggingInterceptor,
                authenticationInterceptor,
                connectivityInterceptor,
                sslConfig);
        // Added after the default chain, so it is the innermost application interceptor and sees
        // the network result first on the way back.
        defaultHttpBuilder.addInterceptor(sslPinningErrorInterceptor);
        // Pinning is configured on the builder for the BASE_URL host before build, so the built
        // client enforces it on every request to that host.
        NetworkUtils.enableSSLPinning(defaultHttpBuilder, Constants.BASE_URL);
        return defaultHttpBuilder.build();
    }

    @Provides
    @Named("unsecuredOkHttpClient")
    @Singleton
    OkHttpClient providesOkHttpClientUnsecured(DownloadProgressInterceptor downloadProgressInterceptor,
                                               E2EEInterceptor e2EEInterceptor,
                                               HttpLoggingInterceptor loggingInterceptor,
                                               AuthenticationInterceptor authenticationInterceptor,
                                               ConnectivityInterceptor connectivityInterceptor,
                                               @Nullable IncodeWelcome.SSLConfig sslConfig,
                                               SSLPinningErrorInterceptor sslPinningErrorInterceptor) {
        // Same chain and optional TLS config as the secured client, including the pinning error
        // interceptor, but enableSSLPinning is never called.
        final OkHttpClient.Builder defaultHttpBuilder = getDefaultOkHttpBuilder(
                downloadProgressInterceptor,
                e2EEInterceptor,
                loggingInterceptor,
                authenticationInterceptor,
                connectivityInterceptor,
                sslConfig);
        defaultHttpBuilder.addInterceptor(sslPinningErrorInterceptor);

        return defaultHttpBuilder.build();
    }

    //endregion
    //region Implementation of Modules

    /**
     * Provides Retrofit instance with okHttp client.
     *
     * @param okHttpClient the client
     */
    @Provides
    @Named("securedRetrofit")
    @Singleton
    Retrofit providesRetrofitApi(@Named("securedOkHttpClient") OkHttpClient okHttpClient) {
        // Both Retrofit instances target BASE_URL; callers choose secured or unsecured by the
        // @Named qualifier.
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    @Provides
    @Named("unsecuredRetrofit")
    @Singleton
    Retrofit providesRetrofitApiUnsecured(@Named("unsecuredOkHttpClient") OkHttpClient okHttpClient) {
        return createRetrofit(okHttpClient, Constants.BASE_URL);
    }

    @Singleton
    @Provides
    @Nullable
    IncodeWelcome.SSLConfig providesSSLConfig() {
        // May return null, which Dagger allows only because this provider and the injection sites
        // are marked @Nullable.
        return mSSLConfig;
    }
    //endregion
}
