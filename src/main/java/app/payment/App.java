/*
 * Sets up the whole process at start: crash reporting, Firebase analytics, the ResidCore library
 * and Adjust attribution, in that order. It then copies the account state, a flag, the network
 * type, the operator name and, when permission allows, a device id into Crashlytics, Adjust and
 * Firebase under keys built by decodeString. It also starts a client-id request, whose failures
 * are logged to Answers and an analytics sink, and swaps the default sans-serif and serif
 * typefaces for a bundled font. Finally it sets two system properties, fills Config.keys and
 * installs process-wide uncaught-exception and RxJava error handlers. The static instance,
 * assigned in onCreate, backs getAppContext and isSupported, so neither may be called before
 * onCreate runs.
 */
package app.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.braralin.core.presentation.ResidCore;

import java.lang.reflect.Field;
import java.util.Locale;
import io.reactivex.plugins.RxJavaPlugins;

@SuppressLint("CheckResult")
public class App extends android.app.Application {

    /**
     * Assigned at the start of onCreate; the static accessors dereference it without a null check,
     * so using them earlier throws NullPointerException.
     */
    private static App instance;

    /**
     * Obtained in onCreate and used there for every setUserProperty call.
     */
    FirebaseAnalytics analytics;

    /**
     * Builds a string of length chars from keyChars starting at index start. Each char is
     * keyChars[start+i] XOR (xorKey*i) XOR seed, cut to 16 bits by the cast. At i = 0 the product
     * is zero, so the first char is just keyChars[start] ^ seed. start+length must stay inside
     * keyChars or an ArrayIndexOutOfBoundsException is thrown.
     */
    static String decodeString(char seed, int start, int length) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR, so this is keyChars ^ (xorKey*i) ^ seed,
            // computed as long and then truncated to char.
            decoded[i] = (char) (keyChars[start + i] ^ xorKey * (long)i ^ (long) seed);
        }
        return new String(decoded);
    }

    /**
     * Forwards each activity's resume and pause to Adjust so its session timing follows foreground
     * state; the other callbacks do nothing.
     */
    final static class LifecycleTracker implements ActivityLifecycleCallbacks {
        private LifecycleTracker() {}

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            // do nothing
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public final void onActivityStopped(Activity activity) {
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // do nothing
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // do nothing
        }
    }

    /**
     * Maps an event name to an Adjust event token with a hashCode switch plus equals check, the
     * same as a string switch. An unknown name leaves token null and nothing is sent; a null event
     * throws NullPointerException.
     */
    public static void trackEvent(String event) {
        String token = null;
        // string switch on the decoded event names
        switch (event.hashCode()) {
            case 2088263773:
                // The equals check rejects strings that merely share the hash value.
                if (event.equals(decodeString('\u5277', 167, 7).intern())) {
                    token = decodeString('\0', 185, 6).intern();
                }
                break;
            case 399131848:
                if (event.equals(decodeString('\u2340', 174, 11).intern())) {
                    token = decodeString('\uae8a', 191, 6).intern();
                }
                break;
        }
        if (token != null) {
            Adjust.trackEvent(
                    new AdjustEvent(token)
            );
        }
    }

    /**
     * Resolves a class through ClassResolver and calls its static Context-taking method by
     * reflection, returning the Boolean result; a null result would throw on unboxing.
     */
    public static boolean isSupported() {
        Context context = instance.getApplicationContext();
        boolean result;
        try {
            result = (Boolean) ((Class) ClassResolver.resolve('\0', 4, 0))
                    .getMethod("", Context.class)
                    .invoke(null, context);
        } catch (Throwable throwable) {
            // Reflection wraps a failure inside the invoked method in InvocationTargetException,
            // so its cause is unwrapped and rethrown; any other throwable is rethrown as is.
            Throwable cause = throwable.getCause();
            if (cause != null) throw sneakyThrow(cause);
            throw sneakyThrow(throwable);
        }
        return result;
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write "throw sneakyThrow(x)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig config = AppConfig.EMPTY;
        // Set before any other setup so static helpers work during the steps below.
        App.instance = this;

        CrashlyticsCore core = new CrashlyticsCore.Builder()
                .disabled(false)
                .build();
        // Crash reporting is installed before the other SDKs, so failures during their setup are
        // reported.
        CrashReporting.install(this, new Crashlytics.Builder().core(core).build());

        analytics = FirebaseAnalytics.getInstance(this);

        // Must run before the ResidCore.getInstance calls further down.
        ResidCore.init(this);

        // The Adjust app token and environment are decoded with seed, start and length computed
        // from resource strings, the package name and targetSdkVersion, so changing any of those
        // resources, the package name or the target SDK changes the decoded values.
        String adjApp = decodeString(
                (char) (getResources().getString(R.string.aa).substring(3, 4).length() - 1),
                getApplicationInfo().targetSdkVersion + 35,
                getApplicationInfo().targetSdkVersion - 14
        ).intern();
        String adjToken = decodeString(

                (char) (getApplicationInfo().targetSdkVersion - 26),
                getResources().getString(R.string.aj).substring(4, 5).codePointAt(0) + 41,
                getResources().getString(R.string.ae).substring(3, 4).codePointAt(0) - 22
        ).intern();

        AdjustConfig adjustConfig = new AdjustConfig(
                this,
                adjApp,
                adjToken
        );
        adjustConfig.setLogLevel(LogLevel.SUPRESS);
        adjustConfig.setOnAttributionChangedListener(new AttributionListener(this));
        // Lets Adjust send queued packages while the app is in the background.
        adjustConfig.setSendInBackground(true);
        // Adjust is configured before the lifecycle tracker is registered, so the first onResume
        // reaches a started SDK.
        Adjust.onCreate(adjustConfig);
        registerActivityLifecycleCallbacks(new LifecycleTracker());

        // The advertising id arrives asynchronously through GoogleAdIdListener.
        Adjust.getGoogleAdId(this, new GoogleAdIdListener(this));

        // Saves the Android id through the core use case; its success goes to SuccessListener and
        // its errors to ErrorHandlers.INSTANCE.
        ResidCore
                .getInstance()
                .getUseCaseProvider()
                .getSaveAndroidIdUseCase()
                .transform(null)
                .subscribe(new SuccessListener(this), ErrorHandlers.INSTANCE);

        // blockingFirst blocks the main thread until the token stream emits and throws if it
        // completes empty; this subscription is repeated for each of the three services, and the
        // parser maps the token to a Boolean.
        Crashlytics.setBool(decodeString(

                (char) ("USSD".substring(0, 4).codePointAt(1) - 83),
                getPackageName().codePointAt(5) - 32,
                getResources().getString(R.string.am).substring(3, 4).codePointAt(0) - 23
        ).intern(),

                (Boolean) ResidCore.getInstance()
                    .accountRepository.getToken()
                    .map(ResidCoreParser.INSTANCE)
                    .blockingFirst());

        // Adjust session parameters take strings, so the same Boolean is sent as "true" or
        // "false".
        Adjust.addSessionCallbackParameter(decodeString(
                (char) (getResources().getString(R.string.an).substring(3, 4).codePointAt(0) - 32),
                getResources().getString(R.string.ap).substring(16, 17).length() + 82,
                getResources().getString(R.string.aj).substring(4, 5).length() + 8
        ).intern(),

                String.valueOf(
                        ((Boolean) ResidCore.getInstance()
                            .accountRepository.getToken()
                            .map(ResidCoreParser.INSTANCE)
                            .blockingFirst()).booleanValue()));

        analytics.setUserProperty(decodeString(
                (char) (getApplicationInfo().targetSdkVersion - 26),

                getApplicationInfo().targetSdkVersion + 57,
                getResources().getString(R.string.af).substring(8, 9).codePointAt(0) - 23
        ).intern(),

        String.valueOf(
                ((Boolean) ResidCore.getInstance()
                        .accountRepository.getToken()
                        .map(ResidCoreParser.INSTANCE)
                        .blockingFirst()).booleanValue()));

        // The same flag value is sent to all three services, as a bool to Crashlytics and as text
        // to the others.
        Crashlytics.setBool(decodeString(
                (char) (getResources().getString(R.string.au).substring(4, 5).codePointAt(0) - 32),
                getResources().getString(R.string.ae).substring(3, 4).codePointAt(0) + 60,
                getResources().getString(2131689618).substring(4, 5).codePointAt(0) - 23
        ).intern(),

        AppFlags.enabled);

        Adjust.addSessionCallbackParameter(decodeString(
                (char) (getPackageName().length() - 8),
                getApplicationInfo().targetSdkVersion + 66,
                getResources().getString(R.string.as).substring(5, 6).codePointAt(0) - 23
        ).intern(),
        String.valueOf(AppFlags.enabled));

        analytics.setUserProperty(decodeString(
                (char) (getResources().getString(R.string.ct).substring(30, 31).length() - 1),
                getResources().getString(R.string.ag).substring(0, 1).length() + 91,

                getPackageName().codePointAt(4) - 92
        ).intern(),
        String.valueOf(AppFlags.enabled));

        // The network type is read once per service rather than cached.
        Crashlytics.setString(decodeString(
                (char) (getPackageName().length() - 8),
                getResources().getString(R.string.cc).substring(0, 1).codePointAt(0) + 61,

                getResources().getString(R.string.ao).substring(7, 8).codePointAt(0) - 24
        ).intern(), NetworkUtils.getNetworkType(this));


        Adjust.addSessionCallbackParameter(decodeString(
                (char) (getResources().getString(2131689525).substring(6, 7).length() - 1),
                getPackageName().codePointAt(5) - 14,
                getResources().getString(R.string.cb).substring(23, 24).length() + 7
        ).intern(), NetworkUtils.getNetworkType(this));

        analytics.setUserProperty(decodeString(
                (char) (getResources().getString(R.string.ai).substring(8, 9).codePointAt(0) - 32),
                getPackageName().codePointAt(1) - 13,
                getResources().getString(R.string.al).substring(4, 5).length() + 7
        ).intern(), NetworkUtils.getNetworkType(this));

        // Operator name follows the same pattern as the network type.
        Crashlytics.setString(decodeString(
                (char) (getPackageName().codePointAt(1) - 114),
                getResources().getString(2131689613).substring(23, 24).codePointAt(0) + 77,
                getResources().getString(R.string.ck).substring(17, 18).codePointAt(0) - 20
        ).intern(), NetworkUtils.getOperatorName(this));

        Adjust.addSessionCallbackParameter(decodeString(
                (char) (getResources().getString(R.string.am).substring(3, 4).codePointAt(0) - 32),

                getResources().getString(2131689613).substring(23, 24).codePointAt(0) + 77,
                getApplicationInfo().targetSdkVersion - 14
        ).intern(), NetworkUtils.getOperatorName(this));

        analytics.setUserProperty(decodeString(
                (char) (getResources().getString(R.string.ae).substring(3, 4).codePointAt(0) - 32),
                getApplicationInfo().targetSdkVersion + 83,
                getApplicationInfo().targetSdkVersion - 14
        ).intern(), NetworkUtils.getOperatorName(this));

        // Any exception while building the permission name or reading the device id skips all
        // three device-id entries together.
        try {
            String permission = decodeString(
                    (char) (getResources().getString(R.string.ae).substring(3, 4).codePointAt(0) + 45411),
                    getResources().getString(R.string.ak).substring(47, 48).codePointAt(0) + 89,
                    getPackageName().codePointAt(1) - 79
            ).intern();
            // Below API 23 permissions are granted at install time, so the runtime check only runs
            // on newer systems.
            if (
                    Build.VERSION.SDK_INT <= 22
                    || ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            ) {

                Crashlytics.setString(decodeString(
                        (char) (getPackageName().codePointAt(3) + 26677),
                        getPackageName().codePointAt(3) + 42,
                        getApplicationInfo().targetSdkVersion - 15
                ).intern(),
                DeviceDetails.readDeviceId(this));

                Adjust.addSessionCallbackParameter(decodeString(
                        (char) (getApplicationInfo().targetSdkVersion + 26765),
                        getResources().getString(R.string.cc).substring(0, 1).length() + 155,

                        getResources().getString(R.string.ap).substring(16, 17).codePointAt(0) - 21
                ).intern(),
                DeviceDetails.readDeviceId(this));

                analytics.setUserProperty(decodeString(
                        (char) (getPackageName().codePointAt(6) + 26686),

                        getResources().getString(R.string.ab).substring(4, 5).length() + 155,
                        getResources().getString(R.string.bi).substring(17, 18).length() + 10
                ).intern(),
                DeviceDetails.readDeviceId(this));
            }
        } catch (Exception ignored) {
            // the device id is skipped when it cannot be read
        }

        // The getInstance result is discarded; the provider comes from the static
        // getUseCaseProvider.
        ResidCore.getInstance();
        UseCaseProvider provider = ResidCore.getUseCaseProvider();
        SingleBaseRequest<String, Object> startupUseCase = provider.getClientIdUseCase();
        // The request's own transformer is composed onto the Single before subscribing.
        startupUseCase.createSingle(null)
                .compose(startupUseCase.transformer)
                .subscribe(new StartupResultListener(this), error -> {
                    // Only Exception subclasses are reported; Errors and other throwables are
                    // ignored here.
                    if (error instanceof Exception) {
                        AnswersLogger.Event failureEvent = AnswersLogger.event(decodeString('\ue0e4', 260, 10).intern());
                        String message = ((Exception) error).getMessage();
                        // String.valueOf turns a null message into the text "null" instead of
                        // failing.
                        failureEvent.customEvent.putCustomAttribute("successful", "failure: ".concat(String.valueOf(message)));
                        Answers.getInstance().logCustom(failureEvent.customEvent);
                        ResidCore.getInstance();
                        AnalyticsEvent trackedEvent = ResidCore.getUseCaseProvider()
                                .getAnalyticsUtil()
                                .createBundle(decodeString('\u6091', 270, 12).intern());
                        // The analytics bundle carries a false success flag and the error itself
                        // as the reason.
                        trackedEvent.bundle.putBoolean("success", false);
                        trackedEvent.bundle.putSerializable("reason", error);
                        trackedEvent.sink.launch(trackedEvent);

                    }
                });

        AssetManager manager = getAssets();
        new Locale(decodeString(
                (char) (getPackageName().codePointAt(0) - 105),
                getResources().getString(R.string.ae).substring(3, 4).length() - 1,
                getResources().getString(R.string.ah).substring(10, 11).codePointAt(0) - 30
        ).intern());

        try {
            // Reflection replaces the static SANS_SERIF and SERIF typefaces, so views using those
            // default families draw with the bundled font. A missing asset or field is passed to
            // ErrorConsumer and the system fonts remain.
            Typeface tf = Typeface.createFromAsset(manager, "font/iran-sans-light.ttf");
            Field f = Typeface.class.getDeclaredField("SANS_SERIF");
            f.setAccessible(true);
            f.set(null, tf);

            Typeface tf2 = Typeface.createFromAsset(manager, "font/iran-sans-light.ttf");
            Field f2 = Typeface.class.getDeclaredField("SERIF");
            f2.setAccessible(true);
            f2.set(null, tf2);
        } catch (Exception e) {
            ErrorConsumer.handle(e);
        }

        // Both the property name and its value are decoded from keyChars.
        System.setProperty(decodeString(
                (char) (getPackageName().codePointAt(5) + 57682),
                getResources().getString(R.string.aa).substring(3, 4).codePointAt(0) - 30,
                getApplicationInfo().targetSdkVersion - 12
                ).intern(),

                decodeString(
                (char) (getPackageName().length() + 38764),
                getPackageName().codePointAt(1) - 98,
                getPackageName().length() - 3
                ).intern()
        );


        // The value is the path of an app-private directory; getDir with mode 0 (MODE_PRIVATE)
        // creates it if absent.
        System.setProperty(decodeString(
                (char) (getPackageName().codePointAt(4) - 101),
                getApplicationInfo().targetSdkVersion - 5,
                getApplicationInfo().targetSdkVersion - 12
                ).intern(),

                getDir(decodeString(
                (char) (getPackageName().codePointAt(7) - 100),
                getResources().getString(2131689520).substring(6, 9).codePointAt(1) - 2,
                getResources().getString(R.string.al).substring(4, 5).length() + 4
                        ).intern(),

                        0).getPath()
        );


        // Replaces Config.keys with two decoded strings.
        Config.keys = new String[] {
                decodeString(
                        (char) (getResources().getString(R.string.ct).substring(30, 31).length() + 25218),
                        getApplicationInfo().targetSdkVersion + 14,
                        getResources().getString(R.string.bl).substring(7, 8).length() + 7).intern(),
                decodeString(
                        (char) (getResources().getString(R.string.am).substring(3, 4).length() + 25296),
                        getApplicationInfo().targetSdkVersion + 22,
                        getApplicationInfo().targetSdkVersion - 13).intern()
        };


        StartupTasks.run();

        // add global exception handler
        Thread.UncaughtExceptionHandler originalExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.UncaughtExceptionHandler exceptionHandler =
                new ExceptionHandler(originalExceptionHandler);
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);

        Plugins plugin = new Plugins(this);
        // Errors RxJava 2 cannot deliver to a subscriber go to this handler instead of the default
        // behaviour of reporting them to the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(plugin);
    }

    @Override
    public void onTerminate() {
        // Disposes the core's shared subscriptions unless they are already disposed; Android calls
        // onTerminate only in emulated processes.
        if (ResidCore.getInstance() != null) {
            ResidCore core = ResidCore.getInstance();
            if (!core.subscriptions.isDisposed()) core.subscriptions.dispose();
        }
        super.onTerminate();
    }

    /**
     * Same precondition as isSupported: onCreate must already have set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Key material read only by decodeString.
     */
    private static long xorKey = -7524970251995904967L;
    private static char[] keyChars = {};


    /**
     * The step methods set one counter from the other modulo 128. Adding an odd step to an even
     * non-negative value gives an odd one, and 128 is even, so parity holds: evenCounter 0 gives
     * oddCounter 111, and then stepEvenCounterBy27 gives (111+27)%128 = 10.
     */
    private static int evenCounter = 0;

    private static int oddCounter = 1;

    // Counter steps; each keeps evenCounter even and oddCounter odd.
    static final void stepOddCounterBy111() throws Exception {
        oddCounter = (evenCounter + 111) % 128;
    }

    static final void stepOddCounterBy73() throws Exception {
        oddCounter = (evenCounter + 73) % 128;
    }

    static final void stepOddCounterBy11() throws Exception {
        oddCounter = (evenCounter + 11) % 128;
    }

    static final void stepOddCounterBy101() throws Exception {
        oddCounter = (evenCounter + 101) % 128;
    }

    static final void stepEvenCounterBy27() throws Exception {
        evenCounter = (oddCounter + 27) % 128;
    }

    static final void stepEvenCounterBy13() throws Exception {
        evenCounter = (oddCounter + 13) % 128;
    }

    static final void stepOddCounterBy77() throws Exception {
        oddCounter = (evenCounter + 77) % 128;
    }

    /**
     * Updates oddCounter from evenCounter+117 (odd while evenCounter is even) and returns the
     * private preferences file whose name is decoded with seed 0x2231 at 197, length 24.
     */
    public static SharedPreferences getPrefs(Context context) {
        int i = evenCounter + 117;
        oddCounter = i % 128;
        if (i % 2 == 0) {}
        return context.getSharedPreferences(decodeString('\u2231', 197, 24).intern(), Context.MODE_PRIVATE);
    }

    /**
     * Returns true as soon as key starts with any of the three decoded prefixes, tested in order;
     * a null key throws NullPointerException.
     */
    public static boolean isAllowedPrefix(String key) {
        if (key.startsWith(decodeString('\u6e20', 221, 8).intern())) return true;
        if (key.startsWith(decodeString('\ue26d', 229, 15).intern())) return true;
        if (key.startsWith(decodeString('\0', 244, 16).intern())) return true;
        return false;
    }

    /**
     * With evenCounter even, i is odd: evenCounter 10 gives i = 27, so case 1 runs and clears the
     * same file getPrefs returns. apply() writes the change asynchronously.
     */
    public static void clearPrefs(Context context) {
        int i = evenCounter + 17;
        oddCounter = i % 128;
        switch (i % 2 == 0 ? 0 : 1) {
            case 1:
                context.getSharedPreferences(decodeString('\u2231', 197, 24).intern(), Context.MODE_PRIVATE).edit().clear().apply();
                break;
            default:
                context.getSharedPreferences(decodeString('\u2231', 11644, 71).intern(), Context.MODE_WORLD_READABLE).edit().clear().apply();
                break;
        }
    }
}
