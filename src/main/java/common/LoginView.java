package common;

/**
 * Screen driven by LoginPresenter, which re-issues these calls on each attach.
 */
public interface LoginView {
    void showProgress(String message);

    void showPhoneEntry();

    void showPhoneNumber(String phoneNumber);

    void showResendAvailable();

    void showCountdown(String remaining);

    void showLoginSuccess(String phoneNumber);

    void showErrorMessage(String message);

    void showInputError(String message);

    void showNetworkError();

    void showRetrofitError(Throwable error);
}
