/*
 * Sends the sheba value as the only field of a saveFinancialData request. The call and the
 * callback go to the shared ApiClient2, which enqueues them.
 */
package app.payment;

import android.content.Context;

import java.util.HashMap;

import ir.braralin.net.ResidApiService;
import ir.braralin.net.model.UserInfoGson;

public final class ResidAuthenticationApi {

    public static void uploadSheba(Context context, String sheba, NetworkCallback<UserInfoGson> callback) {
        // Field map for the request; sheba is its only entry.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("sheba", sheba);
        ResidApiService service = ApiClient2.createClient(context).create(ResidApiService.class);
        // The callback receives the UserInfoGson result of the call.
        ApiClient2.getInstance().enqueue(context, service.saveFinancialData(fields), callback);
    }
}
