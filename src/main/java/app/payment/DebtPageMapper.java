/*
 * Fills in the payer profile of a transaction. The payer is loaded and merged with contact data,
 * copied into a new transaction, and emitted as a buffered Flowable.
 */
package app.payment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;

final class DebtPageMapper implements Function {
  private final ProfileLoader2 loader;

  public DebtPageMapper(ProfileLoader2 loader1) {
    this.loader = loader1;
  }

  @Override public final Object apply(Object item) throws Exception {
    final ProfileLoader2 profileLoader = this.loader;
    final Transaction2 transaction = (Transaction2) item;
    // A missing payer becomes Merchant.EMPTY, which loadIfValid returns without any lookup, so the
    // copy ends with a null payer.
    final Merchant merchant = transaction.payer == null ? Merchant.EMPTY : transaction.payer;
    final ProfileSnapshotMapper snapshotMapper = new ProfileSnapshotMapper(transaction);
    return profileLoader.loadIfValid(merchant).map(snapshotMapper).toFlowable(BackpressureStrategy.BUFFER);
  }
}
