package com.telrofen.welcome_sdk.data.remote.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Endpoints of the video conference (interview) backend used by RemoteDataSource; each path is made
 * from the name of the RemoteDataSource method that calls it.
 */
public interface VideoConferenceService {

    @POST("{path}")
    Call<ResponseBody> post(@Header(NetworkService.SESSION_HEADER) String token,
                            @Path(value = "path", encoded = true) String path, @Body RequestBody body);
}
