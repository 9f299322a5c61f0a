/*
 * Supplies a new PaymentFlow on each get call, built from the current values of three injected
 * providers: the Activity, the UpdateLockRequest and the StringQueryRequest, in that order.
 * Whether those values are shared between calls depends on the providers themselves. The
 * constructor is private, so instances come only from the static create method.
 */
package app.payment;

import android.app.Activity;
import javax.inject.Provider;

public final class LoginPresenterFactory
        implements Provider2
{
    private final Provider<Activity> activityProvider;
    private final Provider<UpdateLockRequest> settingsProvider;
    private final Provider<StringQueryRequest> walletRepositoryProvider;

    @Override
    public final Object get() {
        return new PaymentFlow(this.activityProvider.get(), this.settingsProvider.get(), this.walletRepositoryProvider.get());
    }

    private LoginPresenterFactory(Provider<Activity> activityProvider, Provider<UpdateLockRequest> settingsProvider, Provider<StringQueryRequest> walletRepositoryProvider) {
        this.activityProvider = activityProvider;
        this.settingsProvider = settingsProvider;
        this.walletRepositoryProvider = walletRepositoryProvider;
    }

    public static LoginPresenterFactory create(Provider<Activity> activityProvider, Provider<UpdateLockRequest> settingsProvider, Provider<StringQueryRequest> walletRepositoryProvider) {
        return new LoginPresenterFactory(activityProvider, settingsProvider, walletRepositoryProvider);
    }
}
