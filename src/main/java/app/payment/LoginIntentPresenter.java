package app.payment;

import android.app.Activity;
import android.content.Intent;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import javax.inject.Inject;

public final class LoginIntentPresenter extends BasePresenter<IntentCallback> {

    private static char[] keyTable = {};
    private static long keyMix = -4447404425855878729L;

    private final PaymentGateway host;
    private final NonEmptyStringLoader model;
    private final VerifyAttemptRequest repository;
    private String extraValue;
    private String secondaryExtra;
    String message;
    Charge payload;
    Intent intent;
    int state;

    @Inject
    LoginIntentPresenter(Activity activity, PaymentGateway gateway, NonEmptyStringLoader loader, VerifyAttemptRequest request) {
        state = 1;
        host = gateway;
        model = loader;
        repository = request;
        Intent activityIntent = activity.getIntent();
        String key = decryptString(0, 12, '\udd38').intern();
        extraValue = activityIntent.getStringExtra(key);
        secondaryExtra = activityIntent.getStringExtra(decryptString(12, 12, '\u0000').intern());
    }

    @Override
    public final void attach(IntentCallback callback) {
        super.attach(callback);
        switch (state) {
            case 1:
                state = 2;
                IntentCallback intentCallback = view == null ? null : view.get();
                intentCallback.onMessage(decryptString(24, 22, '\uadbf').intern());
                model.load(null).compose(model.transformer).compose(new FilterOperator(BooleanPredicate.instance, host.login(false).compose(new FilterOperator(BooleanPredicate.instance, Observable.error(new ApiException(decryptString(56, 28, '\u0000').intern())))))).subscribe(new LoginResultConsumer(this), new LoginFailureConsumer(this));
                break;
            case 2:
                IntentCallback intentCallback1 = view == null ? null : view.get();
                intentCallback1.onMessage(decryptString(24, 22, '\uadbf').intern());
                break;
            case 0xFFFFFFFF:
                IntentCallback intentCallback2 = view == null ? null : view.get();
                intentCallback2.onError(message);
                break;
            case 4:
                IntentCallback intentCallback3 = view == null ? null : view.get();
                intentCallback3.onMessage(decryptString(46, 10, '\u0000').intern());
                break;
            case 3:
                startLoad();
                break;
            case 5:
                IntentCallback intentCallback4 = view == null ? null : view.get();
                intentCallback4.onIntent(payload.amount.longValue(), payload.merchant.slug, intent);
                break;
        }
    }

    final void startLoad() {
        if (extraValue == null || extraValue.isEmpty()) {
            message = decryptString(84, 31, '\u0000').intern();
            state = 0xFFFFFFFF;
            if (isViewAttached()) {
                IntentCallback intentCallback = view == null ? null : view.get();
                intentCallback.onError(message);
            }
            return;
        }
        if (secondaryExtra == null || secondaryExtra.isEmpty()) {
            message = decryptString(115, 31, '\u9dc9').intern();
            state = 0xFFFFFFFF;
            if (isViewAttached()) {
                IntentCallback intentCallback = view == null ? null : view.get();
                intentCallback.onError(message);
            }
            return;
        }
        state = 4;
        VerifyAttemptRequest chargeRepository = this.repository;
        String str = this.secondaryExtra;
        PaymentToken paymentToken = new PaymentToken(str);
        Observable chargeResult = ((Observable) chargeRepository.execute(paymentToken)).compose(chargeRepository.transformer).onErrorResumeNext(new SingleErrorHandler(chargeRepository)).doOnSubscribe(new PaymentResultConsumer(this));
        PaymentGateway paymentGateway = this.host;
        // Reflective call on the gateway; failures surface as their underlying cause
        try {
            Object.class.getMethod(decryptString(146, 8, '\ud74e').intern(), null).invoke(paymentGateway, null);
        } catch (final Throwable t) {
            final Throwable t2 = t.getCause();
            if (t2 != null) {
                throw sneakyThrow(t2);
            }
            throw sneakyThrow(t);
        }
        chargeResult.flatMap(new SessionResultMapper(paymentGateway)).subscribe(new PaymentEventConsumer(this), new LoginFailureConsumer(this));
    }

    static boolean unbox(Boolean value) {
        return value;
    }

    static boolean unboxResult(Boolean value) {
        return value;
    }

    static void onLoginCompleted(LoginIntentPresenter presenter) {
        presenter.state = 3;
        presenter.startLoad();
    }

    static void onRequestFailed(LoginIntentPresenter presenter, Throwable error) {
        if (error instanceof ApiException) {
            presenter.message = error.getMessage();
        } else {
            presenter.message = decryptString(154, 32, '\u0000').intern();
        }
        presenter.state = -1;
        if (presenter.isViewAttached()) {
            IntentCallback intentCallback = presenter.view == null ? null : presenter.view.get();
            intentCallback.onError(presenter.message);
        }
    }

    static void onResponse(LoginIntentPresenter presenter, Disposable handle) {
        presenter.subscriptions.add(handle);
    }

    static void onCharge(LoginIntentPresenter presenter, Charge charge) {
        presenter.payload = charge;
        presenter.intent = new Intent();
        presenter.intent.putExtra(decryptString(186, 5, '\ua3c4').intern(), charge.referenceCode);
        presenter.state = 5;
        if (presenter.isViewAttached()) {
            IntentCallback intentCallback = presenter.view == null ? null : presenter.view.get();
            intentCallback.onIntent(charge.amount.longValue(), charge.merchant.slug, presenter.intent);
        }
    }

    static void onNoResult(LoginIntentPresenter presenter) {
        presenter.message = decryptString(154, 32, '\u0000').intern();
        presenter.state = -1;
        if (presenter.isViewAttached()) {
            IntentCallback intentCallback = presenter.view == null ? null : presenter.view.get();
            intentCallback.onError(presenter.message);
        }
    }

    // Decodes a string from the key table by XOR with the position-scaled mix and the key char
    static String decryptString(int offset, int length, char key) {
        char[] chars = new char[length];
        int i = 0;
        while (i < length) {
            chars[i] = (char)(LoginIntentPresenter.keyTable[offset + i] ^ (i * LoginIntentPresenter.keyMix) ^ key);
            i++;
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
