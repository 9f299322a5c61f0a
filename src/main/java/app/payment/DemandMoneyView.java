/*
 * Callbacks for a money-demand screen: a progress indicator, a message text and a numeric state.
 */
package app.payment;

public interface DemandMoneyView {
    void showProgress();

    void showMessage(String message);

    void showState(int state);
}
