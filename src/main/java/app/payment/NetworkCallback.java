/*
 * Abstract request callback with hooks for start, a typed success and a ResidNetworkException
 * error.
 */
package app.payment;

import ir.braralin.net.ResidNetworkException;

public abstract class NetworkCallback<T> {
    public abstract void onStart();

    public abstract void onSuccess(T response);

    public abstract void onError(ResidNetworkException throwable);
}
