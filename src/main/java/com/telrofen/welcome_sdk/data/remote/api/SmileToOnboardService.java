package com.telrofen.welcome_sdk.data.remote.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Endpoints of the onboarding backend used by RemoteDataSource. Each path is made from the name of
 * the RemoteDataSource method that calls it; the session token travels in the session header (left out when null).
 */
public interface SmileToOnboardService {

    @POST("{path}")
    Call<ResponseBody> post(@Header(NetworkService.SESSION_HEADER) String token,
                            @Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @GET("{path}")
    Call<ResponseBody> get(@Header(NetworkService.SESSION_HEADER) String token,
                           @Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> query);
}
