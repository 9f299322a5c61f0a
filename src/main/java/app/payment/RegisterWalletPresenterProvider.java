/*
 * Supplies RegisterWalletPresenter instances: get() reads one Context and one ProfileSubmitter
 * from the injected providers and builds a new presenter on each call, while create() does the
 * same with values already in hand. Nothing is kept between calls except the two providers.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

public final class RegisterWalletPresenterProvider implements Provider2 {
    private Provider<Context> contextProvider;
    private Provider<ProfileSubmitter> repositoryProvider;

    public RegisterWalletPresenterProvider(Provider<Context> contextProvider, Provider<ProfileSubmitter> repositoryProvider) {
        this.contextProvider = contextProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public final Object get() {
        final RegisterWalletPresenter presenter = new RegisterWalletPresenter(
                (android.content.Context) this.contextProvider.get(),
                (ProfileSubmitter) this.repositoryProvider.get());
        return presenter;
    }

    public static RegisterWalletPresenter create(final Context context, final ProfileSubmitter repository) {
        return new RegisterWalletPresenter(context, repository);
    }
}
