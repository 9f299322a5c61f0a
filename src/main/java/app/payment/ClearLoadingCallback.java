package app.payment;

final class ClearLoadingCallback implements OnFinishedListener {
    private final TransactionsFragment presenter;

    @Override
    public final void onFinished() {
        // Clears the loading flag once the load completes.
        this.presenter.isLoading = false;
    }

    ClearLoadingCallback(TransactionsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
