/*
 * Runs when the transactions request is subscribed. It receives the request's Disposable, marks
 * the fragment as loading and adds the Disposable to the fragment's disposables.
 */
package app.payment;

import android.view.View;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class SearchResultCallback2 implements Consumer {
    private final TransactionsFragment fragment;
    private final boolean refresh;

    @Override
    public final void accept(Object response) {
        TransactionsFragment fragment = this.fragment;
        boolean refresh = this.refresh;
        Disposable res = (Disposable) response;
        fragment.isLoading = true;
        fragment.disposables.add(res);
        // A refresh shows no extra indicator here. Otherwise, an empty list gets the full loading
        // view, while a non-empty list keeps its content and shows the paging bar.
        if (refresh == false) {
            if (fragment.adapter.items.size() == 0) {
                fragment.showLoading();
            } else {
                fragment.showContent();
                fragment.pagingBar.setVisibility(View.VISIBLE);
            }
        }
    }

    SearchResultCallback2(TransactionsFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }
}
