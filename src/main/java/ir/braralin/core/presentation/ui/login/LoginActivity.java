/*
 * Runs the phone number and code steps of sign-in, passing the text of the two inputs to
 * LoginPresenter and letting the presenter switch panels and button states through the LoginView
 * callbacks. The phone panel appears through showPhoneEntry, whose first call only resets the
 * button and posts LoginActivityRunnable, and the code panel through showPhoneNumber, which calls
 * showCodeInput. viewState lets slide animations play only on a real switch between the two
 * panels, and introShown separates the first showPhoneEntry call from later ones. Several handlers
 * hide the soft keyboard and swallow any exception doing so. animateToNextStep moves the login
 * button and phone view to the constraints of a second layout with a 500 ms bounds transition.
 */
package ir.braralin.core.presentation.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;

import javax.inject.Inject;
import app.payment.SnackbarFactory;
import android.support.design.widget.Snackbar;
import common.R;
import app.payment.BasePresenter;
import app.payment.BaseActivity;
import app.payment.LoginEditorActionListener;
import app.payment.LoginClickListener;
import app.payment.LoginEditorListener;
import app.payment.LoginButtonListener;
import app.payment.SecondaryClickListener;
import app.payment.LoginPresenter;
import app.payment.LoginActivityRunnable;
import common.BoundsTransition;
import common.ConstraintView;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.constraint.ConstraintSet;
import common.LoginView;
import app.payment.ToastUtils;
import app.payment.ThemeHelper;
import common.CodeEditText;
import app.payment.ErrorLogger2;

/**
 * Two-step sign-in: the phone number panel, then the code panel. viewState records which panel is
 * showing. The caller gets RESULT_OK only from showLoginSuccess.
 */
public class LoginActivity extends BaseActivity implements LoginView {

    /**
     * createPresenter hands this injected instance to BaseActivity; every handler reads it back
     * through presenterHolder.presenter and casts it to LoginPresenter.
     */
    @Inject public LoginPresenter presenter;
    @Override protected final BasePresenter createPresenter() {
        return presenter;
    }

    @Override protected final Object createView() { return this; }

    private ProgressBar progressBar;
    private View loginButton;
    private TextView confirmText;
    private ImageView confirmIcon;
    /**
     * Starts at 0, which matches neither DESTINATION constant, so a panel switch made from this
     * state toggles visibility without playing a slide animation.
     */
    private int viewState = 0;
    private TextView resendCodeMessage;
    private EditText phoneInput;
    private View codeView;
    private View phoneView;
    private TextView phoneNumberText;
    CodeEditText codeInput;
    private TextView codeDescription;

    /**
     * The first showPhoneEntry call takes the intro path. Every later call switches panels.
     */
    private boolean introShown = false;

    /**
     * Stores shouldRegisterWallet as a boolean extra under the key ShouldRegisterWallet.
     */
    public static Intent createIntent(Context context, boolean shouldRegisterWallet) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ShouldRegisterWallet", shouldRegisterWallet);
        return intent;
    }

    /**
     * Forwards the editor action id to handlePhoneDone, which on Done submits the code field's
     * text.
     */
    public static boolean delegateCodeDone(LoginActivity instance, final int id) {
        return instance.handlePhoneDone(id);
    }
    /**
     * Forwards the editor action id to handleCodeDone, which on Done submits the phone field's
     * text.
     */
    public static boolean delegatePhoneDone(LoginActivity instance, final int id) {
       return instance.handleCodeDone(id);
    }

    /**
     * On IME_ACTION_DONE sends the code field's text to onCodeEntered, hides the keyboard and
     * returns true to consume the action; any other action id returns false and gets default
     * handling.
     */
    private boolean handlePhoneDone(final int editor) {
        if (editor == EditorInfo.IME_ACTION_DONE) {
            ((LoginPresenter) presenterHolder.presenter).onCodeEntered(codeInput.getText().toString());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                // Any exception here, including one from a null InputMethodManager, is swallowed,
                // so the submission already made still stands.
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;
    }

    /**
     * Same shape as handlePhoneDone, but on Done it sends phoneInput's text to
     * onPhoneNumberEntered.
     */
    private boolean handleCodeDone(final int editor) {
        if (editor == EditorInfo.IME_ACTION_DONE) {
            ((LoginPresenter) presenterHolder.presenter).onPhoneNumberEntered(phoneInput.getText().toString());
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            try {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception ignored) {
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_begin);

        ThemeHelper.applyThemeColor(this, R.color.colorPrimary);

        // Any finish before showLoginSuccess, including back, reports a cancel.
        setResult(RESULT_CANCELED);

        loginButton = findViewById(R.id.login_button_content);
        codeView = findViewById(R.id.login_code_view);
        phoneView = findViewById(R.id.login_phone_view);
        resendCodeMessage = findViewById(R.id.resend_code_message);
        codeInput = findViewById(R.id.login_code_input);
        codeDescription = findViewById(R.id.login_code_description);
        phoneNumberText = findViewById(R.id.login_code_phone_number);
        confirmText = findViewById(R.id.confirm_text);
        progressBar = findViewById(R.id.button_progressbar);
        confirmIcon = findViewById(R.id.confirm_icon);
        phoneInput = findViewById(R.id.login_phone_input);

        loginButton.setOnClickListener(new LoginButtonListener(this));
        phoneNumberText.setOnClickListener(new LoginClickListener(this));
        codeInput.setOnEditorActionListener(new LoginEditorActionListener(this));

        codeInput.addTextChangedListener(new TextWatcher() {
            @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public final void afterTextChanged(Editable s) {
                // Fires only when the length is exactly 4, whether typed or pasted; a fifth
                // character does not submit, deleting from 5 back to 4 submits again, and
                // showCodeInput's setText("") never triggers it.
                if (s.length() == 4) {
                    // a complete 4-digit code is submitted right away
                    ((LoginPresenter) presenterHolder.presenter).onCodeEntered(codeInput.getText().toString());
                    // Uses the base context for the keyboard service, unlike the other handlers,
                    // which ask the activity.
                    InputMethodManager imm = (InputMethodManager) getBaseContext()
                            .getSystemService(
                                    Context.INPUT_METHOD_SERVICE
                            );
                    try {
                        imm.hideSoftInputFromWindow(
                                getWindow().getDecorView().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS
                        );
                    } catch (Exception ex) {
                    }
                }
            }
        });

        phoneInput.setOnEditorActionListener(new LoginEditorListener(this));

        // Alpha 128 out of 255 draws the phone icon at the start of the phone field at about half
        // opacity.
        Drawable icPhone = getResources().getDrawable(R.drawable.ic_action_phone);
        icPhone.setAlpha(128);
        phoneInput.setCompoundDrawablesWithIntrinsicBounds(icPhone, null, null, null);

        // Logs one custom analytics event per onCreate, named with the string getScreenName
        // returns.
        final ErrorLogger2.TransactionEvent transactionEvent = ErrorLogger2.createEvent("resid-core::login");
        Answers.getInstance().logCustom(transactionEvent.customEvent);
    }

    /**
     * When choosePhoneNumber is true the code field is emptied before the panel is shown;
     * showPhoneNumber passes true and showLoginSuccess passes false to keep the entered code.
     */
    private void showCodeInput(String phoneNumberIsNull, boolean choosePhoneNumber) {

        /*
        * clear previous Code text
        * */
        if (choosePhoneNumber) {
            codeInput.setText("");
        }

        phoneNumberText.setText(phoneNumberIsNull);
        codeDescription.setText(R.string.login_code_description);
        // Only a switch from the phone panel (state 1) plays the slide; from state 0 the panels
        // just swap, and when the code panel is already current nothing is hidden or animated.
        if (viewState != DESTINATION_CODE_INPUT) {
            switch (viewState) {
                case DESTINATION_PHONE_NUM_INPUT:
                    codeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_translate_from_right));
                    phoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out_translate_to_left));
                    break;
            }
            phoneView.setVisibility(View.GONE);
            codeView.setVisibility(View.VISIBLE);
        }
        // The button reset undoes any earlier showProgress state whichever path was taken.
        progressBar.setVisibility(View.GONE);
        confirmIcon.setVisibility(View.GONE);
        confirmText.setText(R.string.confirm);
        loginButton.setEnabled(true);
        // Recording the code panel makes a later showPhoneEntry play the slide back.
        viewState = DESTINATION_CODE_INPUT;
    }

    @Override
    public final void showInputError(String message) {
        ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
    }

    @Override
    public final void showRetrofitError(Throwable exception) {
        ToastUtils.showError(this, exception);
    }

    @Override
    public final void showCountdown(String phoneNumberIsNull) {
        // The countdown text is not clickable. showResendAvailable attaches click handling again.
        resendCodeMessage.setOnClickListener(null);
        // The argument is inserted into the until_resending_code format string.
        resendCodeMessage.setText(getString(R.string.until_resending_code, phoneNumberIsNull));
        resendCodeMessage.setVisibility(View.VISIBLE);
    }
    @Override
    public final void showErrorMessage(String value) {
        ToastUtils.showToastText(this, value, Toast.LENGTH_LONG);
        // Reasserts the cancel result before finishing, so the caller sees the same outcome as a
        // back press.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final void showPhoneNumber(String phoneNumberInit) {
        // Entry point from the presenter into the code step; the code field is cleared, and
        // because the watcher needs length 4, clearing it never submits.
        showCodeInput(phoneNumberInit, true);
    }
    @Override
    public final void showLoginSuccess(String phoneNumberRetry) {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(
                        this.INPUT_METHOD_SERVICE
                );
        try {
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
            );
        } catch (Exception ignored) { }
        // showCodeInput also resets the button and spinner, so the lines after it override that
        // state to show the confirm icon.
        showCodeInput(phoneNumberRetry, false);
        progressBar.setVisibility(View.GONE);
        confirmText.setVisibility(View.GONE);
        confirmIcon.setVisibility(View.VISIBLE);
        setResult(RESULT_OK);
        // Finishes right after setting RESULT_OK, with no delay, unlike the timed finish used on
        // the lock screen.
        finish();
    }
    @Override
    public final void showProgress(String stringId) {
        // Stays disabled until showCodeInput or showPhoneEntry re-enable it, which blocks repeat
        // submissions while the presenter is busy.
        loginButton.setEnabled(false);
        confirmText.setText(stringId);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showResendAvailable() {
        // This plain text is replaced by the spannable set below within the same call.
        resendCodeMessage.setText(R.string.resend);
        String prefix = getString(R.string.didnt_receive_code_question);
        String keyword = getString(R.string.resend);
        // For example, a prefix of 10 characters gives a span from index 11 to the end, so only
        // the keyword after the space is styled and reacts to clicks.
        SpannableString spannableString = new SpannableString(prefix + " " + keyword);
        // A click on the span asks the presenter to resend; the keyword is drawn in
        // colorPrimaryDark with no underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public final void onClick(View view) {
                ((LoginPresenter) presenterHolder.presenter).resendCode();
            }

            @Override
            public final void updateDrawState(final TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        };
        // + 1 to count whitespace
        spannableString.setSpan(clickableSpan, prefix.length() + 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        resendCodeMessage.setText(spannableString);
        // The whole-view listener is attached here and removed again by showCountdown.
        resendCodeMessage.setOnClickListener(new SecondaryClickListener(this));
    }

    /**
     * Switches to the phone number input. The first call only resets the button
     * and schedules the intro animation.
     */
    @Override
    public final void showPhoneEntry() {
        if (!introShown) {

            progressBar.setVisibility(View.GONE);
            confirmIcon.setVisibility(View.GONE);
            confirmText.setText(R.string.confirm);
            loginButton.setEnabled(true);

            // Posts LoginActivityRunnable with this activity 500 ms later; viewState stays
            // unchanged on this path.
            new Handler().postDelayed(new LoginActivityRunnable(this), 500);

            // Any later call, even one made before the runnable runs, takes the panel-switch path
            // below.
            introShown = true;

            return;
        }

        // Only a switch from the code panel (state 2) plays the slide back; from state 0 the
        // panels just swap, and an already current phone panel is left as is.
        if (viewState != DESTINATION_PHONE_NUM_INPUT) {
            switch (viewState) {
                case DESTINATION_CODE_INPUT:
                    codeView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out_translate_to_right));
                    phoneView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in_translate_from_left));
                    break;
            }
            codeView.setVisibility(View.GONE);
            phoneView.setVisibility(View.VISIBLE);
        }
        progressBar.setVisibility(View.GONE);
        confirmIcon.setVisibility(View.GONE);
        confirmText.setText(R.string.confirm);
        loginButton.setEnabled(true);
        viewState = DESTINATION_PHONE_NUM_INPUT;
    }

    @Override
    public final void showNetworkError() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(
                        this.INPUT_METHOD_SERVICE
                );
        try {
            imm.hideSoftInputFromWindow(
                    getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
            );
        } catch (Exception ignored) { }

        SnackbarFactory.Builder builder = new SnackbarFactory.Builder((byte) 0);
        // The first child of android.R.id.content is the root view that setContentView placed
        // there.
        builder.view = ((ViewGroup) (findViewById(android.R.id.content)))
                .getChildAt(0);
        builder.messageRes = R.string.network_problem_is_connected;
        builder.duration = -1;
        builder.type = SnackbarFactory.Type.ERROR;
        Snackbar factory = builder.build();

        factory.show();
    }

    @Override
    public void onBackPressed() {
        // A true result from handleBack consumes the press; only false falls through to the
        // default back behaviour, which keeps RESULT_CANCELED.
        if (!((LoginPresenter) presenterHolder.presenter).handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected final String getScreenName() {
        return "resid-core::login";
    }

    /**
     * Submits the code field first, then the phone field, both in one call regardless of which
     * panel is showing.
     */
    public static void submitAllInputs(LoginActivity instance) {
        ((LoginPresenter) instance.presenterHolder.presenter).onCodeEntered(instance.codeInput.getText().toString()); ((LoginPresenter) instance.presenterHolder.presenter).onPhoneNumberEntered(
                instance.phoneInput.getText().toString()
        );
    }

    /**
     * Calls onPhoneNumberClicked on the presenter; the decision of what follows is left to it.
     */
    public static void onLoginButtonClicked(LoginActivity instance) {
        ((LoginPresenter) instance.presenterHolder.presenter).onPhoneNumberClicked();
    }

    /**
     * Skips all view work when the activity is already finishing, since the delayed runnable can
     * arrive after that.
     */
    public static void animateToNextStep(LoginActivity instance) {
        if (!instance.isFinishing()) {
            // Marks the phone panel as current. The next showPhoneEntry then plays no animation,
            // and showCodeInput plays the slide from the phone panel.
            instance.viewState = DESTINATION_PHONE_NUM_INPUT;
            // This single 500 ms transition is shared by both views below.
            Transition chAnTransition = new BoundsTransition();
            chAnTransition.setDuration(500);

            ConstraintView loginBtn = instance
                    .findViewById(
                            R.id.login_button
                    );
            // Inflates activity_login only to read the target constraints of its login_button; the
            // inflated tree is never attached, and a second inflation below does the same for
            // login_phone_view.
            ConstraintView updateLoginBtnShape = (ConstraintView) instance
                    .getLayoutInflater()
                    .inflate(
                            R.layout.activity_login,
                            null
                    )
                    .findViewById(
                            R.id.login_button
                    );
            // Clone copies the child constraints of the inflated button, and applyTo sets them on
            // the live button's children, matched by view id.
            ConstraintSet btnConstraintSet = new ConstraintSet();
            btnConstraintSet.clone(
                    updateLoginBtnShape
            );
            btnConstraintSet.applyTo(loginBtn);
            loginBtn.setConstraintSet(null);
            // Scoped to the button, so only its subtree animates its bounds.
            TransitionManager.beginDelayedTransition((ConstraintView) loginBtn, chAnTransition);
            ConstraintView phoneView = (ConstraintView) instance
                    .findViewById(
                            R.id.login_phone_view
                    );

            ConstraintView updatePhoneViewShape = (ConstraintView) instance
                    .getLayoutInflater()
                    .inflate(
                            R.layout.activity_login,
                            null
                    )
                    .findViewById(
                            R.id.login_phone_view
                    );
            ConstraintSet viewConstraintSet = new ConstraintSet();
            viewConstraintSet.clone(
                    updatePhoneViewShape
            );
            viewConstraintSet.applyTo(phoneView);
            phoneView.setConstraintSet(null);
            TransitionManager.beginDelayedTransition((ConstraintView) phoneView, chAnTransition);
        }
    }

    /**
     * Calls resendCode on the presenter, the same call the resend span makes.
     */
    public static void editPhoneNumber(LoginActivity instance) {
        ((LoginPresenter) instance.presenterHolder.presenter).resendCode();
    }

    // Codes
    private static final int DESTINATION_PHONE_NUM_INPUT = 1;
    /**
     * Value 2 marks the code panel and 1 the phone panel; viewState starts at 0, which matches
     * neither.
     */
    private static final int DESTINATION_CODE_INPUT = 2;

}
