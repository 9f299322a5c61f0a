package app.payment;

import io.reactivex.Observable;

public final class DebtPresenter implements PinVerifier {
    private final PinSetter payments;

    public DebtPresenter(CardStore debts, PinSetter payments, TransactionStore contacts) {
        this.payments = payments;
    }

    @Override
    public final Observable<TransactionsPage> verifyPin(Pagination request) {
        return payments.setPin(request);
    }
}
