/*
 * Rx mapping function that turns a PaymentPage into a TransactionsPage. It converts the payments,
 * debts-and-demands and pending lists with the static TransactionListConverter.convert and copies
 * count and timestamp unchanged.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Function;

final class TransactionMapper implements Function {
  private final TransactionListConverter converter;

  @Override
  public final Object apply(Object page) throws Exception {
    List payments = TransactionListConverter.convert(((PaymentPage) page).payments);
    List debtsAndDemands = TransactionListConverter.convert(((PaymentPage) page).debtsAndDemands);
    return new TransactionsPage(((PaymentPage) page).count, ((PaymentPage) page).timestamp,
        payments, debtsAndDemands, TransactionListConverter.convert(((PaymentPage) page).pendingPayments));
  }

  public TransactionMapper(TransactionListConverter converter) {
    this.converter = converter;
  }
}
