/*
 * Stand-in for the Asan Pardakht payment SDK's contract of the payment result screen (com.persianswitch.sdk,
 * which no registry serves).
 */
package app.payment;

import android.os.Bundle;

import com.persianswitch.sdk.payment.model.PaymentProfile;

interface TransactionResultContract {

    interface ResultView extends ContextHolder.ContextSupplier<ResultPresenter> {
        void finish(Bundle resultData);

        void updateTimer(long remainSeconds);

        void bindProfile(PaymentProfile paymentProfile);
    }

    interface ResultPresenter {
        void start();

        void onReturnClicked();

        void saveState(Bundle outState);

        void restoreState(Bundle savedInstanceState);
    }
}
