package app.payment;

import io.reactivex.functions.Consumer;

/**
 * Hands a drawn pattern to the presenter once the loader has told whether a pattern is stored.
 */
public final class PatternSubmitConsumer implements Consumer {
    private final CredentialPresenter presenter;
    private final String pattern;

    public PatternSubmitConsumer(CredentialPresenter presenter, String pattern) {
        this.presenter = presenter;
        this.pattern = pattern;
    }

    @Override
    public final void accept(Object hasPattern) {
        CredentialPresenter.onPatternEntered(presenter, pattern, (Boolean) hasPattern);
    }
}
