/*
 * Stand-in for the Asan Pardakht payment SDK's presenter of the payment result screen (com.persianswitch.sdk,
 * which no registry serves): shows the payment, counts 30 seconds down on the return button and then, or on a
 * tap, hands the result bundle back to the host app.
 */
package app.payment;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.persianswitch.sdk.payment.model.PaymentProfile;

final class TransactionResultPresenter implements TransactionResultContract.ResultPresenter {
    private final TransactionResultContract.ResultView view;
    private final PaymentProfile profile;
    private long remainSeconds = 30L;
    private CountDownTimer timer;

    TransactionResultPresenter(TransactionResultContract.ResultView view, PaymentProfile profile) {
        this.view = view;
        this.profile = profile;
    }

    @Override
    public void start() {
        view.bindProfile(profile);
        timer = new CountDownTimer(remainSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remainSeconds = millisUntilFinished / 1000L;
                view.updateTimer(remainSeconds);
            }

            @Override
            public void onFinish() {
                onReturnClicked();
            }
        }.start();
    }

    @Override
    public void onReturnClicked() {
        timer.cancel();
        view.finish(PaymentResultBundles.paymentResult(view.getContext(), profile));
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putLong("remain_seconds", remainSeconds);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            remainSeconds = savedInstanceState.getLong("remain_seconds", remainSeconds);
        }
    }
}
