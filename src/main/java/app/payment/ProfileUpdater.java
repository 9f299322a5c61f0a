/*
 * Copies a transaction with its merchant slot, the fifth constructor argument, replaced by the
 * loaded merchant, or by null when it is absent; the payer and the remaining fields are carried
 * over unchanged.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ProfileUpdater implements Function {
  private final Transaction2 profile;

  public ProfileUpdater(Transaction2 transaction) {
    this.profile = transaction;
  }

  @Override public final Object apply(Object item) {
    final Transaction2 transaction = this.profile;
    final Merchant merchant = (Merchant) item;
    return new Transaction2(
      transaction.token,
      transaction.amount,
      transaction.promotion,
      transaction.payer,
      Merchant.isPresent(merchant) ? merchant : null,
      transaction.description,
      transaction.createdTime,
      transaction.transactionType,
      transaction.outcome
    );
  }
}
