package app.payment;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import ir.braralin.core.data.network.base.di.NetworkBaseModule;
import ir.braralin.core.data.network.base.di.NetworkModule;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ResidCoreUseCaseProvider;
import ir.braralin.core.presentation.base.di.AppModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import dagger.internal.InstanceFactory;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import retrofit2.Retrofit;

/**
 * The shared test start. App.onCreate stops inside ResidCore.init (AppComponent2 asks
 * ClassResolver for the hidden LockRepository factory), so this rule builds, on the plain test
 * Application, the part of AppComponent2's graph that comes before that point, with the same
 * factories: the local stores and the Retrofit of NetworkBaseModule, whose base URL
 * (system property api_base_url) points at a MockWebServer. Rx runs on the calling thread.
 * Use: {@code @Rule public final TestStart start = new TestStart();}
 */
public final class TestStart extends ExternalResource {
    public MockWebServer server;
    public Context context;
    /** UserApi2 and CardApi: the session token and the saved balance (o.nJ). */
    public PreferenceStore store;
    /** ProfileApi: the device ids and the client id the headers carry. */
    public DeviceInfoStore device;
    public Retrofit retrofit;
    /** The use cases' scheduler providers (AppComponent2's userSessionProvider and networkProvider). */
    public ExecutorProvider io;
    public SchedulerProvider main;
    /**
     * The configuration store. The app's one, PrefsStore, stops in its constructor at a hidden
     * name, so tests keep the configuration here: it starts as AppConfig.EMPTY.
     */
    public final TransactionStore configStore = new TransactionStore() {
        private AppConfig config = AppConfig.EMPTY;

        @Override public Observable<AppConfig> getTransactions() { return Observable.fromCallable(() -> config); }
        @Override public Completable clearTransactions() { return Completable.fromAction(() -> config = AppConfig.EMPTY); }
        @Override public Completable saveTransactions(AppConfig saved) { return Completable.fromAction(() -> config = saved); }
    };

    @Override
    protected void before() throws Throwable {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        io = JsonSerializer.create().get();
        main = ErrorMapper.create().get();
        server = new MockWebServer();
        server.start();
        System.setProperty("api_base_url", server.url("/api/").toString());
        context = RuntimeEnvironment.getApplication();
        NetworkBaseModule module = new NetworkBaseModule();
        Provider<Context> coreModule = AppContextFactory.create(new AppModule(), InstanceFactory.create(context));
        Provider<PreferenceStore> adapterModule = o.nJ.ˏ(coreModule);
        Provider<DeviceInfoStore> databaseModule = StoreProvider.of(coreModule);
        store = adapterModule.get();
        device = databaseModule.get();
        Provider<Interceptor> headers = ServiceFactory.create(module, () -> store, () -> device);
        Provider clients = ApiServiceFactory.create(module, BaseApiFactory.create(module, coreModule), headers, ServiceProvider2.create(module));
        Provider converters = BaseProviderFactory.create(module, BaseModuleFactory.create(module));
        retrofit = (Retrofit) ClientFactory.create(module, BaseUrlFactory.create(module), clients, converters, BaseNetworkProvider.create(module)).get();
    }

    /** WalletApi as ContactRepositoryFactory builds it (its CardStore is not used by PhoneVerifier). */
    public WalletApi wallet() {
        return new PhoneVerifier(configStore, null, new ApiClient(retrofit), store, store);
    }

    /** LockApi as AppComponent2 would wire it past the hidden factory; contacts answer that nobody matches. */
    public LockApi lockApi() {
        CardStore noContacts = (CardStore) Proxy.newProxyInstance(CardStore.class.getClassLoader(), new Class[]{CardStore.class},
                (proxy, m, args) -> m.getName().equals("findCard") ? Observable.just(Contact2.EMPTY) : null);
        return new PhoneValidator(new RemoteLockRepository(new NetworkModule().providePaymentApi(retrofit)), noContacts, configStore);
    }

    /**
     * ResidCore and ResidCoreUseCaseProvider as App's start would leave them. Their constructors
     * build AppComponent2, which stops at the hidden ClassResolver, so this one method allocates
     * both without a constructor and sets, of what the start sets, what the tested jobs read:
     * App.instance (on the test context), the context, the instances, the wallet repository, the
     * analytics tracker, and the configuration and Firebase-registration use cases, each built with
     * its own constructor. A test sets any other use case on the returned provider.
     */
    public ResidCoreUseCaseProvider installCore() throws Exception {
        ResidCore core = withoutConstructor(ResidCore.class);
        ResidCoreUseCaseProvider useCases = withoutConstructor(ResidCoreUseCaseProvider.class);
        ReflectionHelpers.setField(core, "context", context);
        ReflectionHelpers.setStaticField(ResidCore.class, "instance", core);
        ReflectionHelpers.setStaticField(ResidCoreUseCaseProvider.class, "instance", useCases);
        App app = new App();
        ReflectionHelpers.setField(app, "mBase", context);
        ReflectionHelpers.setStaticField(App.class, "instance", app);
        WalletApi wallet = wallet();
        core.accountRepository = wallet;
        useCases.analyticsUtil = new FirebaseTracker(context);
        useCases.getConfigurationUseCase = new ConfigLoader(io, main, configStore, wallet);
        useCases.saveFirebaseRegistrationUseCase = new StringKeyCompletable(io, main, device);
        return useCases;
    }

    /** Inflates a layout in the app's theme and checks that each id names a view of the type given after it. */
    public static View assertViews(int layout, Object... idsAndTypes) {
        View root = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_ResidApp))
                .inflate(layout, null);
        for (int i = 0; i < idsAndTypes.length; i += 2) {
            int id = (Integer) idsAndTypes[i];
            assertTrue(root.getResources().getResourceEntryName(id), ((Class<?>) idsAndTypes[i + 1]).isInstance(root.findViewById(id)));
        }
        return root;
    }

    /** An object whose only constructor stops at a hidden string, allocated without running it. */
    static <T> T withoutConstructor(Class<T> type) throws Exception {
        Field theUnsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Method allocate = unsafe.getClass().getMethod("allocateInstance", Class.class);
        return type.cast(allocate.invoke(unsafe, type));
    }

    @Override
    protected void after() {
        System.clearProperty("api_base_url");
        ReflectionHelpers.setStaticField(ResidCore.class, "instance", null);
        ReflectionHelpers.setStaticField(ResidCoreUseCaseProvider.class, "instance", null);
        ReflectionHelpers.setStaticField(App.class, "instance", null);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        try {
            server.shutdown();
        } catch (java.io.IOException ignored) {
        }
    }
}
