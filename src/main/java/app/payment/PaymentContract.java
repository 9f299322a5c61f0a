/*
 * Contract between the presenter and the view of a payment screen. The presenter receives
 * argument-free lifecycle and user-action callbacks, plus a saved bundle on restore. The view
 * offers display methods along with getters and setters for the amount, token, profile, selected
 * card, payment id and merchant name.
 */
package app.payment;

import android.os.Bundle;

import com.persianswitch.sdk.payment.model.PaymentProfile;
import com.persianswitch.sdk.payment.model.UserCard;
import app.payment.ContextHolder.ContextSupplier;

interface PaymentContract {

    /**
     * Presenter also extends StateCallback, so an implementation must cover those methods as well.
     */
    interface Presenter extends StateCallback {
        void onStart();
        void onResume();
        void onPause();
        void onCancel();
        void onRestore(Bundle bundle);
        void onRetry();
        void onSubmit();
        void onReset();
        void onBack();
        void onFinish();
        void onError();
        void onLoad();
        void onSelect();
        void onConfirm();
        void onDismiss();
    }

    /**
     * View2 extends ContextSupplier parameterized by Presenter and is also a FlagListener, so it
     * receives onToggle in addition to showFlag.
     */
    interface View2 extends ContextSupplier<Presenter>, FlagListener {
        void showBundle(Bundle bundle);
        void showMessage(String message);
        void showFlag(boolean flag);
        void showExtras(Bundle bundle);
        void setBusy(boolean busy);
        UserCard getSelectedCard();
        void showProgress();
        void hideProgress();
        void showError();
        void showSuccess();
        String getAmount();
        void setAmount(String amount);
        boolean isEnabled();
        String getDescription();
        void clearFields();
        void showTitle(String text);
        void showProfile(PaymentProfile profile);
        void hideKeyboard();
        void showCode(String code);
        void showStatus(String status, boolean ok);
        String getToken();
        void setToken(String token);
        void setProfile(PaymentProfile profile);
        void setTimeout(long count);
        void setMessage(String message);

        /**
         * Payment id and merchant name are read back from the view; only the merchant name can
         * also be set.
         */
        String getPaymentId();

        String getMerchantName();

        void setMerchantName(String merchantName);
    }
}
