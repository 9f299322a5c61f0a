/*
 * Turns each API interface into a client by calling create on the injected Retrofit.
 */
package ir.braralin.core.data.network.base.di;

import app.payment.AuthApi;
import app.payment.CashoutApi;
import app.payment.ContactsApi;
import app.payment.PaymentApi;
import retrofit2.Retrofit;
import app.payment.TransactionsApi;
import app.payment.UserApi;

/**
 * Each API interface is created from the one shared Retrofit, so all share its base URL,
 * interceptors, pinning and converters.
 */
public class NetworkModule {

    /**
     * Each create call returns a new proxy, so calling a provider twice gives two distinct but
     * equivalent clients.
     */
    public AuthApi provideAuthApi(Retrofit retrofit) {
        return retrofit.create(AuthApi.class);
    }

    /**
     * Package-private, unlike the other providers.
     */
    UserApi provideUserApi(Retrofit retrofit) {
        return retrofit.create(UserApi.class);
    }

    public ContactsApi provideContactsApi(Retrofit retrofit) {
        return retrofit.create(ContactsApi.class);
    }

    public CashoutApi provideCashoutApi(Retrofit retrofit) {
        return retrofit.create(CashoutApi.class);
    }

    public PaymentApi providePaymentApi(Retrofit retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    public TransactionsApi provideTransactionsApi(Retrofit retrofit) {
        return retrofit.create(TransactionsApi.class);
    }

}
