package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

final class PageLoader implements in {
    private final GroupSource groupSource;
    private final int pageIndex;

    public PageLoader(GroupSource groupSource, int pageIndex) {
        this.groupSource = groupSource;
        this.pageIndex = pageIndex;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        GroupSource source = this.groupSource;
        int i = this.pageIndex;
        return upstream.flatMapSingle(new GroupListMapper(source, i));
    }
}
