/*
 * Shows a pattern-lock screen and sends each pattern to LockPresenter as a serialized string,
 * either when the pattern view emits an event of type 2 or when the lock button is tapped. The
 * presenter then drives the screen through the LockView callbacks: showProgress disables the
 * button, hideProgress or showPasswordInput re-enable it with different titles, showMismatch marks
 * the pattern wrong, showError finishes the activity, and showSuccess sets RESULT_OK and posts a
 * delayed FinishActivityRunnable. The pattern-event subscription and every mismatch timer go into
 * one CompositeDisposable that onDestroy disposes.
 */
package ir.braralin.core.presentation.ui.lock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.crashlytics.android.answers.Answers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.Completable;
import common.NoOps;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import common.R;
import app.payment.BasePresenter;
import app.payment.BaseActivity;
import app.payment.FinishActivityRunnable;
import app.payment.PatternClearListener;
import app.payment.LockPresenter;
import app.payment.LockView;
import common.PatternSerializer;
import common.PatternEvent;
import common.PatternEventObservable;
import app.payment.UpdateDialog;
import app.payment.ToastUtils;
import app.payment.ThemeHelper;
import app.payment.ErrorLogger2;

public class LockActivity extends BaseActivity implements LockView {

    /**
     * createPresenter hands this injected instance to BaseActivity; the code below reads it back
     * through presenterHolder.presenter and casts it to LockPresenter.
     */
    @Inject public LockPresenter presenter;
    @Override protected final BasePresenter createPresenter() { return presenter; }
    @Override protected final Object createView() { return this; }

    private PatternLockView patternView;
    private ProgressBar progressBar;
    private View confirmIcon;
    private View lockButton;
    private TextView confirmText;
    private TextView titleText;


    /**
     * Created in onCreate, so it is null before then; holds the pattern-event subscription and
     * each mismatch timer so onDestroy cancels them all in one call.
     */
    private CompositeDisposable lifecycleHelper;

    public static Intent createIntent(Context context) {
        return new Intent(context, LockActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedDataIsNull) {
        super.onCreate(savedDataIsNull);
        setContentView(R.layout.activity_lock);

        // Must exist before the subscriptions below, whose doOnSubscribe adds to it.
        lifecycleHelper = new CompositeDisposable();

        ThemeHelper.applyThemeColor(this, R.color.colorPrimary);

        // The result stays canceled, including on back, until showSuccess replaces it with
        // RESULT_OK.
        setResult(RESULT_CANCELED);

        lockButton = findViewById(R.id.lock_button);
        confirmIcon = findViewById(R.id.confirm_icon);
        titleText = findViewById(R.id.lock_title);
        patternView = findViewById(R.id.lock_pattern);
        confirmText = findViewById(R.id.confirm_text);
        progressBar = findViewById(R.id.button_progressbar);

        // A tap submits whatever pattern the view holds at that moment, not only one announced by
        // a completion event.
        lockButton.setOnClickListener(v -> LockActivity.submitPattern(this));

        // Fails fast with a clear message if the layout lacks R.id.lock_pattern, before an
        // observable is built on it.
        PatternLockView view = patternView;
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        Observable<PatternEvent> patternEvents = new PatternEventObservable(view);
        // The four handlers are next, error, complete and subscribe; an error clears the drawn
        // pattern instead of crashing, and completion needs no action.
        patternEvents.doOnSubscribe(lifecycleHelper::add)
                .filter(LockActivity::isPatternComplete)
                .subscribe(
                        (ignore) -> LockActivity.submitPatternCells(
                                this,
                                ignore
                        ),
                        (error) -> LockActivity.resetPatternView(this),
                        NoOps.EMPTY_ACTION,
                        NoOps.emptyConsumer()
                );

        // Logs one custom analytics event per onCreate, named with the same string getScreenName
        // returns.
        final ErrorLogger2.TransactionEvent transactionEvent = ErrorLogger2.createEvent("Resid::LockActivity");
        Answers.getInstance().logCustom(transactionEvent.customEvent);
    }

    @Override
    protected final String getScreenName() {
        return "Resid::LockActivity";
    }

    /**
     * Keeps only events whose type field equals 2; every other event type from the pattern view is
     * dropped before submission.
     */
    public static boolean isPatternComplete(PatternEvent cellList) {
        return cellList.type == 2;
    }

    /**
     * Serves as the error handler of the pattern stream and is also called by hideProgress and
     * showPasswordInput.
     */
    public static void resetPatternView(LockActivity activity) {
        PatternLockView patternView = activity.patternView;
        patternView.clearPattern();
    }

    /**
     * Empty body; used as the mismatch timer's error handler so a timer failure is swallowed.
     */
    public static void ignoreEvent() { }
    /**
     * Serializes the pattern the view currently holds and passes it to the presenter.
     */
    public static void submitPattern(LockActivity activity) {
        ((LockPresenter) activity.presenterHolder.presenter).submitPattern(
            PatternSerializer.serialize(
                activity.patternView.getPattern()
            )
        );
    }

    /**
     * Serializes the pattern carried by the event rather than reading it from the view.
     */
    public static void submitPatternCells(LockActivity activity, PatternEvent value) {
        ((LockPresenter) activity.presenterHolder.presenter).submitPattern(PatternSerializer.serialize(value.getPattern()));
    }

    /**
     * Shows a non-cancelable dialog that explains the wallet key.
     */
    @Override public final void showHint() {

        UpdateDialog.Builder builder = new UpdateDialog.Builder(this);
        builder.params.title = builder.params.context.getText(R.string.wallet_key);
        builder.params.message = builder.params.context.getText(R.string.wallet_key_description);
        builder.params.positiveButtonText = builder.params.context.getText(R.string.resid_approve);
        // The only button just dismisses; since the dialog is not cancelable, that button is the
        // one way to close it.
        builder.params.positiveButtonListener = (dialog, which) -> LockActivity.dismissDialog(dialog);
        builder.params.cancelable = false;
        builder.show();
    }

    public static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * This matches showPasswordInput except for the title. Both wipe the drawn pattern, re-enable the
     * button and hide the spinner.
     */
    @Override public final void hideProgress() {
        resetPatternView(this);
        confirmText.setText(R.string.resid_approve);
        lockButton.setEnabled(true);
        titleText.setText(R.string.enter_pattern);
        progressBar.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);
    }

    @Override public final void showPasswordInput() {
        resetPatternView(this);
        confirmText.setText(R.string.resid_approve);
        lockButton.setEnabled(true);
        titleText.setText(R.string.repeat_pattern);
        progressBar.setVisibility(View.GONE);
        confirmText.setVisibility(View.VISIBLE);
    }

    @Override public final void showProgress(String message) {
        // The button is disabled so the pattern can't be submitted again while the presenter is
        // busy. showPasswordInput or hideProgress re-enable it.
        lockButton.setEnabled(false);
        // The message temporarily replaces the button label; hideProgress and showPasswordInput
        // put R.string.resid_approve back.
        confirmText.setText(message);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("CheckResult")
    public final void showMismatch() {
        // Restores the label that showProgress replaced, while the spinner's visibility is left
        // unchanged.
        confirmText.setText(R.string.resid_approve);
        patternView.setViewMode(PatternLockView.PatternViewMode.WRONG);
        // After 500 ms on the main thread, PatternClearListener runs with the pattern view; the
        // timer sits in lifecycleHelper, so destroying the activity first cancels it, which is why
        // the unused Disposable result is suppressed.
        Completable.timer(
            500, TimeUnit.MILLISECONDS
        ).doOnSubscribe(
            lifecycleHelper::add
        ).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(
            new PatternClearListener(patternView),
            (error) -> LockActivity.ignoreEvent()
        );
    }

    @Override public final void showSuccess() {
        ToastUtils.showToastText(this, getString(R.string.pattern_saved), Toast.LENGTH_LONG);
        progressBar.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);
        confirmIcon.setVisibility(View.VISIBLE);
        // Set before the runnable is posted, so the result is already RESULT_OK whenever that
        // runnable runs.
        setResult(RESULT_OK);
        // The 500 ms delay leaves the toast and the confirm icon visible before
        // FinishActivityRunnable runs with this activity.
        new Handler().postDelayed(new FinishActivityRunnable(this), 500);
    }

    @Override public final void showError(String errMsg) {
        ToastUtils.showToastText(this, errMsg, Toast.LENGTH_LONG);
        // Reasserts the cancel result explicitly before finishing.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // A true result from handleBack consumes the press; only false falls through to the
        // default back behaviour.
        if (!((LockPresenter) presenterHolder.presenter).handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops pattern events and pending timers from touching views of a
        // destroyed activity.
        lifecycleHelper.dispose();
        super.onDestroy();
    }
}
