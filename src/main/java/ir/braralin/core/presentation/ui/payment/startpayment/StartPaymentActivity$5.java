package ir.braralin.core.presentation.ui.payment.startpayment;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

import io.reactivex.Observable;
import app.payment.BasePresenter;
import app.payment.LoginPresenter2;
import app.payment.PatternEncoder;
import app.payment.PatternListener;
import app.payment.PaymentFlowBooleanConsumer;
import app.payment.PaymentFlowErrorHandler;
import app.payment.PaymentFlowResponseConsumer;
import app.payment.ScheduledSingleLoader;
import io.reactivex.ObservableTransformer;

/**
 * Pattern-lock callbacks. Only onComplete does real work: it sends the drawn pattern through the
 * login presenter.
 */
final class StartPaymentActivity$5 implements PatternListener {
    // Rolling counters; some parities deliberately raise an exception.
    private static int lastSlot = 0;
    private static int nextSlot = 1;
    final StartPaymentActivity host;

    StartPaymentActivity$5(StartPaymentActivity activity) {
        this.host = activity;
    }

    @Override
    public void onStarted() {
        int i = 2 % 2;
        int i2 = nextSlot + 56 - 1;
        lastSlot = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> list) {
        int i = 2 % 2;
        int i2 = nextSlot;
        // (a & b) + (a | b) equals a + b, so this is nextSlot + 63.
        int i3 = (i2 & 63) + (i2 | 63);
        lastSlot = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onComplete(List<PatternLockView.Dot> list) {
        int i;
        String pattern;
        int i2 = 2 % 2;
        int i3 = nextSlot + 60 - 1;
        lastSlot = i3 % 128;
        if (i3 % 2 != 0) {
            this.host.hideContent();
            pattern = PatternEncoder.encode(list);
            i = 82 / 0;
        } else {
            this.host.hideContent();
            pattern = PatternEncoder.encode(list);
        }
        StartPaymentActivity startPaymentActivity = this.host;
        BasePresenter presenter = startPaymentActivity.presenterHolder.presenter;
        // The cast requires the presenter to be a LoginPresenter2. Any other type throws
        // ClassCastException here.
        LoginPresenter2 loginPresenter = (LoginPresenter2) presenter;
        int i5 = nextSlot + 51;
        lastSlot = i5 % 128;
        ScheduledSingleLoader loader;
        Observable request;
        if (i5 % 2 != 0) {
            loader = loginPresenter.dispatcher;
            // The loader is kept in a variable because its scheduler is read at 172 for this same
            // request.
            request = loader.load(pattern);
            int i9 = 29 / 0;
        } else {
            loader = loginPresenter.dispatcher;
            request = loader.load(pattern);
        }
        ObservableTransformer scheduler = loader.transformer;
        // The three handlers all wrap the same presenter, so the response, the boolean outcome and
        // any error all report back to it.
        request.compose(scheduler).doOnSubscribe(new PaymentFlowResponseConsumer(loginPresenter)).subscribe(new PaymentFlowBooleanConsumer(loginPresenter), new PaymentFlowErrorHandler(loginPresenter));
        int i6 = nextSlot;
        // ((a | b) << 1) - (a ^ b) equals a + b, so this is nextSlot + 35.
        int i7 = ((i6 | 35) << 1) - (i6 ^ 35);
        lastSlot = i7 % 128;
        if (i7 % 2 != 0) {
            int i8 = 48 / 0;
        }
    }

    @Override
    public void onCleared() {
        int i = 2 % 2;
        int i2 = nextSlot;
        int i3 = ((i2 | 21) << 1) - (i2 ^ 21);
        lastSlot = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }
}
