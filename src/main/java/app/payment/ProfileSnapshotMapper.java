/*
 * Copies a transaction with its payer slot replaced by the loaded merchant, or by null when the
 * merchant is not present; every other field is carried over.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ProfileSnapshotMapper implements Function {
  private final Transaction2 profile;

  public ProfileSnapshotMapper(Transaction2 transaction) {
    this.profile = transaction;
  }

  @Override public final Object apply(Object item) {
    final Transaction2 transaction = this.profile;
    final Merchant merchant = (Merchant) item;
    return new Transaction2(
      transaction.token,
      transaction.amount,
      transaction.promotion,
      Merchant.isPresent(merchant) ? merchant : null,
      transaction.merchant,
      transaction.description,
      transaction.createdTime,
      transaction.transactionType,
      transaction.outcome
    );
  }
}
