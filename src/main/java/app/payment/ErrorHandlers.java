/*
 * RxJava error consumer that sends each throwable it receives to ErrorLogger2.logError; INSTANCE
 * is the shared copy.
 */
package app.payment;

import io.reactivex.functions.Consumer;

class ErrorHandlers implements Consumer<Throwable> {

    static final ErrorHandlers INSTANCE = new ErrorHandlers();

    @Override
    public final void accept(Throwable error) {
        ErrorLogger2.logError(error);
    }
}
