package app.payment;

final class PageLoader implements in {
    private final GroupSource groupSource;
    private final int pageIndex;

    public PageLoader(GroupSource groupSource, int pageIndex) {
        this.groupSource = groupSource;
        this.pageIndex = pageIndex;
    }

    @Override
    public final io_2 ˋ(ih upstream) {
        GroupSource source = this.groupSource;
        int i = this.pageIndex;
        return upstream.ˋ(new GroupListMapper(source, i));
    }
}
