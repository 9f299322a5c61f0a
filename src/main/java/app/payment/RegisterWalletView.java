/*
 * attach() calls showForm in states 1 and 4, showProgress in state 2 and showUnknownError in state
 * -1; register() calls the three field-error methods.
 */
package app.payment;

/**
 * View contract for the register wallet screen.
 */
public interface RegisterWalletView {
    void showProgress(String message);
    void showForm();
    void showNationalNumberError(String error);
    void showFirstNameError(String error);
    void showLastNameError(String error);
    void showError(String message);
    void showSuccess();
    void showUnknownError(String message);
}
