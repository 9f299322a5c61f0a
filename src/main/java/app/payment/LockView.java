/*
 * Screen callbacks that LockPresenter calls to show each step of lock setup.
 */
package app.payment;

public interface LockView {
    void showPasswordInput();

    void showSuccess();

    void showError(String message);

    void showHint();

    void showProgress(String message);

    void showMismatch();

    void hideProgress();
}
