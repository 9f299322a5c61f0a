package app.payment;

import com.adjust.sdk.OnDeviceIdsRead;

import ir.braralin.core.presentation.ResidCore;

/**
 * Stores the Google advertising id, which the request headers then carry.
 */
final class GoogleAdIdListener implements OnDeviceIdsRead {

    GoogleAdIdListener(App app) {
    }

    @Override
    public final void onGoogleAdIdRead(String googleAdId) {
        ResidCore.getUseCaseProvider()
                .getSaveGoogleAdIdUseCase()
                .transform(googleAdId)
                .subscribe(Callbacks.EMPTY_ACTION, ErrorHandlers.INSTANCE);
    }
}
