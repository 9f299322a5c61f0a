/*
 * Saves a list of contacts to a bank card store and returns the store's save stream as the next
 * value in the chain; this is how hasPending ends with the store's result.
 */
package app.payment;

import java.util.List;

import io.reactivex.functions.Function;

final class ListPresenterAdapter implements Function {
  private final BankCardStore presenter;

  public ListPresenterAdapter(BankCardStore store) {
    this.presenter = store;
  }

  @Override public final Object apply(Object item) {
    final BankCardStore store = this.presenter;
    final List<Contact2> list = (List<Contact2>) item;
    return store.saveCards(list);
  }
}
