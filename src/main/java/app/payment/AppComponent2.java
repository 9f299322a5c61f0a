/*
 * Wires the payment app's object graph. AppComponentBuilder collects a Context and three module
 * instances, and its build() creates AppComponent2. The component's initialize chains providers
 * from the context and stored preferences through an HTTP client and one Retrofit instance, then
 * up to repositories and stores. ResidCore receives one repository through inject, while
 * injectUseCases fills a ResidCoreUseCaseProvider with an activity-injector map and a set of
 * freshly built use cases. For each of the nine activities, a builder is seeded with the activity
 * and then built, and the resulting subcomponent's inject assigns a presenter or use case
 * assembled from the outer component's providers.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import ir.braralin.core.data.network.base.di.NetworkModule;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ResidCoreUseCaseProvider;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_DemandMoneyActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_DirectPaymentActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_LockActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_LoginActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_RegisterWalletActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_SamanPaymentActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_StartCredentialActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_StartPaymentActivity;
import ir.braralin.core.presentation.base.di.ActivityBinderModule_TransactionActivity;
import ir.braralin.core.presentation.base.di.AppModule;
import ir.braralin.core.presentation.ui.credential.CredentialActivity;
import ir.braralin.core.presentation.ui.lock.LockActivity;
import ir.braralin.core.presentation.ui.login.LoginActivity;
import ir.braralin.core.presentation.ui.payment.directpayment.DirectPaymentActivity;
import ir.braralin.core.presentation.ui.payment.request.DemandMoneyActivity;
import ir.braralin.core.presentation.ui.payment.saman.SamanPaymentActivity;
import ir.braralin.core.presentation.ui.payment.startpayment.StartPaymentActivity;
import ir.braralin.core.presentation.ui.registerwallet.RegisterWalletActivity;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;

import java.util.Collections;
import java.util.Map;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import com.google.gson.Gson;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Every application-wide provider lives in a field so that the nested subcomponents, which are
 * inner classes, can read them through AppComponent2.this. Each field is assigned once, inside
 * initialize, and is not reassigned afterward.
 */
public final class AppComponent2 implements ResidCoreInjector {
  /**
   * Each binder field's get() returns a brand-new builder on every call, so every activity
   * injection starts from an unseeded builder and no activity instance is shared between
   * injections.
   */
  private Provider<ActivityBinderModule_LockActivity.LockActivitySubcomponent.Builder> lockBinder;

  private Provider<ActivityBinderModule_LoginActivity.LoginActivitySubcomponent.Builder> loginBinder;

  private Provider<ActivityBinderModule_StartPaymentActivity.StartPaymentActivitySubcomponent.Builder> startPaymentBinder;

  private Provider<ActivityBinderModule_StartCredentialActivity.StartCredentialActivitySubcomponent.Builder> credentialBinder;

  private Provider<ActivityBinderModule_RegisterWalletActivity.RegisterWalletActivitySubcomponent.Builder> registerWalletBinder;

  private Provider<ActivityBinderModule_DirectPaymentActivity.DirectPaymentActivitySubcomponent.Builder> directPaymentBinder;

  private Provider<ActivityBinderModule_SamanPaymentActivity.SamanPaymentActivitySubcomponent.Builder> samanPaymentBinder;

  private Provider<ActivityBinderModule_DemandMoneyActivity.DemandMoneyActivitySubcomponent.Builder> demandMoneyBinder;

  private Provider<ActivityBinderModule_TransactionActivity.TransactionActivitySubcomponent.Builder> transactionBinder;

  /**
   * Wraps the Context handed to the builder; coreModule and MainScreenLauncherFactory are both
   * built on top of it.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed wherever a Provider is expected, including the reflective factory calls, and reused by
   * the credential and start-payment subcomponents to build their ContextInfoProviderFactory.
   */
  AppContextFactory coreModule;

  private PrefsProvider preferencesStore;

  /**
   * Left package-private because LoginSubcomponentImpl.inject and newGetConfigurationUseCase read
   * it directly.
   */
  Provider<TransactionStore> settingsProvider;

  private ContextCacheFactory apiModule;

  private Provider<BankCardStore> apiProvider;

  private Provider<String> baseUrlProvider;

  private BaseApiFactory loggerModule;

  private DataSourceFactory adapterModule;

  private Provider<UserApi2> adapterProvider;

  private StoreProvider databaseModule;

  private Provider<ProfileApi> databaseProvider;

  private ServiceFactory cacheModule;

  private Provider<CertificatePinner> clockProvider;

  /**
   * Wrapped in DoubleCheck, so the first get() builds the OkHttpClient and every later get()
   * returns that same client.
   */
  private Provider<OkHttpClient> scopedClock;

  private Provider<Gson> deviceIdProvider;

  private Provider<Converter.Factory> deviceIdHolder2;

  private Provider<CallAdapter.Factory> configProvider2;

  /**
   * The single Retrofit instance (DoubleCheck-scoped) behind every API provider in this class:
   * httpProvider, apiServiceProvider, featureFlagsProvider, paymentProvider, contactsProvider and
   * retrofitModule all take it.
   */
  private Provider<Retrofit> httpScopedProvider;

  private Provider<ContactsApi> httpProvider;

  private ResidContactsProvider schedulerModule;

  private Provider<CardService> schedulerProvider;

  /**
   * A second provider over the same apiModule as apiProvider; RepositoryFactory receives both as
   * separate arguments.
   */
  private Provider<CardService> apiProviderAlias;

  private ContactsDataSourceProvider messagingModule;

  private Provider<CardService> messagingProvider;

  private RepositoryFactory syncModule;

  private Provider<CardStore> syncProvider;

  private SourceSupplier retrofitModule;

  private Provider<UserApi2> retrofitProvider;

  /**
   * A second provider over adapterModule, next to adapterProvider; ContactRepositoryFactory takes
   * both.
   */
  private Provider<CardApi> adapterProviderAlias;

  private ContactRepositoryFactory presenterModule;

  Provider<WalletApi> presenterProvider;

  private ServiceProvider firebaseModule;

  private Provider<Navigator> analyticsProvider;

  /**
   * Together with networkProvider, this is one of the two DoubleCheck singletons that almost every
   * use case built here takes as its first two constructor arguments.
   */
  Provider<ExecutorProvider> userSessionProvider;

  Provider<ObserverSchedulerProvider> networkProvider;

  private MainScreenLauncherFactory authModule;

  Provider<ResultScheduler> authProvider;

  private PatternStoreProvider locationModule;

  Provider<AuthService> locationProvider;

  private CompositeBuilderProvider featureModule;

  private Provider<CompletableFactory> featureProvider;

  private Provider<AuthApi> apiServiceProvider;

  private PaymentPlanProvider threadModule;

  private Provider<SessionApi> threadProvider;

  private ComponentFactory viewModelModule;

  Provider<KeyValueStore> viewModelProvider;

  private Provider<PaymentApi> featureFlagsProvider;

  private fs mediaModule;

  private Provider<LockRepository> mediaProvider;

  private ProfileFactory mainModule;

  Provider<LockApi> clientProvider;

  /**
   * Kept with appContext so injectUseCases and RegisterWalletSubcomponentImpl can call
   * AppContextFactory.provideContext with the same pair coreModule was built from.
   */
  AppModule appModule;

  Context appContext;

  private Provider<TransactionsApi> paymentProvider;

  private TransactionMapperProvider mediaModuleProvider;

  private Provider<PinSetter> cashoutProvider;

  private PresenterFactory merchantModule;

  private Provider<PinVerifier> merchantProvider;

  private Provider<CashoutApi> contactsProvider;

  private CashoutServiceFactory referralModule;

  private Provider<AccountProvider> referralProvider;

  private SuggestionsFactory updateModule;

  private Provider<AccountReader> cardProvider;

  /**
   * Kept so the demand-money and start-payment subcomponents can build their media URL provider
   * from the same module the network graph used.
   */
  NetworkBaseModule networkBaseModule;

  /**
   * initialize declares Throwable because of its reflective calls, so the constructor catches
   * everything and throws it again unchanged. Callers of build() therefore see the original
   * exception type, not a wrapper.
   */
  private AppComponent2(AppComponentBuilder f) {
    try {
      initialize(f);
    } catch (Throwable undeclared) {
      // rethrow returns a RuntimeException type only so this line can use throw and the compiler
      // treats the branch as ending; the actual object thrown is the caught one.
      throw rethrow(undeclared);
    }
  }

  /**
   * Like its five sibling methods, this builds a new use case on each call, reading the providers
   * at call time. That means it must not run before initialize finishes, and nothing is cached
   * between calls. TransactionSubcomponentImpl.inject and injectUseCases both call it.
   */
  final StringServiceRequest newRejectDebtUseCase() {
    return new StringServiceRequest(userSessionProvider.get(), networkProvider.get(), authProvider.get(), clientProvider.get());
  }

  /**
   * Shared by DemandMoneySubcomponentImpl.inject and injectUseCases, which each get their own
   * instance.
   */
  final FetchStatusRequest newDemandMoneyUseCase() {
    return new FetchStatusRequest(userSessionProvider.get(), networkProvider.get(), authProvider.get(), clientProvider.get());
  }

  /**
   * The fourth argument comes from presenterProvider rather than clientProvider. Both
   * StartPaymentSubcomponentImpl.inject and injectUseCases call this method.
   */
  final PhoneValidationLoader newGetMerchantUseCase() {
    return new PhoneValidationLoader(userSessionProvider.get(), networkProvider.get(), authProvider.get(), presenterProvider.get());
  }

  final PhoneLookupTransformer newCancelDemandUseCase() {
    return new PhoneLookupTransformer(userSessionProvider.get(), networkProvider.get(), authProvider.get(), clientProvider.get());
  }

  /**
   * The only factory method here whose third argument is settingsProvider instead of authProvider;
   * the argument types differ, so the two cannot be swapped.
   */
  final ConfigLoader newGetConfigurationUseCase() {
    return new ConfigLoader(userSessionProvider.get(), networkProvider.get(), settingsProvider.get(), presenterProvider.get());
  }

  /**
   * Called by TransactionSubcomponentImpl.inject and injectUseCases.
   */
  final StringLookupRequest newGetPaymentResultUseCase() {
    return new StringLookupRequest(userSessionProvider.get(), networkProvider.get(), authProvider.get(), clientProvider.get());
  }

  /**
   * Statement order matters. Each factory receives the providers assigned above it, so moving a
   * line earlier would hand it a field that is still null. For example, apiModule needs
   * settingsProvider, which needs preferencesStore, which needs coreModule. Any exception escapes
   * to the constructor.
   */
  private void initialize(final AppComponentBuilder f) throws Throwable {
    // The nine binder providers depend on no other field, so they can come first. Their builders
    // are created only later, when get() is called.
    this.lockBinder = new Provider<ActivityBinderModule_LockActivity.LockActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_LockActivity.LockActivitySubcomponent.Builder get() {
        return new LockSubcomponentBuilder();
      }
    };
    this.loginBinder = new Provider<ActivityBinderModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginSubcomponentBuilder();
      }
    };
    this.startPaymentBinder = new Provider<ActivityBinderModule_StartPaymentActivity.StartPaymentActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_StartPaymentActivity.StartPaymentActivitySubcomponent.Builder get() {
        return new StartPaymentSubcomponentBuilder();
      }
    };
    this.credentialBinder = new Provider<ActivityBinderModule_StartCredentialActivity.StartCredentialActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_StartCredentialActivity.StartCredentialActivitySubcomponent.Builder get() {
        return new CredentialSubcomponentBuilder();
      }
    };
    this.registerWalletBinder = new Provider<ActivityBinderModule_RegisterWalletActivity.RegisterWalletActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_RegisterWalletActivity.RegisterWalletActivitySubcomponent.Builder get() {
        return new RegisterWalletSubcomponentBuilder();
      }
    };
    this.directPaymentBinder = new Provider<ActivityBinderModule_DirectPaymentActivity.DirectPaymentActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_DirectPaymentActivity.DirectPaymentActivitySubcomponent.Builder get() {
        return new DirectPaymentSubcomponentBuilder();
      }
    };
    this.samanPaymentBinder = new Provider<ActivityBinderModule_SamanPaymentActivity.SamanPaymentActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_SamanPaymentActivity.SamanPaymentActivitySubcomponent.Builder get() {
        return new SamanPaymentSubcomponentBuilder();
      }
    };
    this.demandMoneyBinder = new Provider<ActivityBinderModule_DemandMoneyActivity.DemandMoneyActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_DemandMoneyActivity.DemandMoneyActivitySubcomponent.Builder get() {
        return new DemandMoneySubcomponentBuilder();
      }
    };
    this.transactionBinder = new Provider<ActivityBinderModule_TransactionActivity.TransactionActivitySubcomponent.Builder>() {
      @Override
      public ActivityBinderModule_TransactionActivity.TransactionActivitySubcomponent.Builder get() {
        return new TransactionSubcomponentBuilder();
      }
    };
    // Dagger's InstanceFactory.create rejects a null instance; AppComponentBuilder.build already
    // refuses a missing context, so this line sees a non-null Context.
    this.contextProvider = InstanceFactory.create(f.context);
    this.coreModule = AppContextFactory.create(f.appModule, contextProvider);
    this.preferencesStore = PrefsProvider.of(coreModule);
    // The preferences-backed TransactionStore provider is one of the most widely used inputs.
    // apiModule, messagingModule, syncModule, presenterModule, mainModule and merchantModule all
    // take it.
    this.settingsProvider = ProviderFactory.create(preferencesStore);
    this.apiModule = ContextCacheFactory.create(coreModule, settingsProvider);
    this.apiProvider = ProviderFactory.create(apiModule);
    // Base URL for the Retrofit instance built below, taken from networkBaseModule.
    this.baseUrlProvider = ProviderFactory.create(BaseUrlFactory.create(f.networkBaseModule));
    // loggerModule combines networkBaseModule with coreModule and becomes the first input of the
    // OkHttpClient factory.
    this.loggerModule = BaseApiFactory.create(f.networkBaseModule, coreModule);
    // The factory is looked up and invoked reflectively.
    try {
      // The static method is invoked with a null receiver and coreModule as its only argument. If
      // the result is not a DataSourceFactory, the cast throws ClassCastException, and component
      // construction fails.
      this.adapterModule = (DataSourceFactory) Class.forName("o.nJ").getMethod("\u02cf", Provider.class).invoke(null, new Object[] {coreModule});
    } catch (Throwable e) {
      // Method.invoke wraps an exception thrown inside the target method in an
      // InvocationTargetException. Taking the cause lets the factory's own exception reach the
      // caller.
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      // When there is no cause, as with a missing class or method, the lookup exception itself is
      // thrown.
      throw e;
    }
    // adapterProvider must exist before cacheModule and presenterModule, which both take it.
    this.adapterProvider = ProviderFactory.create(adapterModule);
    this.databaseModule = StoreProvider.of(coreModule);
    this.databaseProvider = ProviderFactory.create(databaseModule);
    // Combines networkBaseModule with the data-source and store providers. The result is passed to
    // the OkHttpClient factory two lines below.
    this.cacheModule = ServiceFactory.create(f.networkBaseModule, adapterProvider, databaseProvider);
    // CertificatePinner provider, passed to the client factory together with loggerModule and
    // cacheModule.
    this.clockProvider = ProviderFactory.create(ServiceProvider2.create(f.networkBaseModule));
    // Because DoubleCheck caches the first result, the logger, cache and pinner are consumed once,
    // when the client is first requested, and never again.
    this.scopedClock = DoubleCheck.provider(ApiServiceFactory.create(f.networkBaseModule, loggerModule, cacheModule, clockProvider));
    // The Gson provider feeds only the converter factory on the next line.
    this.deviceIdProvider = ProviderFactory.create(BaseModuleFactory.create(f.networkBaseModule));
    this.deviceIdHolder2 = ProviderFactory.create(BaseProviderFactory.create(f.networkBaseModule, deviceIdProvider));
    this.configProvider2 = ProviderFactory.create(BaseNetworkProvider.create(f.networkBaseModule));
    // Retrofit is assembled from the base URL, the single OkHttpClient, the Gson-backed
    // Converter.Factory and a CallAdapter.Factory. DoubleCheck keeps one instance for every API
    // interface created from it.
    this.httpScopedProvider = DoubleCheck.provider(ClientFactory.create(f.networkBaseModule, baseUrlProvider, scopedClock, deviceIdHolder2, configProvider2));
    // httpProvider yields a ContactsApi from the shared Retrofit; schedulerModule wraps it into
    // the CardService that syncModule takes.
    this.httpProvider = ProviderFactory.create(ServiceProviderFactory.create(f.networkModule, httpScopedProvider));
    this.schedulerModule = ResidContactsProvider.of(httpProvider);
    this.schedulerProvider = ProviderFactory.create(schedulerModule);
    this.apiProviderAlias = ProviderFactory.create(apiModule);
    this.messagingModule = ContactsDataSourceProvider.of(coreModule, settingsProvider);
    this.messagingProvider = ProviderFactory.create(messagingModule);
    // syncModule takes settings, the bank-card store, two CardService providers and the messaging
    // provider. syncProvider then feeds presenterModule, featureModule, mainModule and
    // merchantModule, so it must be assigned before all of them.
    this.syncModule = RepositoryFactory.create(settingsProvider, apiProvider, schedulerProvider, apiProviderAlias, messagingProvider);
    this.syncProvider = ProviderFactory.create(syncModule);
    this.retrofitModule = SourceSupplier.of(httpScopedProvider);
    this.retrofitProvider = ProviderFactory.create(retrofitModule);
    this.adapterProviderAlias = ProviderFactory.create(adapterModule);
    // presenterProvider is what ResidCore.accountRepository receives in inject. It is also the
    // fourth argument of several use cases.
    this.presenterModule = ContactRepositoryFactory.create(settingsProvider, syncProvider, retrofitProvider, adapterProviderAlias, adapterProvider);
    this.presenterProvider = ProviderFactory.create(presenterModule);
    this.firebaseModule = ServiceProvider.create(coreModule);
    this.analyticsProvider = ProviderFactory.create(firebaseModule);
    // These are the only two providers in initialize, besides the client and Retrofit, that are
    // wrapped in DoubleCheck. Their instances are therefore shared by every use case built
    // afterward.
    this.userSessionProvider = DoubleCheck.provider(JsonSerializer.create());
    this.networkProvider = DoubleCheck.provider(ErrorMapper.create());
    // authModule is built from contextProvider alone; authProvider is the third argument of most
    // use cases.
    this.authModule = MainScreenLauncherFactory.create(contextProvider);
    this.authProvider = ProviderFactory.create(authModule);
    this.locationModule = PatternStoreProvider.create(coreModule);
    this.locationProvider = ProviderFactory.create(locationModule);
    // featureModule needs locationProvider, presenterProvider and syncProvider, which explains why
    // it comes after all three.
    this.featureModule = CompositeBuilderProvider.create(locationProvider, presenterProvider, syncProvider);
    this.featureProvider = ProviderFactory.create(featureModule);
    this.apiServiceProvider = ProviderFactory.create(ProviderFactory2.create(f.networkModule, httpScopedProvider));
    this.threadModule = PaymentPlanProvider.of(apiServiceProvider);
    this.threadProvider = ProviderFactory.create(threadModule);
    // viewModelProvider feeds logoutUseCase in injectUseCases, plus the session and handler tasks
    // in LoginSubcomponentImpl.
    this.viewModelModule = ComponentFactory.of(featureProvider, presenterProvider, threadProvider);
    this.viewModelProvider = ProviderFactory.create(viewModelModule);
    // featureFlagsProvider is an argument of the reflective call below, so it must be assigned
    // first.
    this.featureFlagsProvider = ProviderFactory.create(ClientProviderFactory.create(f.networkModule, httpScopedProvider));
    // The factory class is resolved at run time and invoked reflectively.
    try {
      // ClassResolver.resolve returns an object that is cast to Class. Its static method then
      // receives featureFlagsProvider and coreModule. The same cause-unwrapping as above applies,
      // and a failed cast to fs throws ClassCastException.
      this.mediaModule = (fs) ((Class) ClassResolver.resolve('\0', 4, 12)).getMethod("\u02ca", Provider.class, Provider.class).invoke(null, new Object[] {featureFlagsProvider, coreModule});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }
    this.mediaProvider = ProviderFactory.create(mediaModule);
    // The factory is looked up and invoked reflectively.
    try {
      // The third reflective factory takes mediaProvider, syncProvider and settingsProvider.
      // mediaProvider is set on the line just before this block, so the block cannot move above
      // it.
      this.mainModule = (ProfileFactory) Class.forName("o.mN").getMethod("\u02ca", Provider.class, Provider.class, Provider.class).invoke(null, new Object[] {mediaProvider, syncProvider, settingsProvider});
    } catch (Throwable e) {
      Throwable cause = e.getCause();
      if (cause != null) {
        throw cause;
      }
      throw e;
    }
    // clientProvider is the fourth argument of many request objects, including those built in the
    // demand-money, direct-payment, start-payment and Saman subcomponents.
    this.clientProvider = ProviderFactory.create(mainModule);
    // appModule and appContext are copied only now, yet nothing reads them until injection, so
    // their late position in the order is harmless.
    this.appModule = f.appModule;
    this.appContext = f.context;
    // paymentProvider starts a chain of transactions API, mapper, PinSetter, PresenterFactory and
    // merchantProvider. getTransactionsUseCase is the only consumer of merchantProvider.
    this.paymentProvider = ProviderFactory.create(ModuleFactory.create(f.networkModule, httpScopedProvider));
    this.mediaModuleProvider = TransactionMapperProvider.create(paymentProvider);
    this.cashoutProvider = ProviderFactory.create(mediaModuleProvider);
    this.merchantModule = PresenterFactory.create(syncProvider, cashoutProvider, settingsProvider);
    this.merchantProvider = ProviderFactory.create(merchantModule);
    // contactsProvider starts a second chain of cashout API, CashoutServiceFactory and
    // SuggestionsFactory, ending in cardProvider. Both cashout use cases read cardProvider.
    this.contactsProvider = ProviderFactory.create(ApiFactory.create(f.networkModule, httpScopedProvider));
    this.referralModule = CashoutServiceFactory.of(contactsProvider);
    this.referralProvider = ProviderFactory.create(referralModule);
    this.updateModule = SuggestionsFactory.create(referralProvider);
    this.cardProvider = ProviderFactory.create(updateModule);
    // Subcomponents read networkBaseModule when they are built, and that happens only after the
    // component exists, so it can be stored last.
    this.networkBaseModule = f.networkBaseModule;
  }

  /**
   * Sets only accountRepository, with a value from presenterProvider obtained at call time.
   */
  @Override
  public void inject(ResidCore arg0) {
    arg0.accountRepository = presenterProvider.get();
  }

  /**
   * Assigns every field of the given provider, so it must be called after construction. A second
   * call replaces all fields with new instances.
   */
  @Override
  public void injectUseCases(ResidCoreUseCaseProvider arg0) {
    // The raw type skips generic checks; the keys are activity classes and the values are the
    // binder providers, each stored under its own distinct class key.
    ProviderMapBuilder mapBuilder = new ProviderMapBuilder<>();
    mapBuilder.entries.put(LockActivity.class, lockBinder);
    mapBuilder.entries.put(LoginActivity.class, loginBinder);
    mapBuilder.entries.put(StartPaymentActivity.class, startPaymentBinder);
    mapBuilder.entries.put(CredentialActivity.class, credentialBinder);
    mapBuilder.entries.put(RegisterWalletActivity.class, registerWalletBinder);
    mapBuilder.entries.put(DirectPaymentActivity.class, directPaymentBinder);
    mapBuilder.entries.put(SamanPaymentActivity.class, samanPaymentBinder);
    mapBuilder.entries.put(DemandMoneyActivity.class, demandMoneyBinder);
    mapBuilder.entries.put(TransactionActivity.class, transactionBinder);
    Map map;
    // An empty entry map falls back to Collections.emptyMap(); otherwise the entries are wrapped
    // read-only.
    switch (mapBuilder.entries.size()) {
      case 0:
        map = Collections.emptyMap();
        break;
      default:
        // unmodifiableMap is a view, not a copy. Because mapBuilder is local to this method and
        // never escapes it, nothing can change the entries after this point.
        map = Collections.unmodifiableMap(mapBuilder.entries);
        break;
    }
    // The injector receives the map and uses it to look up a builder provider by activity class.
    arg0.activityInjector = ActivityInjectorFactory.create(map);
    arg0.analyticsUtil = analyticsProvider.get();
    // logoutUseCase comes from a static factory rather than a constructor, with viewModelProvider
    // as its fourth input.
    arg0.logoutUseCase = CachedDataRequestFactory.create(userSessionProvider.get(), networkProvider.get(), authProvider.get(), viewModelProvider.get());
    arg0.cashOutUseCase = new ReadKeyRequest(userSessionProvider.get(), networkProvider.get(), authProvider.get(), clientProvider.get());
    arg0.getUserUseCase = new BalanceLoader(userSessionProvider.get(), networkProvider.get(), authProvider.get(), presenterProvider.get());
    arg0.rejectDebtUseCase = newRejectDebtUseCase();
    arg0.demandMoneyUseCase = newDemandMoneyUseCase();
    arg0.getMerchantUseCase = newGetMerchantUseCase();
    arg0.getContactsUseCase = new ResultProvider(userSessionProvider.get(), networkProvider.get(), authProvider.get(), syncProvider.get());
    // The database-backed use cases here take three arguments and no authProvider. The same holds
    // for saveAdjustAdIdUseCase, saveGoogleAdIdUseCase, saveAdjustAttributionUseCase and
    // saveFirebaseRegistrationUseCase.
    arg0.getClientIdUseCase = new SingleStoreRequest(userSessionProvider.get(), networkProvider.get(), databaseProvider.get());
    arg0.cancelDemandUseCase = newCancelDemandUseCase();
    // Gets the Context straight from AppContextFactory.provideContext, with the same appModule and
    // appContext that coreModule was built from.
    arg0.saveAndroidIdUseCase = new AndroidIdRequest(userSessionProvider.get(), networkProvider.get(), AppContextFactory.provideContext(appModule, appContext), databaseProvider.get());
    arg0.inviteContactUseCase = new TokenTransformer(userSessionProvider.get(), networkProvider.get(), authProvider.get(), syncProvider.get());
    arg0.saveAdjustAdIdUseCase = new StringStoreCompletable(userSessionProvider.get(), networkProvider.get(), databaseProvider.get());
    arg0.saveGoogleAdIdUseCase = new StringStoreRequest(userSessionProvider.get(), networkProvider.get(), databaseProvider.get());
    arg0.getReferralInfoUseCase = new SourceSingleRequest(userSessionProvider.get(), networkProvider.get(), authProvider.get(), presenterProvider.get());
    arg0.getTransactionsUseCase = new NotificationTransformer(userSessionProvider.get(), networkProvider.get(), authProvider.get(), merchantProvider.get());
    arg0.getConfigurationUseCase = newGetConfigurationUseCase();
    arg0.getPaymentResultUseCase = newGetPaymentResultUseCase();
    // addCardForCashoutUseCase and getCashoutDetailsUseCase share cardProvider, the end of the
    // cashout chain built in initialize.
    arg0.addCardForCashoutUseCase = new UserLookupTransformer(userSessionProvider.get(), networkProvider.get(), authProvider.get(), cardProvider.get());
    arg0.getCashoutDetailsUseCase = new WalletBalanceTransformer(userSessionProvider.get(), networkProvider.get(), authProvider.get(), cardProvider.get());
    // updateConfigurationUseCase takes three arguments, with presenterProvider last and no
    // authProvider.
    arg0.updateConfigurationUseCase = new SourceCompletable(userSessionProvider.get(), networkProvider.get(), presenterProvider.get());
    arg0.saveAdjustAttributionUseCase = new AdAttributionSubmitter(userSessionProvider.get(), networkProvider.get(), databaseProvider.get());
    arg0.saveFirebaseRegistrationUseCase = new StringKeyCompletable(userSessionProvider.get(), networkProvider.get(), databaseProvider.get());
  }

  // Throws any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable passes through unchanged, checked
    // exceptions included, without a throws clause at the call site.
    throw (T) thrown;
  }

  /**
   * Builder for the demand-money subcomponent. seedInstance must be called with a non-null
   * DemandMoneyActivity before build().
   */
  final class DemandMoneySubcomponentBuilder extends ActivityBinderModule_DemandMoneyActivity.DemandMoneyActivitySubcomponent.Builder {
    /**
     * DemandMoneySubcomponentImpl.initialize reads this field to wrap the seeded activity in an
     * InstanceFactory.
     */
    DemandMoneyActivity activity;

    private DemandMoneySubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      // build() fails fast when seedInstance was never called, so the subcomponent never holds a
      // null activity.
      if(activity == null) {
        throw new IllegalStateException(DemandMoneyActivity.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself so the subcomponent can take the seeded activity from it.
      return new DemandMoneySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DemandMoneyActivity arg0) {
      DemandMoneyActivity activity = (DemandMoneyActivity) arg0;
      // A null activity is rejected here, at seed time, rather than left until build().
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (DemandMoneyActivity) activity;
    }
  }

  /**
   * Unlike the demand-money builder, build() creates LockSubcomponentImpl without passing this
   * builder; the activity reaches the subcomponent only through inject.
   */
  final class LockSubcomponentBuilder extends ActivityBinderModule_LockActivity.LockActivitySubcomponent.Builder {
    private LockActivity activity;

    private LockSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(LockActivity.class.getCanonicalName() + " must be set");
      }
      return new LockSubcomponentImpl();
    }

    @Override
    public void seedInstance(LockActivity arg0) {
      LockActivity activity = (LockActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (LockActivity) activity;
    }
  }

  /**
   * Its subcomponent receives the builder, because the direct-payment graph wraps the seeded
   * activity in its own providers.
   */
  final class DirectPaymentSubcomponentBuilder extends ActivityBinderModule_DirectPaymentActivity.DirectPaymentActivitySubcomponent.Builder {
    DirectPaymentActivity activity;

    private DirectPaymentSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(DirectPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new DirectPaymentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DirectPaymentActivity arg0) {
      DirectPaymentActivity activity = (DirectPaymentActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (DirectPaymentActivity) activity;
    }
  }

  /**
   * Same seed and build checks as the other builders; RegisterWalletSubcomponentImpl is created
   * with no arguments.
   */
  final class RegisterWalletSubcomponentBuilder extends ActivityBinderModule_RegisterWalletActivity.RegisterWalletActivitySubcomponent.Builder {
    private RegisterWalletActivity activity;

    private RegisterWalletSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(RegisterWalletActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterWalletSubcomponentImpl();
    }

    @Override
    public void seedInstance(RegisterWalletActivity arg0) {
      RegisterWalletActivity activity = (RegisterWalletActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (RegisterWalletActivity) activity;
    }
  }

  /**
   * Same checks; SamanPaymentSubcomponentImpl takes nothing from the builder.
   */
  final class SamanPaymentSubcomponentBuilder extends ActivityBinderModule_SamanPaymentActivity.SamanPaymentActivitySubcomponent.Builder {
    private SamanPaymentActivity activity;

    private SamanPaymentSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(SamanPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new SamanPaymentSubcomponentImpl();
    }

    @Override
    public void seedInstance(SamanPaymentActivity arg0) {
      SamanPaymentActivity activity = (SamanPaymentActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (SamanPaymentActivity) activity;
    }
  }

  /**
   * The builder is passed to TransactionSubcomponentImpl, whose initialize captures only the
   * activity.
   */
  final class TransactionSubcomponentBuilder extends ActivityBinderModule_TransactionActivity.TransactionActivitySubcomponent.Builder {
    TransactionActivity activity;

    private TransactionSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(TransactionActivity.class.getCanonicalName() + " must be set");
      }
      return new TransactionSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TransactionActivity arg0) {
      TransactionActivity activity = (TransactionActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (TransactionActivity) activity;
    }
  }

  /**
   * LoginSubcomponentImpl reads the activity field from this builder while setting up its
   * presenter chain.
   */
  final class LoginSubcomponentBuilder extends ActivityBinderModule_LoginActivity.LoginActivitySubcomponent.Builder {
    LoginActivity activity;

    private LoginSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity arg0) {
      LoginActivity activity = (LoginActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (LoginActivity) activity;
    }
  }

  /**
   * Same checks; CredentialSubcomponentImpl's providers come from coreModule alone, not from the
   * activity.
   */
  final class CredentialSubcomponentBuilder extends ActivityBinderModule_StartCredentialActivity.StartCredentialActivitySubcomponent.Builder {
    private CredentialActivity activity;

    private CredentialSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(CredentialActivity.class.getCanonicalName() + " must be set");
      }
      return new CredentialSubcomponentImpl();
    }

    @Override
    public void seedInstance(CredentialActivity arg0) {
      CredentialActivity activity = (CredentialActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (CredentialActivity) activity;
    }
  }

  /**
   * StartPaymentSubcomponentImpl reads the activity field when it builds its providers.
   */
  final class StartPaymentSubcomponentBuilder extends ActivityBinderModule_StartPaymentActivity.StartPaymentActivitySubcomponent.Builder {
    StartPaymentActivity activity;

    private StartPaymentSubcomponentBuilder() {
    }

    @Override
    public ActivityInjector build() {
      if(activity == null) {
        throw new IllegalStateException(StartPaymentActivity.class.getCanonicalName() + " must be set");
      }
      return new StartPaymentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(StartPaymentActivity arg0) {
      StartPaymentActivity activity = (StartPaymentActivity) arg0;
      if(activity == null) {
        throw new NullPointerException();
      }
      this.activity = (StartPaymentActivity) activity;
    }
  }

  /**
   * Only the context has a public setter. Each module field still null when build() runs gets a
   * fresh default instance.
   */
  public static final class AppComponentBuilder implements ComponentBuilder {
    Context context;

    NetworkModule networkModule;

    NetworkBaseModule networkBaseModule;

    AppModule appModule;

    private AppComponentBuilder() {
    }

    /**
     * The public way to create the builder; the byte value is not stored anywhere.
     */
    public AppComponentBuilder(byte b) {
      this();
    }

    @Override
    public ComponentBuilder context(Context arg0) {
      // Rejecting null here gives an immediate NullPointerException at the call site, rather than
      // the IllegalStateException that build() raises when context was never set.
      if(arg0 == null) {
        throw new NullPointerException();
      }
      this.context = (Context) arg0;
      return this;
    }

    @Override
    public ResidCoreInjector build() {
      // The three module defaults are filled before the context check. A build() with no context
      // therefore still assigns the defaults before it throws IllegalStateException.
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      if(networkBaseModule == null) {
        this.networkBaseModule = new NetworkBaseModule();
      }
      if(networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if(context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new AppComponent2(this);
    }
  }

  /**
   * Holds no state; every inject call builds a new presenter from the context and a new
   * ProfileSubmitter.
   */
  final class RegisterWalletSubcomponentImpl implements ActivityBinderModule_RegisterWalletActivity.RegisterWalletActivitySubcomponent {
    private RegisterWalletSubcomponentImpl() {
    }

    @Override
    public void inject(RegisterWalletActivity arg0) {
      ((RegisterWalletActivity) arg0).presenter = (RegisterWalletPresenter) RegisterWalletPresenterProvider.create(AppContextFactory.provideContext(AppComponent2.this.appModule, AppComponent2.this.appContext), new ProfileSubmitter(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.presenterProvider.get()));
    }
  }

  /**
   * Per-activity graph: the seeded activity, two request factories, and a presenter factory that
   * combines them into a PaymentGateway provider, plus a media URL.
   */
  final class DemandMoneySubcomponentImpl implements ActivityBinderModule_DemandMoneyActivity.DemandMoneyActivitySubcomponent {
    private Provider<DemandMoneyActivity> activityProvider;

    private Provider<Activity> activityProvider2;

    private QueryRequestFactory presenterDepsA;

    private StringQueryRequestFactory presenterDepsB;

    private LoginPresenterFactory presenterFactory;

    private Provider<PaymentGateway> sessionProvider;

    private Provider<String> mediaUrlProvider;

    private DemandMoneySubcomponentImpl(DemandMoneySubcomponentBuilder arg0) {
      initialize(arg0);
    }

    /**
     * Runs once per built subcomponent, so the providers here belong to one activity instance and
     * are not shared across activities.
     */
    private void initialize(final DemandMoneySubcomponentBuilder arg0) {
      this.activityProvider = InstanceFactory.create(arg0.activity);
      // Re-exposes the DemandMoneyActivity provider as a Provider of Activity, which is the type
      // LoginPresenterFactory expects.
      this.activityProvider2 = ProviderFactory.create(activityProvider);
      this.presenterDepsA = QueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterDepsB = StringQueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      // Unlike the outer use-case methods, the two request factories here receive the outer
      // providers themselves, not values obtained from them.
      this.presenterFactory = LoginPresenterFactory.create(activityProvider2, presenterDepsA, presenterDepsB);
      this.sessionProvider = ProviderFactory.create(presenterFactory);
      this.mediaUrlProvider = ProviderFactory.create(BaseStringFactory.create(AppComponent2.this.networkBaseModule));
    }

    @Override
    public void inject(DemandMoneyActivity arg0) {
      DemandMoneyActivity instance = (DemandMoneyActivity) arg0;
      // The presenter takes the activity, a PaymentGateway, a NonEmptyStringLoader, a demand-money
      // use case from the outer component and a CardsLoader, in that argument order.
      instance.presenter = (TransactionPresenter) TransactionPresenterProvider.create(activityProvider2.get(), sessionProvider.get(), new NonEmptyStringLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.presenterProvider.get()), AppComponent2.this.newDemandMoneyUseCase(), new CardsLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.presenterProvider.get()));
      // The media URL is set after the presenter, from networkBaseModule through
      // BaseStringFactory.
      instance.mediaUrl = mediaUrlProvider.get();
    }
  }

  /**
   * Uses the same activity, request-factory and PaymentGateway chain as the demand-money
   * subcomponent.
   */
  final class DirectPaymentSubcomponentImpl implements ActivityBinderModule_DirectPaymentActivity.DirectPaymentActivitySubcomponent {
    private Provider<DirectPaymentActivity> activityProvider;

    private Provider<Activity> activityProvider2;

    private QueryRequestFactory presenterDepsA;

    private StringQueryRequestFactory presenterDepsB;

    private LoginPresenterFactory presenterFactory;

    private Provider<PaymentGateway> sessionProvider;

    private DirectPaymentSubcomponentImpl(DirectPaymentSubcomponentBuilder arg0) {
      initialize(arg0);
    }

    /**
     * Like the demand-money graph but without a media URL. Its presenter takes a
     * VerifyAttemptRequest as its last argument.
     */
    private void initialize(final DirectPaymentSubcomponentBuilder arg0) {
      this.activityProvider = InstanceFactory.create(arg0.activity);
      this.activityProvider2 = ProviderFactory.create(activityProvider);
      this.presenterDepsA = QueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterDepsB = StringQueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterFactory = LoginPresenterFactory.create(activityProvider2, presenterDepsA, presenterDepsB);
      this.sessionProvider = ProviderFactory.create(presenterFactory);
    }

    @Override
    public void inject(DirectPaymentActivity arg0) {
      ((DirectPaymentActivity) arg0).presenter = ActivityPresenterProvider.create(activityProvider2.get(), sessionProvider.get(), new NonEmptyStringLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.presenterProvider.get()), new VerifyAttemptRequest(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.clientProvider.get()));
    }
  }

  /**
   * Builds its LockStatusSource provider from coreModule alone; no activity is captured.
   */
  final class CredentialSubcomponentImpl implements ActivityBinderModule_StartCredentialActivity.StartCredentialActivitySubcomponent {
    private ContextInfoProviderFactory credentialStore;

    private Provider<LockStatusSource> credentialDeps;

    private CredentialSubcomponentImpl() {
      initialize();
    }

    private void initialize() {
      this.credentialStore = ContextInfoProviderFactory.create(AppComponent2.this.coreModule);
      this.credentialDeps = ProviderFactory.create(credentialStore);
    }

    @Override
    public void inject(CredentialActivity arg0) {
      ((CredentialActivity) arg0).presenter = new CredentialPresenter(new StoreValueTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()), new StoreResultKeyTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()), new StoreKeyTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()), new SourceValueTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), credentialDeps.get()), new SourcePendingTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), credentialDeps.get()));
    }
  }

  /**
   * The widest per-activity graph here, combining the gateway chain with a credential provider and
   * a media URL.
   */
  final class StartPaymentSubcomponentImpl implements ActivityBinderModule_StartPaymentActivity.StartPaymentActivitySubcomponent {
    private Provider<StartPaymentActivity> activityProvider;

    private Provider<Activity> activityProvider2;

    private QueryRequestFactory presenterDepsA;

    private StringQueryRequestFactory presenterDepsB;

    private LoginPresenterFactory presenterFactory;

    private Provider<PaymentGateway> sessionProvider;

    private ContextInfoProviderFactory credentialStore;

    private Provider<LockStatusSource> credentialDeps;

    private Provider<String> mediaUrlProvider;

    private StartPaymentSubcomponentImpl(StartPaymentSubcomponentBuilder arg0) {
      initialize(arg0);
    }

    /**
     * Combines the shared presenter chain, the credential provider and the media URL. All three
     * must be ready before inject builds the presenter.
     */
    private void initialize(final StartPaymentSubcomponentBuilder arg0) {
      this.activityProvider = InstanceFactory.create(arg0.activity);
      this.activityProvider2 = ProviderFactory.create(activityProvider);
      this.presenterDepsA = QueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterDepsB = StringQueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterFactory = LoginPresenterFactory.create(activityProvider2, presenterDepsA, presenterDepsB);
      this.sessionProvider = ProviderFactory.create(presenterFactory);
      this.credentialStore = ContextInfoProviderFactory.create(AppComponent2.this.coreModule);
      this.credentialDeps = ProviderFactory.create(credentialStore);
      this.mediaUrlProvider = ProviderFactory.create(BaseStringFactory.create(AppComponent2.this.networkBaseModule));
    }

    @Override
    public void inject(StartPaymentActivity arg0) {
      StartPaymentActivity instance = (StartPaymentActivity) arg0;
      // Passes fourteen arguments in a fixed order to PaymentPresenterProvider.create. Several
      // share identical constructor inputs, so any change to the order must follow the create
      // signature.
      instance.presenter = (LoginPresenter2) PaymentPresenterProvider.create(activityProvider2.get(), new StoreResultKeyTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()), new StoreValueTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()), sessionProvider.get(), new ProfileLoader3(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.presenterProvider.get()), new StringKeyRequest(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.clientProvider.get()), new NonEmptyStringLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.presenterProvider.get()), AppComponent2.this.newGetMerchantUseCase(), new CardsLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.presenterProvider.get()), AppComponent2.this.newGetConfigurationUseCase(), new SubmitAttemptRequest(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.clientProvider.get()), new SaveLockRequest(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.clientProvider.get()), new SourceValueTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), credentialDeps.get()), new SourcePendingTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), credentialDeps.get()));
      // As in the demand-money subcomponent, the media URL is assigned after the presenter.
      instance.mediaUrl = mediaUrlProvider.get();
    }
  }

  /**
   * Stateless. Each inject builds a LockPresenter from two tasks that both read locationProvider.
   */
  final class LockSubcomponentImpl implements ActivityBinderModule_LockActivity.LockActivitySubcomponent {
    private LockSubcomponentImpl() {
    }

    @Override
    public void inject(LockActivity arg0) {
      ((LockActivity) arg0).presenter = new LockPresenter(new StoreValueTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()), new StoreKeyTask(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.locationProvider.get()));
    }
  }

  /**
   * Same gateway chain as the payment subcomponents, built from the seeded LoginActivity.
   */
  final class LoginSubcomponentImpl implements ActivityBinderModule_LoginActivity.LoginActivitySubcomponent {
    private Provider<LoginActivity> activityProvider;

    private Provider<Activity> activityProvider2;

    private QueryRequestFactory presenterDepsA;

    private StringQueryRequestFactory presenterDepsB;

    private LoginPresenterFactory presenterFactory;

    private Provider<PaymentGateway> sessionProvider;

    private LoginSubcomponentImpl(LoginSubcomponentBuilder arg0) {
      initialize(arg0);
    }

    private void initialize(final LoginSubcomponentBuilder arg0) {
      this.activityProvider = InstanceFactory.create(arg0.activity);
      this.activityProvider2 = ProviderFactory.create(activityProvider);
      this.presenterDepsA = QueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterDepsB = StringQueryRequestFactory.create(AppComponent2.this.userSessionProvider, AppComponent2.this.networkProvider, AppComponent2.this.authProvider, AppComponent2.this.clientProvider);
      this.presenterFactory = LoginPresenterFactory.create(activityProvider2, presenterDepsA, presenterDepsB);
      this.sessionProvider = ProviderFactory.create(presenterFactory);
    }

    @Override
    public void inject(LoginActivity arg0) {
      ((LoginActivity) arg0).presenter = LoginPresenterFactory2.create(activityProvider2.get(), AppComponent2.this.settingsProvider.get(), sessionProvider.get(), SessionTaskFactory.newSession(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.viewModelProvider.get()), HandlerTaskFactory.newHandler(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.viewModelProvider.get()), new NonEmptyStringLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.presenterProvider.get()), new CardsLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.presenterProvider.get()));
    }
  }

  /**
   * Stateless; inject assigns one ChangeLockRequest to payOverSamanGatewayUseCase, not a
   * presenter.
   */
  final class SamanPaymentSubcomponentImpl implements ActivityBinderModule_SamanPaymentActivity.SamanPaymentActivitySubcomponent {
    private SamanPaymentSubcomponentImpl() {
    }

    @Override
    public void inject(SamanPaymentActivity arg0) {
      ((SamanPaymentActivity) arg0).payOverSamanGatewayUseCase = new ChangeLockRequest(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.authProvider.get(), AppComponent2.this.clientProvider.get());
    }
  }

  /**
   * Holds the seeded TransactionActivity as a Provider of Activity for the presenter.
   */
  final class TransactionSubcomponentImpl implements ActivityBinderModule_TransactionActivity.TransactionActivitySubcomponent {
    private Provider<TransactionActivity> activityProvider;

    private Provider<Activity> activityProvider2;

    private TransactionSubcomponentImpl(TransactionSubcomponentBuilder arg0) {
      initialize(arg0);
    }

    /**
     * Only the activity is captured. The presenter's other dependencies are built fresh in
     * inject.
     */
    private void initialize(final TransactionSubcomponentBuilder arg0) {
      this.activityProvider = InstanceFactory.create(arg0.activity);
      this.activityProvider2 = ProviderFactory.create(activityProvider);
    }

    @Override
    public void inject(TransactionActivity arg0) {
      ((TransactionActivity) arg0).presenter = (TransactionPresenter2) PresenterFactory2.create(activityProvider2.get(), new TransactionLogger(), new TransactionFormatter(), new NonEmptyStringLoader(AppComponent2.this.userSessionProvider.get(), AppComponent2.this.networkProvider.get(), AppComponent2.this.presenterProvider.get()), AppComponent2.this.newRejectDebtUseCase(), AppComponent2.this.newCancelDemandUseCase(), AppComponent2.this.newGetPaymentResultUseCase());
    }
  }
}
