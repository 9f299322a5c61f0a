package app.payment;

final class ListComposer implements ii {
    private final ProfileLoader2 loader;

    public ListComposer(ProfileLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final hZ apply(ia upstream) {
        ProfileLoader2 profileLoader = this.loader;
        // ListLoader resolves merchants before DebtPageMapper runs. Each stage first applies
        // Composers.composer, and ResultSchedulerMapper comes last.
        ia resolved = ia.ˋ(((ii) iM.ˎ(Composers.composer, "composer is null")).apply(upstream)).ˏ(new ListLoader(profileLoader), Integer.MAX_VALUE, hV.ˊ());
        ia paged = ia.ˋ(((ii) iM.ˎ(Composers.composer, "composer is null")).apply(resolved)).ˏ(new DebtPageMapper(profileLoader), Integer.MAX_VALUE, hV.ˊ());
        return ia.ˋ(((ii) iM.ˎ(ResultSchedulerMapper.INSTANCE, "composer is null")).apply(paged));
    }
}
