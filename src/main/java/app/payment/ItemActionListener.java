/*
 * Callbacks from a cashout option row: the add row and a chosen option.
 */
package app.payment;

public interface ItemActionListener {
    void onAddClicked();

    void onItemClicked(final OptionItem option);
}
