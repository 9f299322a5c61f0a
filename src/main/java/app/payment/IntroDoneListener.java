package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.content.LocalBroadcastManager;

import ir.braralin.core.presentation.ResidCore;

final class IntroDoneListener implements View.OnClickListener {
    private final OnboardingActivity host;

    IntroDoneListener(OnboardingActivity host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The result must be set before finish() for the caller to receive RESULT_OK.
        host.setResult(Activity.RESULT_OK);
        ResidCore.getInstance();
        AnalyticsEvent event = ResidCore.getUseCaseProvider(
        ).getAnalyticsUtil(
        ).createBundle("intro_complete");
        event.sink.launch(event);

        // The action and the extra key share the name "FirstLaunch". Receivers get false once the
        // intro is done.
        Intent intent = new Intent("FirstLaunch");
        intent.putExtra("FirstLaunch", false);
        // Broadcast that the intro has been completed
        LocalBroadcastManager.getInstance(host).sendBroadcast(intent);
        host.finish();
    }
}
