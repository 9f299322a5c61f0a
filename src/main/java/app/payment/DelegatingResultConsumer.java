package app.payment;

/**
 * Stores each new subscription on the CredentialPresenter through setSubscription; the value must
 * be a PaymentResponse.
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
        CredentialPresenter.setSubscription(presenter, (PaymentResponse)paramObject);
    }
}
