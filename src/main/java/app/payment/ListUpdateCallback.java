/*
 * Folds one page of transactions from the server into the fragment's adapter. The adapter's items
 * hold an optional pending title, the pending rows, an optional completed title and then the
 * completed rows. The response's timestamp and count go to lastTimestamp and pageLimit. A refresh,
 * or a page that arrives into an empty list, rebuilds the items only when the new data differs;
 * any other page is appended. A page with no rows shows the empty text only when nothing is listed
 * yet.
 */
package app.payment;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

final class ListUpdateCallback implements Consumer {
    private final TransactionsFragment fragment;
    private final boolean refresh;

    @Override
    public final void accept(Object response) {
        TransactionsFragment fragment = this.fragment;
        boolean refresh = this.refresh;
        TransactionsPage res = (TransactionsPage) response;
        // Runs first so debts and demands lead the pending section and are included in every count
        // below.
        res.pendingTransactions.addAll(0, res.debtsAndDemands);
        fragment.lastTimestamp = res.timestamp;
        fragment.pageLimit = res.count;
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.pagingBar.setVisibility(View.GONE);
        fragment.swipeRefresh.post(new StopRefreshTask(fragment));
        if (res.transactions.size() + res.pendingTransactions.size() > 0) {
            fragment.swipeRefresh.setVisibility(View.VISIBLE);
            fragment.emptyText.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            if (refresh || fragment.adapter.items.size() == 0) {
                List<Transaction2> pendingList;
                List<Transaction2> completedList;
                if (res.pendingTransactions == null)
                    pendingList = new ArrayList<Transaction2>();
                else
                    pendingList = res.pendingTransactions;
                if (res.transactions == null)
                    completedList = new ArrayList<Transaction2>();
                else
                    completedList = res.transactions;
                int pendingCount = pendingList.size();
                int completedCount = completedList.size();
                // A size change in either section triggers a rebuild without comparing rows.
                if (fragment.adapter.inProgressCount != pendingCount || fragment.adapter.completedCount != completedCount) {
                    fragment.adapter.updateItems(pendingList, completedList);
                } else {
                    boolean doUpdate = false;
                    // Counts match here, so pending row i sits at items index i + 1, after its
                    // title; two pending rows are checked against items 1 and 2.
                    for (int i=0; i < pendingList.size(); i++) {
                        if (pendingList.get(i).token.equals(
                                fragment.adapter.items.get(i + 1).token) == false) {
                            doUpdate = true;
                            break;
                        }
                    }
                    if (doUpdate == false) {
                        // targetIndex counts the titles shown, so pendingCount + targetIndex is
                        // the first completed row: items [title, p, p, title, c, c, c] give 2 + 2
                        // = 4, and with no pending rows the index is 0 + 1. Only that first
                        // completed token is compared.
                        int targetIndex = 0;
                        if (fragment.adapter.inProgressCount > 0) {
                            targetIndex++;
                        }
                        if (fragment.adapter.completedCount > 0) {
                            targetIndex++;
                        }
                        if (completedCount > 0 &&
                                fragment.adapter.completedCount > 0 &&
                                completedList.get(0).token.equals(
                                        fragment.adapter.items.get(pendingCount + targetIndex).token) == false) {
                            doUpdate = true;
                        }
                    }

                    if (doUpdate)
                        fragment.adapter.updateItems(pendingList, completedList);
                }
                // Keeps the refreshed data from falling through to the append path.
                return;
            }
            // Append the next page, adding each section title when its section is still empty
            TransactionAdapter adapter = fragment.adapter;
            List<Transaction2> newPending = res.pendingTransactions;
            List<Transaction2> newCompleted = res.transactions;
            if (!newPending.isEmpty()) {
                if (adapter.inProgressCount == 0) {
                    // With no pending rows, [completed title, c1] becomes [pending title,
                    // completed title, c1], so the addAll at index 1 places the new rows before
                    // the completed title.
                    adapter.items.add(0, new TitleItem(adapter.inProgressLabel));
                }
                // New pending rows go after the title and the pending rows already shown.
                adapter.items.addAll(1 + adapter.inProgressCount, newPending);
                adapter.inProgressCount += newPending.size();
            }
            if (!newCompleted.isEmpty()) {
                if (adapter.completedCount == 0) {
                    adapter.items.add(new TitleItem(adapter.completedLabel));
                }
                adapter.items.addAll(newCompleted);
                adapter.completedCount += newCompleted.size();
            }
            // Items were changed in place, so the whole adapter is redrawn.
            adapter.notifyDataSetChanged();
        } else {
            // If rows are already listed, an empty page leaves them on screen.
            if (fragment.adapter.getItemCount() == 0) {
                fragment.swipeRefresh.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.emptyText.setVisibility(View.VISIBLE);
            }
        }
    }

    ListUpdateCallback(TransactionsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
