package app.payment;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**
 * Stores each new subscription on the CredentialPresenter through setSubscription; the value must
 * be a Disposable.
 */
public final class DelegatingResultConsumer implements Consumer
{
    private final CredentialPresenter presenter;

    public DelegatingResultConsumer(CredentialPresenter paramCredentialPresenter)
    {
        presenter = paramCredentialPresenter;
    }

    @Override
    public final void accept(Object paramObject)
    {
        CredentialPresenter.setSubscription(presenter, (Disposable)paramObject);
    }
}
