package ir.braralin.net;

import ir.braralin.net.model.UserInfoGson;

import java.util.HashMap;

import app.payment.MultipartForm;
import app.payment.BodyParam;
import app.payment.HttpGet;
import app.payment.HttpPatch;
import app.payment.MultipartRequest;
import app.payment.PartParam;
import app.payment.ApiCall;
import app.payment.AppConfigResponse;

public interface ResidApiService {

    @HttpGet(value = "resid/v2/config")
    ApiCall<AppConfigResponse> getConfig();

    @HttpGet(value = "resid/v2/users")
    ApiCall<UserInfoGson> getUserInfo();


    /**
     * All three PATCH methods hit the same users path. The logo is sent as a multipart part, and
     * the two save methods send their map as the body.
     */
    @HttpPatch(value = "resid/v2/users")
    @MultipartRequest
    ApiCall<UserInfoGson> patchUserLogo(@PartParam MultipartForm.Part file);


    @HttpPatch(value = "resid/v2/users")
    ApiCall<UserInfoGson> saveFinancialData(@BodyParam HashMap<String, Object> fields);

    /**
     * Same request shape as saveFinancialData; only the keys in the map decide which fields
     * change.
     */
    @HttpPatch(value = "resid/v2/users")
    ApiCall<UserInfoGson> saveWalletData(@BodyParam HashMap<String, Object> fields);

}
