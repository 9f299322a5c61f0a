/*
 * Keeps one process-wide core object that, on its first init with a Context, builds the injection
 * component, injects its wallet API, sets up the use-case provider, SDK and image loader, and
 * starts a configuration refresh. Other code reaches it through static methods that read the
 * stored instance, so init must run before getInstance, trackEvent or the injector accessors give
 * anything useful. trackEvent sends a login event to Adjust only while a flag in shared
 * preferences is unset.
 */
package ir.braralin.core.presentation;

import android.app.Activity;
import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import dagger.android.AndroidInjector;
import app.payment.AppComponent;
import io.reactivex.disposables.CompositeDisposable;
import app.payment.AppComponent2;
import app.payment.EventConsumer;
import app.payment.ImageLoader;
import javax.inject.Inject;
import app.payment.ResidCoreInitAction;
import app.payment.ResidCoreInjector;
import app.payment.ResidCoreResetAction;
import app.payment.SdkInitializer;
import app.payment.WalletApi;

public class ResidCore {

    private static ResidCore instance;

    /**
     * Package-private so ResidCoreUseCaseProvider can read it and reuse the component built here.
     */
    ResidCoreInjector component;
    public final Context context;

    public final CompositeDisposable subscriptions = new CompositeDisposable();

    @Inject
    public WalletApi accountRepository;

    public static void init(Context context) {
        if (instance == null) {
            instance = new ResidCore(context);
        }
    }

    public static ResidCore getInstance() {
        return instance;
    }

    private ResidCore(Context context) {
        this.context = context;

        // Always true here, since the field starts null in a new object, so a fresh component is
        // built.
        if (component == null) {
            component = new AppComponent2.AppComponentBuilder((byte) 0).context(context).build();
        }
        this.component = component;
        this.component.inject(this);

        // Must be set before ResidCoreUseCaseProvider.init, whose constructor calls getInstance
        // and reads component; the assignment in init only happens after this constructor returns.
        instance = this;

        ResidCoreUseCaseProvider.init(context);
        SdkInitializer.init(context);
        ImageLoader.instance = new ImageLoader(context);

        // Refresh the configuration on startup
        ResidCoreUseCaseProvider.getInstance().updateConfigurationUseCase.transform(null)
                .doOnSubscribe(new EventConsumer(subscriptions))
                .subscribe(
                        ResidCoreInitAction.INSTANCE,
                        ResidCoreResetAction.INSTANCE
                );

    }

    /**
     * @return the activity injector
     */
    public static AndroidInjector<Activity> getActivityInjector() {
        return ResidCoreUseCaseProvider.getInstance().activityInjector;
    }

    /**
     * @return use case provider
     */
    public static AppComponent getUseCaseProvider() {
        return ResidCoreUseCaseProvider.getInstance();
    }

    /**
     * Only "login" yields a token, and only while adjust_tracked_login is false. The flag is
     * committed before sending, so a second "login" call finds it true, leaves the token null and
     * returns. It reads instance.context, so init must have run.
     */
    public static void trackEvent(String event) {
        String eventToken = null;
        Context context = instance.context;

        switch (event) {
            case "login":
                if (!context.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE).getBoolean("adjust_tracked_login", false)) {
                    eventToken = "ADJUST_LOGIN_EVENT_TOKEN";
                    context.getSharedPreferences("adjust_preferences", Context.MODE_PRIVATE).edit().putBoolean("adjust_tracked_login", true).commit();
                }
                break;
        }
        if (eventToken == null) {
            return;
        }
        AdjustEvent adjustEvent = new AdjustEvent(eventToken);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Tests if the passed in value is not empty.
     *
     * @param value The value to test.
     * @return <tt>true</tt> if value is not empty.
     */
    public static Boolean isNotEmpty(String value) {
        // Returns false only for a zero-length string; a whitespace-only string counts as not
        // empty.
        return !value.isEmpty();
    }

    public static void onStart() {

    }

    public static void onStop() {

    }
}
