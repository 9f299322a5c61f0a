/*
 * Turns three functional callbacks into one NetworkCallback, so a caller handles a request's
 * start, response and failure with lambdas instead of a subclass. The references are fixed at
 * construction, and each hook forwards its argument unchanged.
 */
package app.payment;

import ir.braralin.net.ResidNetworkException;

/**
 * A NetworkCallback that hands each hook to its callback: onStart, then onSuccess or onError.
 */
public final class ResultCallbackAdapter<T> extends NetworkCallback<T> {
    private final Callbacks.Action onStart;
    private final Callbacks.Success<? super T> onSuccess;
    private final Callbacks.Success<? super ResidNetworkException> onError;

    public ResultCallbackAdapter(Callbacks.Action onStart, Callbacks.Success<? super T> onSuccess, Callbacks.Success<? super ResidNetworkException> onError) {
        this.onStart = onStart;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void onStart() {
        onStart.run();
    }

    @Override
    public final void onSuccess(T response) {
        onSuccess.onSuccess(response);
    }

    @Override
    public final void onError(ResidNetworkException throwable) {
        // The exception travels through the same Success shape as a response, so the method called
        // on it is onSuccess.
        onError.onSuccess(throwable);
    }
}
