package app.payment;

import io.reactivex.functions.Consumer;

/**
 * The app's RxJava error handler: errors no subscriber took are logged instead of crashing.
 */
final class Plugins implements Consumer<Throwable> {

    Plugins(App app) {
    }

    @Override
    public final void accept(Throwable error) {
        ErrorLogger2.logError(error);
    }
}
