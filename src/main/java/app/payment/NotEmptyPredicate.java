package app.payment;

final class NotEmptyPredicate implements ValueMapper {
    public static final NotEmptyPredicate INSTANCE = new NotEmptyPredicate();

    public NotEmptyPredicate() {
    }

    @Override
    public final Object apply(Object obj) {
        return Boolean.valueOf(!((String) obj).isEmpty());
    }
}
