/*
 * Callbacks a progress screen offers for messages, loading state, titles, charge items with a
 * delay, and errors.
 */
package app.payment;

public interface ProgressViewCallback {
    void showMessage(String result);

    void setLoading(boolean isLoading);

    void hide();

    void showState(int progress);

    void showTitle(String description);

    void showItem(Charge item, int delay);

    void showError(String message);
}
