/*
 * Declares one getter per use case and nothing else. Getter names and return types differ, so the
 * return type is what a caller actually receives.
 */
package app.payment;

/**
 * The use cases that ResidCore hands out; ResidCoreUseCaseProvider implements it.
 */
public interface UseCaseProvider {

    ConfigLoader getConfigurationUseCase();

    StringServiceRequest getRejectDebtUseCase();

    AndroidIdRequest getSaveAndroidIdUseCase();

    StringStoreCompletable getSaveAdjustAdIdUseCase();

    StringStoreRequest getSaveGoogleAdIdUseCase();

    StringKeyCompletable getSaveFirebaseRegistrationUseCase();

    AdAttributionSubmitter getSaveAdjustAttributionUseCase();

    UserLookupTransformer getAddCardForCashoutUseCase();

    SourceCompletable getUpdateConfigurationUseCase();

    CachedDataRequest getLogoutUseCase();

    WalletBalanceTransformer getCashoutDetailsUseCase();

    NotificationTransformer getTransactionsUseCase();

    ReadKeyRequest getCashOutUseCase();

    SourceSingleRequest getReferralInfoUseCase();

    TokenTransformer getInviteContactUseCase();

    PhoneValidationLoader getMerchantUseCase();

    SingleStoreRequest getClientIdUseCase();

    ResultProvider getContactsUseCase();

    /**
     * StartupResultListener uses this getter and calls createBundle on the Navigator it returns to
     * build its analytics event.
     */
    Navigator getAnalyticsUtil();
}
