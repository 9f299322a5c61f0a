/*
 * Completion action for a reject request: it restores the fragment's content view, shows a long
 * toast, then calls loadTransactions so the list is fetched again.
 */
package app.payment;

import android.widget.Toast;
import io.reactivex.functions.Action;

final class RejectCallback implements Action {
    private final TransactionsFragment state;

    @Override
    public final void run() {
        TransactionsFragment fragment = this.state;
        fragment.showContent();
        ToastUtils.showToastText(fragment.getContext(), "درخواست رد شد.", Toast.LENGTH_LONG);
        fragment.loadTransactions(0, true);
    }

    RejectCallback(TransactionsFragment state) {
        this.state = state;
    }
}
