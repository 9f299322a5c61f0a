/*
 * Runs the credential check as a chain of callbacks. attach starts the stored-pattern query, and
 * its answer leads either to the fingerprint check or to pattern entry; each path ends in
 * onConfirmed or a message on the view. The static helpers take the presenter as an argument and
 * all write the same state field, so attach can redraw the matching screen when a view returns.
 * Async work goes into BasePresenter's subscriptions, and outside attach the view is reached only
 * after isViewAttached.
 */
package app.payment;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import ir.braralin.core.presentation.ResidCore;

/**
 * Confirms the user by fingerprint when a pattern is stored and the device offers one, otherwise by the
 * pattern; with no stored pattern a new one is drawn twice and saved. state: 0 not started, 1 checking,
 * 2 fingerprint, 3 pattern entry, 4 pattern repeat, 5 confirmed.
 */
public final class CredentialPresenter extends BasePresenter {
    /**
     * Its load answers whether a pattern is stored.
     */
    public final StoreValueTask presenterLoader;
    /**
     * Checks an entered pattern against the stored one and emits whether they match.
     */
    private final StoreResultKeyTask patternVerifier;
    /**
     * Stores a new pattern once its repeat has matched.
     */
    private final StoreKeyTask patternSaver;
    /**
     * Answers whether fingerprint reading is available.
     */
    private final SourceValueTask fingerprintChecker;
    /**
     * Emits one Boolean per fingerprint read.
     */
    private final SourcePendingTask fingerprintReader;
    int state = 0;
    boolean hasPattern;
    /**
     * The first entry of a new pattern, which the repeat must equal.
     */
    String firstPattern;
    /**
     * Kept apart from subscriptions so that cancel can stop the scan alone. It is null until
     * onFingerprintChecked starts a scan.
     */
    private Disposable fingerprintScan;

    public CredentialPresenter(StoreValueTask presenterLoader, StoreResultKeyTask patternVerifier, StoreKeyTask patternSaver, SourceValueTask fingerprintChecker, SourcePendingTask fingerprintReader) {
        this.presenterLoader = presenterLoader;
        this.patternVerifier = patternVerifier;
        this.patternSaver = patternSaver;
        this.fingerprintChecker = fingerprintChecker;
        this.fingerprintReader = fingerprintReader;
    }

    @Override
    public final void attach(Object attachedView) {
        super.attach(attachedView);
        CredentialView credentialView = (CredentialView) attachedView;
        switch (state) {
            case 0:
                state = 1;
                // State becomes 1 before the query starts, so an attach while the query runs falls
                // to default and starts nothing more.
                presenterLoader.load(null).compose(presenterLoader.transformer)
                        .doOnSubscribe(subscriptions::add)
                        .subscribe(stored -> onPatternChecked(this, (Boolean) stored), error -> onCheckFailed(this, error));
                return;
            // States 2 to 4 only redraw the view, because the work behind them is already running
            // or waiting for input.
            case 2:
                credentialView.showFingerprint();
                return;
            case 3:
                credentialView.showPatternEntry(!hasPattern);
                return;
            case 4:
                credentialView.showPatternEntry(true);
                credentialView.showRepeatPattern();
                return;
            // States 1 and 5 draw nothing: 1 waits for its query, and 5 is set just before
            // finishWithSuccess.
            default:
                break;
        }
    }

    /**
     * The fingerprint layout's cancel: the scan stops and the pattern is asked for instead.
     */
    public final void cancel() {
        // Call only after a scan has started, in state 2; otherwise fingerprintScan is null.
        // Disposing first stops a late read from confirming after the switch to the pattern.
        fingerprintScan.dispose();
        showPattern(this);
    }

    /**
     * Lets code outside the presenter add a disposable to its subscriptions.
     */
    public static void setSubscription(CredentialPresenter p, Disposable disposable) {
        p.subscriptions.add(disposable);
    }

    /**
     * hasPattern is kept so that showPattern and attach know whether to ask for a new pattern.
     * With no stored pattern, the fingerprint is never offered.
     */
    static void onPatternChecked(CredentialPresenter p, Boolean stored) {
        p.hasPattern = stored;
        if (!stored) {
            showPattern(p);
            return;
        }
        // If the availability check fails, the pattern is asked for rather than leaving the
        // screen.
        p.fingerprintChecker.load(null).compose(p.fingerprintChecker.transformer)
                .doOnSubscribe(p.subscriptions::add)
                .subscribe(available -> onFingerprintChecked(p, (Boolean) available), error -> showPattern(p));
    }

    /**
     * Only the stored-pattern query ends here: the error is logged and the view is sent back.
     */
    static void onCheckFailed(CredentialPresenter p, Throwable error) {
        ErrorLogger2.logError(error);
        if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).goBack();
        }
    }

    static void onFingerprintChecked(CredentialPresenter p, Boolean available) {
        if (!available) {
            showPattern(p);
            return;
        }
        // State 2 is set before the view call, so an attach during the scan redraws the
        // fingerprint layout.
        p.state = 2;
        if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).showFingerprint();
        }
        // Each emission is one read: true confirms, while false shows the wrong-fingerprint
        // message and leaves the subscription open for the next read.
        Flowable scan = p.fingerprintReader.createObservable().compose(p.fingerprintReader.transformer);
        p.fingerprintScan = scan.subscribe(read -> onFingerprintRead(p, (Boolean) read), error -> onFingerprintError(p, (Throwable) error));
        p.subscriptions.add(p.fingerprintScan);
    }

    static void onFingerprintRead(CredentialPresenter p, Boolean authenticated) {
        if (authenticated) {
            onConfirmed(p);
        } else if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).showWrongFingerprint();
        }
    }

    /**
     * The dialog gets both the error's message and a fixed fingerprint-error string, then the flow
     * falls back to the pattern.
     */
    static void onFingerprintError(CredentialPresenter p, Throwable error) {
        if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).showDialog(error.getMessage(), ResidCore.getInstance().context.getString(R.string.error_authenticating_fingerprint));
        }
        showPattern(p);
    }

    /**
     * Sets state 3. Passing !hasPattern tells the view whether to take a new pattern or one to
     * verify.
     */
    static void showPattern(CredentialPresenter p) {
        p.state = 3;
        if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).showPatternEntry(!p.hasPattern);
        }
    }

    /**
     * A stored pattern is verified. A new one is kept on the first entry and saved when the repeat
     * matches it; a repeat that differs leaves the first entry to be matched again.
     */
    static void onPatternEntered(CredentialPresenter p, String pattern, Boolean stored) {
        // While no view is attached, the entry is dropped and the state does not change.
        if (!p.isViewAttached()) {
            return;
        }
        CredentialView credentialView = (CredentialView) p.view.get();
        // Entries shorter than three characters are rejected before any check: "12" shows the
        // length error, while "123" goes on.
        if (pattern.length() < 3) {
            credentialView.showPinLengthError();
            return;
        }
        // A mismatch reported by patternVerifier only shows an error, so the state stays 3 and the
        // user can try again.
        if (stored) {
            p.patternVerifier.load(pattern).compose(p.patternVerifier.transformer)
                    .doOnSubscribe(p.subscriptions::add)
                    .subscribe(matches -> onPatternVerified(p, (Boolean) matches), ErrorLogger2::logError);
            return;
        }
        // Any state other than 4 counts as the first entry: in state 3, "1235" is kept in
        // firstPattern and the state becomes 4.
        if (p.state != 4) {
            p.firstPattern = pattern;
            p.state = 4;
            credentialView.showRepeatPattern();
            return;
        }
        if (!pattern.equals(p.firstPattern)) {
            credentialView.showWrongPattern();
            return;
        }
        // Saves only after both entries match, then confirms. A failed save is only logged and the
        // state stays 4.
        p.patternSaver.createSingle(pattern)
                .doOnSubscribe(p.subscriptions::add)
                .subscribe(() -> onConfirmed(p), ErrorLogger2::logError);
    }

    static void onPatternVerified(CredentialPresenter p, Boolean matches) {
        if (matches) {
            onConfirmed(p);
        } else if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).showWrongPattern();
        }
    }

    /**
     * State 5 is set before finishWithSuccess, so a later attach draws nothing.
     */
    static void onConfirmed(CredentialPresenter p) {
        p.state = 5;
        if (p.isViewAttached()) {
            ((CredentialView) p.view.get()).finishWithSuccess();
        }
    }
}
