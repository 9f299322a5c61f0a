package app.payment;

import io.reactivex.Observable;

/**
 * Loads a transactions page and passes each of its three lists (0 done, 1 pending, 2 debts and
 * demands) through the composer, which fills merchant and payer from the cached contacts.
 */
public final class DebtPresenter implements PinVerifier {
    private final PinSetter payments;
    final ListComposer composer;

    public DebtPresenter(CardStore contacts, PinSetter payments, TransactionStore configuration) {
        this.payments = payments;
        // As in PhoneValidator: the configured phone pattern, or the built-in one when none is set.
        String pattern = configuration.getTransactions().blockingFirst().persianPhoneNumberRegex;
        this.composer = new ListComposer(new ProfileLoader2(contacts, true, pattern == null ? PhoneValidator.PHONE_PATTERN : pattern));
    }

    @Override
    public final Observable<TransactionsPage> verifyPin(Pagination request) {
        return payments.setPin(request).compose(new PageLoader(this, 0)).compose(new PageLoader(this, 1)).compose(new PageLoader(this, 2));
    }
}
