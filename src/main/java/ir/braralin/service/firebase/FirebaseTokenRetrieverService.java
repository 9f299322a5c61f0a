/*
 * On each token refresh, reads the current Firebase token, hands it to the save-registration use
 * case, and also passes it to Adjust as the push token. It does nothing when no token is available
 * yet.
 */
package ir.braralin.service.firebase;

import android.annotation.SuppressLint;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import ir.braralin.core.presentation.ResidCore;

import app.payment.App;
import app.payment.Analytics;

public class FirebaseTokenRetrieverService extends FirebaseInstanceIdService {
    @SuppressLint("CheckResult")
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        if (refreshedToken == null) {
            return;
        }
        // The returned instance is discarded. The call only precedes the static provider lookup.
        ResidCore.getInstance();
        ResidCore.getUseCaseProvider().getSaveFirebaseRegistrationUseCase()
                .transform(refreshedToken)
                .subscribe(() -> {}, Analytics::logError);


        Context context = App.getAppContext();
        // If no app context is available, Adjust is skipped while the registration above still
        // runs.
        if (null != context) {
            Adjust.setPushToken(refreshedToken, context);
        }
    }
}
