/*
 * Declares the Retrofit calls for the resid v2 endpoints: a config fetch, a user fetch, and three
 * PATCH calls on the same users path that each return the updated user. One PATCH sends a
 * multipart file part, and the other two send a map as the request body.
 */
package ir.braralin.net;

import ir.braralin.net.model.UserInfoGson;

import java.util.HashMap;

import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.Call;
import app.payment.AppConfigResponse;

public interface ResidApiService {

    @GET(value = "resid/v2/config")
    Call<AppConfigResponse> getConfig();

    @GET(value = "resid/v2/users")
    Call<UserInfoGson> getUserInfo();


    @PATCH(value = "resid/v2/users")
    @Multipart
    Call<UserInfoGson> patchUserLogo(@Part MultipartBody.Part file);


    @PATCH(value = "resid/v2/users")
    Call<UserInfoGson> saveFinancialData(@Body HashMap<String, Object> fields);

    /**
     * This has the same request shape as saveFinancialData, so only the keys the caller puts into
     * the map differ between the two calls.
     */
    @PATCH(value = "resid/v2/users")
    Call<UserInfoGson> saveWalletData(@Body HashMap<String, Object> fields);

}
