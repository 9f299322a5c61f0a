/*
 * Paging hook for the transactions list. When the base scroll listener asks for more at an offset,
 * it calls loadTransactions with isInitial false, so the saved timestamp is sent along.
 */
package app.payment;

import android.support.v7.widget.LinearLayoutManager;

final class TransactionsScrollListener extends EndlessScrollListener
{
   final TransactionsFragment transactionsFragment;

   @Override
   public final void onLoadMore(int offset) {
      TransactionsFragment transactions = this.transactionsFragment;
      transactions.loadTransactions(offset, false);
   }

   TransactionsScrollListener(TransactionsFragment fragment, LinearLayoutManager layoutManager) {
      super(layoutManager);
      this.transactionsFragment = fragment;
   }
}
