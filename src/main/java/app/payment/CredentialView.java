package app.payment;

/**
 * Screen driven by CredentialPresenter: the pattern or the fingerprint layout, and the outcome.
 */
public interface CredentialView {
    void showPatternEntry(Boolean isNewPattern);

    void showFingerprint();

    void showDialog(String message, String title);

    void showWrongPattern();

    void showWrongFingerprint();

    void showRepeatPattern();

    void showPinLengthError();

    void finishWithSuccess();

    void goBack();
}
