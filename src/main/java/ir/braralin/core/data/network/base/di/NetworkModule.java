package ir.braralin.core.data.network.base.di;

import app.payment.AuthApi;
import app.payment.CashoutApi;
import app.payment.ContactsApi;
import app.payment.PaymentApi;
import common.RetrofitClient;
import app.payment.TransactionsApi;
import app.payment.UserApi;

/**
 * Each API interface is created from the one shared RetrofitClient, so all share its base URL,
 * interceptors, pinning and converters.
 */
public class NetworkModule {

    public AuthApi provideAuthApi(RetrofitClient retrofit) {
        return retrofit.create(AuthApi.class);
    }

    UserApi provideUserApi(RetrofitClient retrofit) {
        return retrofit.create(UserApi.class);
    }

    public ContactsApi provideContactsApi(RetrofitClient retrofit) {
        return retrofit.create(ContactsApi.class);
    }

    public CashoutApi provideCashoutApi(RetrofitClient retrofit) {
        return retrofit.create(CashoutApi.class);
    }

    public PaymentApi providePaymentApi(RetrofitClient retrofit) {
        return retrofit.create(PaymentApi.class);
    }

    public TransactionsApi provideTransactionsApi(RetrofitClient retrofit) {
        return retrofit.create(TransactionsApi.class);
    }

}
