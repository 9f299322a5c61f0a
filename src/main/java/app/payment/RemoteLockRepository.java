/*
 * Each method maps one PaymentApi call and adds no retry, cache or thread switch. The Completable
 * methods return the api call as it is.
 */
package app.payment;

import io.reactivex.Completable;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * LockRepository over the payments endpoints: each call that answers with a value takes it from
 * the response's info, and the cash-out from its message.
 */
public final class RemoteLockRepository implements LockRepository {
    private final PaymentApi api;

    @Inject
    public RemoteLockRepository(PaymentApi api) {
        this.api = api;
    }

    @Override
    public final Completable clearLock(String token) {
        return api.cancelDemand(token);
    }

    @Override
    public final Observable<Charge> checkLock(String token) {
        // The request body is built with a null String argument, so only the token tells two calls
        // apart.
        return api.transferWithToken(token, new PaymentRequest3((String) null)).map(response -> response.info.getPayment());
    }

    @Override
    public final Observable<Charge> changeLock(ConnectionInfo request) {
        // The token and payRequest are taken out of the ConnectionInfo and passed to the api
        // separately.
        return api.payOverSamanGateway(request.token, request.payRequest).map(response -> response.info.getPayment());
    }

    @Override
    public final Observable<AuthResult> submitAttempt(PaymentRequest4 request) {
        // The second argument is fixed at 0L and the third at null. The amount, description,
        // merchant slug and preferred method come from the request.
        PaymentRequest2 body = new PaymentRequest2(request.amount, 0L, null, request.description, request.merchantSlug, request.preferredMethod);
        // ResponseConverter turns the response info into the AuthResult.
        return api.createAndProceedPayment(body).map(response -> ResponseConverter.convert(response.info));
    }

    @Override
    public final Observable<Charge> loadLock(String token) {
        // Unlike checkLock, changeLock and saveLock, the info here is the Charge itself, with no
        // getPayment step.
        return api.getPaymentResult(token).map(response -> response.info);
    }

    @Override
    public final Observable<Charge> saveLock(ChargeRequest request) {
        // PaymentRequest3.create receives the request and a null second argument.
        return api.transferFromWallet(PaymentRequest3.create(request, null)).map(response -> response.info.getPayment());
    }

    @Override
    public final Completable deleteLock(String token) {
        return api.cancelSamanPayment(token);
    }

    @Override
    public final Completable removeKey(String token) {
        return api.rejectDebt(token);
    }

    @Override
    public final Observable<Charge> updateLock(UpdateRequest request) {
        // The token is passed separately and also travels inside the whole request object.
        return api.verifyAsanPardakhtPayment(request.token, request).map(response -> response.info);
    }

    @Override
    public final Observable<String> readKey(Label request) {
        // Only the Label's timestamp and count reach CardPayment, and the result is the response's
        // message text.
        return api.cashOut(new CardPayment(request.timestamp, request.count)).map(response -> response.message);
    }

    @Override
    public final Observable<MerchantLabel> fetchStatus(DemandRequest request) {
        // MerchantMapper2 turns the payer in the response info into a Merchant, which is paired
        // with the info's token in a MerchantLabel.
        return api.demandMoney(request).map(response -> new MerchantLabel(MerchantMapper2.toMerchant(response.info.getPayer()), response.info.getToken()));
    }

    @Override
    public final Observable<AuthResult> verifyAttempt(PaymentToken request) {
        // Same conversion as submitAttempt, but for a payment that already has a token.
        return api.proceedPayment(request.token, request).map(response -> ResponseConverter.convert(response.info));
    }
}
