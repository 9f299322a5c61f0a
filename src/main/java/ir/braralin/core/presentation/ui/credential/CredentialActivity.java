/*
 * Shows the credential screen, where the user either draws an unlock pattern or is asked for a
 * fingerprint; CredentialPresenter chooses which through CredentialView calls. When a pattern is
 * completed, it is turned into a string and passed with the presenter to PatternSubmitConsumer
 * once the presenter's loader emits. A wrong or too-short pattern turns the view to its wrong
 * state for 500 ms on a timer, then resets it and shows a toast. Success ends the screen with
 * RESULT_OK, and static helpers let listener classes act on the activity or its presenter.
 */
package ir.braralin.core.presentation.ui.credential;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.payment.BaseActivity;
import app.payment.BasePresenter;
import app.payment.CredentialActionClickListener;
import app.payment.CredentialPresenter;
import app.payment.CredentialResultConsumer;
import app.payment.CredentialView;
import app.payment.CredentialViewClickListener;
import app.payment.DelegatingResultConsumer;
import app.payment.DialogDismissHandler;
import io.reactivex.internal.functions.Functions;
import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import app.payment.PatternListener;
import app.payment.PatternClearListener;
import app.payment.PatternSubmitConsumer;
import app.payment.PatternUtils;
import io.reactivex.disposables.Disposable;
import app.payment.R;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.payment.ToastUtils;
import app.payment.UpdateDialog;

public class CredentialActivity extends BaseActivity implements CredentialView {
    /**
     * Returned by createPresenter; null until injection has filled it.
     */
    @Inject
    public CredentialPresenter presenter;
    private ImageView fingerprintIcon;
    private TextView fingerprintDescription;
    private View fingerprintLayout;
    private PatternLockView patternLockView;
    private TextView patternText;
    private View patternLayout;
    private Button fingerprintCancel;
    private View rootView;
    /**
     * Holds the listener attached by the latest showPatternEntry, so the next call can detach it.
     * Without this, listeners would pile up and one drawn pattern would be submitted once per
     * call.
     */
    private PatternListener patternListener;

    @Override
    protected final BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    protected final Object createView() {
        return this;
    }


    /**
     * Callers can read the outcome through the activity result, which finishWithSuccess sets to
     * RESULT_OK.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, CredentialActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credential);

        rootView = findViewById(R.id.root_view);

        fingerprintLayout = findViewById(R.id.fingerprint_layout);
        fingerprintIcon = fingerprintLayout.findViewById(R.id.fingerprint_icon);
        fingerprintDescription = fingerprintLayout.findViewById(R.id.fingerprint_description);
        fingerprintCancel = fingerprintLayout.findViewById(R.id.fingerprint_cancel);

        patternLayout = findViewById(R.id.pattern_lock_layout);
        patternText = patternLayout.findViewById(R.id.pattern_text);
        patternLockView = patternLayout.findViewById(R.id.pattern_lock_view);

        // Taps anywhere on the root view go to CredentialViewClickListener and taps on the cancel
        // button go to CredentialActionClickListener, each given this activity.
        rootView.setOnClickListener(new CredentialViewClickListener(this));
        fingerprintCancel.setOnClickListener(new CredentialActionClickListener(this));
    }

    @Override
    protected final String getScreenName() {
        return "Credential";
    }


    @Override
    @SuppressLint("CheckResult")
    public final void showPatternEntry(Boolean isNewPattern) {
        // Switches to pattern mode. isNewPattern must not be null, because it is unboxed below;
        // true picks the new-pattern prompt.
        patternLayout.setVisibility(View.VISIBLE);
        fingerprintLayout.setVisibility(View.GONE);

        if (isNewPattern) {
            patternText.setText(getString(R.string.please_enter_new_pattern));
        } else {
            patternText.setText(getString(R.string.please_enter_pattern));
        }

        // Clears any earlier drawing so the new prompt starts empty.
        patternLockView.clearPattern();

        PatternLockView lockView = patternLockView;
        PatternListener listener =
                new PatternListener() {
                    @Override
                    public final void onStarted() {
                    }

                    @Override
                    public final void onProgress(List<PatternLockView.Dot> list) {
                    }

                    @Override
                    public final void onComplete(List<PatternLockView.Dot> pattern) {
                        // Reads the presenter from presenterHolder when the pattern is finished,
                        // not when the listener was created.
                        CredentialPresenter patternPresenter = (CredentialPresenter) presenterHolder.presenter;
                        String pinData = PatternUtils.toPatternString(pattern);
                        // Runs the loader's single through its transformer and gives the
                        // subscription to DelegatingResultConsumer with the presenter. On success
                        // it hands the result and the pattern string to PatternSubmitConsumer;
                        // errors go to RxJava's global error handler.
                        patternPresenter.presenterLoader.createSingle(null)
                                .compose(patternPresenter.presenterLoader.transformer)
                                .doOnSubscribe(new DelegatingResultConsumer(patternPresenter))
                                .subscribe(new PatternSubmitConsumer(patternPresenter, pinData), Functions.ERROR_CONSUMER);
                    }

                    @Override
                    public final void onCleared() {
                    }
                };
        // Detaches the previous listener first, then remembers and attaches the new one, so only
        // one listener is active at a time.
        lockView.removePatternLockListener(patternListener);
        patternListener = listener;
        lockView.addPatternLockListener(listener);
    }

    @Override
    public final void showFingerprint() {
        patternLayout.setVisibility(View.GONE);
        fingerprintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showDialog(String errorMsg, String title) {
        // Built with setCancelable(false); the approve button is handled by DialogDismissHandler.
        UpdateDialog.Builder builder = new UpdateDialog.Builder(this);

        builder.setMessage(errorMsg)
                .setTitle(title)
                .setPositiveButton(R.string.resid_approve, DialogDismissHandler.INSTANCE)
                .setCancelable(false)
                .show();
    }

    @Override
    @SuppressLint("CheckResult")
    public final void showWrongPattern() {
        // The wrong state stays until the timer, subscribed on the IO scheduler, fires and
        // PatternClearListener resets the view.
        patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);

        // Subscribed on the IO scheduler but observed on the main thread, so PatternClearListener
        // touches the view on the UI thread. CredentialResultConsumer receives the subscription
        // together with this activity.
        Completable resetTimer = Completable.timer(500, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new CredentialResultConsumer(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        PatternLockView lockView = patternLockView;
        resetTimer.subscribe(new PatternClearListener(lockView));

        ToastUtils.showToastText(this, getString(R.string.wrong_pattern), Toast.LENGTH_SHORT);
    }

    @Override
    public final void showWrongFingerprint() {
        // Plays the wrong_field_huge animation on the fingerprint icon.
        fingerprintIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.wrong_field_huge));

        ToastUtils.showToastText(this, getString(R.string.wrong_fingerprint), Toast.LENGTH_SHORT);
    }

    @Override
    public final void showRepeatPattern() {
        // Keeps the current listener attached, so the repeated pattern also goes to the presenter;
        // only the drawing and the prompt change.
        patternLockView.clearPattern();

        String repeatText = getString(R.string.repeat_pattern);

        patternText.setText(repeatText);
    }

    @Override
    public final void showPinLengthError() {
        patternLockView.setViewMode(PatternLockView.PatternViewMode.WRONG);

        // Uses the same 500 ms wrong-state reset as showWrongPattern.
        Completable resetTimer = Completable.timer(500, TimeUnit.MILLISECONDS)
                .doOnSubscribe(new CredentialResultConsumer(this))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        PatternLockView lockView = patternLockView;
        resetTimer.subscribe(new PatternClearListener(lockView));

        // Fills the string's placeholder with "3", the minimum count shown to the user.
        String message = getString(R.string.please_enter_at_least_pins, "3");
        ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public final void finishWithSuccess() {
        // RESULT_OK is set before finish so the caller receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void goBack() {
        onBackPressed();
    }

    public static void goBackFrom(CredentialActivity credentialActivity) {
        credentialActivity.onBackPressed();
    }

    /**
     * Casts the holder's presenter to CredentialPresenter and calls cancel on it.
     */
    public static void cancelPresenter(CredentialActivity credentialActivity) {
        ((CredentialPresenter) credentialActivity.presenterHolder.presenter).cancel();
    }

    public static void dismissDialog(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

    /**
     * Adds the subscription to the activity's disposables container.
     */
    public static void registerListener(CredentialActivity credentialActivity, Disposable paymentResponse) {
        credentialActivity.disposables.add(paymentResponse);
    }
}
