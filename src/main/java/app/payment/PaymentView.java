/*
 * Display contract for a payment screen: summary or itemized transaction output, each with a
 * Merchant and two amounts, plus calls for error text, title, loading, enabled state, visibility
 * and finishing.
 */
package app.payment;

import java.util.List;

public interface PaymentView {
  void showSummary(app.payment.Merchant currency, long amount, long usdAmount);

  void finishWithResult(int value);

  void showTransactions(app.payment.Merchant currency, long amount, long usdAmount, long tax,
                        List<PaymentItem> addedIdentifiers);

  void showError(String error);

  void setEnabled(boolean enabled);

  void setVisible(boolean visible);

  void showTitle(String bitmap);

  void showLoading();

  void hideLoading();

  void finish();
}
