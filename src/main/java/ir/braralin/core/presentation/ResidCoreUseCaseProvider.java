/*
 * Holds the use cases and helpers that the injection component fills in, and hands them out
 * through the AppComponent getters. ResidCore's constructor creates it after ResidCore has stored
 * itself, because this constructor reads ResidCore.getInstance() and that object's component to
 * inject into this one. ResidCore also reads two fields directly: updateConfigurationUseCase at
 * startup and activityInjector for activity injection. Every field stays null until injectUseCases
 * has run.
 */
package ir.braralin.core.presentation;

import android.app.Activity;
import android.content.Context;

import dagger.android.DispatchingAndroidInjector;

import app.payment.AdAttributionSubmitter;
import app.payment.AndroidIdRequest;
import app.payment.AppComponent;
import app.payment.BalanceLoader;
import app.payment.CachedDataRequest;
import app.payment.ReadKeyRequest;
import app.payment.ConfigLoader;
import app.payment.AppComponent2;
import app.payment.FetchStatusRequest;
import javax.inject.Inject;
import app.payment.Navigator;
import app.payment.NotificationTransformer;
import app.payment.PhoneLookupTransformer;
import app.payment.PhoneValidationLoader;
import app.payment.ResultProvider;
import app.payment.SingleStoreRequest;
import app.payment.SourceCompletable;
import app.payment.SourceSingleRequest;
import app.payment.StringKeyCompletable;
import app.payment.StringLookupRequest;
import app.payment.StringServiceRequest;
import app.payment.StringStoreCompletable;
import app.payment.StringStoreRequest;
import app.payment.TokenTransformer;
import app.payment.UserLookupTransformer;
import app.payment.WalletBalanceTransformer;

public class ResidCoreUseCaseProvider implements AppComponent {

    /**
     * Set inside the constructor, not only by init, so it already points at this object while
     * injection is running.
     */
    private static ResidCoreUseCaseProvider instance;

    private ResidCoreUseCaseProvider(Context context) {
        ResidCoreUseCaseProvider.instance = this;
        ResidCore core = ResidCore.getInstance();
        // When reached from ResidCore's constructor, the component already exists and is reused;
        // it is only built here if it is still null.
        if (core.component == null) {
            core.component = new AppComponent2.AppComponentBuilder((byte) 0).context(context).build();
        }
        // Fills every @Inject field in this class; before this returns, each field, and so each
        // getter, yields null.
        core.component.injectUseCases(this);
    }

    static void init(Context context) {
        // Unlike ResidCore.init, there is no null check: each call builds and injects a new
        // provider and replaces the stored one.
        instance = new ResidCoreUseCaseProvider(context);
    }

    /**
     * Returns null until init has run.
     */
    static ResidCoreUseCaseProvider getInstance() {
        return instance;
    }


    @Inject
    public SingleStoreRequest getClientIdUseCase;
    @Inject
    public TokenTransformer inviteContactUseCase;
    @Inject
    public SourceSingleRequest getReferralInfoUseCase;
    @Inject
    public ReadKeyRequest cashOutUseCase;
    @Inject
    public CachedDataRequest logoutUseCase;
    @Inject
    public WalletBalanceTransformer getCashoutDetailsUseCase;
    @Inject
    public NotificationTransformer getTransactionsUseCase;
    @Inject
    public BalanceLoader getUserUseCase;
    @Inject
    public ConfigLoader getConfigurationUseCase;
    @Inject
    public PhoneValidationLoader getMerchantUseCase;

    @Inject
    public StringServiceRequest rejectDebtUseCase;

    @Inject
    public FetchStatusRequest demandMoneyUseCase;
    @Inject
    public PhoneLookupTransformer cancelDemandUseCase;
    @Inject
    public ResultProvider getContactsUseCase;

    @Inject
    public UserLookupTransformer addCardForCashoutUseCase;
    /**
     * Read directly by ResidCore's constructor to refresh the configuration on startup.
     */
    @Inject
    public SourceCompletable updateConfigurationUseCase;

    @Inject
    public AdAttributionSubmitter saveAdjustAttributionUseCase;
    @Inject
    public StringStoreRequest saveGoogleAdIdUseCase;
    @Inject
    public StringKeyCompletable saveFirebaseRegistrationUseCase;
    @Inject
    public AndroidIdRequest saveAndroidIdUseCase;
    @Inject
    public StringStoreCompletable saveAdjustAdIdUseCase;
    @Inject
    public StringLookupRequest getPaymentResultUseCase;

    /**
     * Exposed by ResidCore.getActivityInjector as the injector for Activity instances.
     */
    @Inject
    public DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    public Navigator analyticsUtil;


    /**
     * Each getter below only returns the matching injected field. This lets callers that hold an
     * AppComponent reach the use cases without depending on this class.
     */
    @Override
    public final ConfigLoader getConfigurationUseCase() {
        return getConfigurationUseCase;
    }

    @Override
    public final StringServiceRequest getRejectDebtUseCase() {
        return rejectDebtUseCase;
    }

    @Override
    public final AndroidIdRequest getSaveAndroidIdUseCase() {
        return saveAndroidIdUseCase;
    }

    @Override
    public final StringStoreCompletable getSaveAdjustAdIdUseCase() {
        return saveAdjustAdIdUseCase;
    }

    @Override
    public final StringStoreRequest getSaveGoogleAdIdUseCase() {
        return saveGoogleAdIdUseCase;
    }

    @Override
    public final StringKeyCompletable getSaveFirebaseRegistrationUseCase() {
        return saveFirebaseRegistrationUseCase;
    }

    @Override
    public final AdAttributionSubmitter getSaveAdjustAttributionUseCase() {
        return saveAdjustAttributionUseCase;
    }

    @Override
    public final UserLookupTransformer getAddCardForCashoutUseCase() {
        return addCardForCashoutUseCase;
    }

    @Override
    public final SourceCompletable getUpdateConfigurationUseCase() {
        return updateConfigurationUseCase;
    }

    @Override
    public final CachedDataRequest getLogoutUseCase() {
        return logoutUseCase;
    }

    @Override
    public final WalletBalanceTransformer getCashoutDetailsUseCase() {
        return getCashoutDetailsUseCase;
    }

    @Override
    public final NotificationTransformer getTransactionsUseCase() {
        return getTransactionsUseCase;
    }

    @Override
    public final ReadKeyRequest getCashOutUseCase() {
        return cashOutUseCase;
    }

    @Override
    public final SourceSingleRequest getReferralInfoUseCase() {
        return getReferralInfoUseCase;
    }

    @Override
    public final TokenTransformer getInviteContactUseCase() {
        return inviteContactUseCase;
    }

    @Override
    public final PhoneValidationLoader getMerchantUseCase() {
        return getMerchantUseCase;
    }

    @Override
    public final SingleStoreRequest getClientIdUseCase() {
        return getClientIdUseCase;
    }

    @Override
    public final ResultProvider getContactsUseCase() {
        return getContactsUseCase;
    }

    @Override
    public final Navigator getAnalyticsUtil() {
        return analyticsUtil;
    }

}
