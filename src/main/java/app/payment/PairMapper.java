package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class PairMapper implements Function {
    private final RequestRouter router;

    public PairMapper(RequestRouter router) {
        this.router = router;
    }

    @Override
    public final Object apply(Object obj) {
        // Deletes the card for the string, then emits that same string.
        String value = (String) obj;
        return this.router.dataSource.deleteCard(value).andThen(Observable.just(value));
    }
}
