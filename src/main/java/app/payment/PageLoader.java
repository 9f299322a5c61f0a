/*
 * An Observable transformer that maps each upstream item to a Single, built by GroupListMapper
 * from the stored DebtPresenter and page index, and merges the results.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

final class PageLoader implements io.reactivex.ObservableTransformer {
    private final DebtPresenter groupSource;
    private final int pageIndex;

    public PageLoader(DebtPresenter groupSource, int pageIndex) {
        this.groupSource = groupSource;
        this.pageIndex = pageIndex;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        DebtPresenter source = this.groupSource;
        int i = this.pageIndex;
        // flatMapSingle runs the Singles concurrently, so results can arrive out of upstream
        // order.
        return upstream.flatMapSingle(new GroupListMapper(source, i));
    }
}
