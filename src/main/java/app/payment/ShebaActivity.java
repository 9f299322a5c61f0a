package app.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.core.presentation.ui.credential.CredentialActivity;
import ir.braralin.net.ResidNetworkException;
import ir.braralin.net.model.UserInfoGson;

import java.lang.ref.WeakReference;

/**
 * Screen for entering a Sheba number and viewing the stored one. It switches between input,
 * loading and result states by setting view visibility. isSelected decides the lock icon and
 * whether the toggle button shows in the input state.
 */
public class ShebaActivity extends FirstLaunchActivity implements BaseActivity.AuthListener {
    private TextView nameView;
    private TextView accountNumberView;
    private TextView cardNumberView;
    private TextView birthDateView;
    private TextView birthDateLabel;
    TextView shebaView;
    private Button submitButton;
    private ProgressBar progressBar;
    EditText shebaInput;
    private TextView inputHint;
    ImageButton toggleButton;
    boolean isSelected = false;
    private UserInfoGson userInfo;

    /**
     * Input state: the entry field and hint are shown and the stored Sheba is hidden. shebaView
     * becomes INVISIBLE rather than GONE, so it keeps its layout space. When animated, only views
     * whose visibility actually changes get a fade, so repeated calls replay nothing.
     */
    final void showInputState(boolean animated) {
        if (animated) {
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                progressBar.setVisibility(View.GONE);
            }
            if (submitButton.getVisibility() != View.VISIBLE) {
                submitButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                submitButton.setVisibility(View.VISIBLE);
            }
            if (shebaView.getVisibility() != View.INVISIBLE) {
                shebaView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                shebaView.setVisibility(View.INVISIBLE);
            }
            if (shebaInput.getVisibility() != View.VISIBLE) {
                shebaInput.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                shebaInput.setVisibility(View.VISIBLE);
            }
            if (inputHint.getVisibility() != View.VISIBLE) {
                inputHint.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                inputHint.setVisibility(View.VISIBLE);
            }
            // The toggle button appears here only while isSelected is true. The result state
            // always shows it.
            if (isSelected) {
                if (toggleButton.getVisibility() != View.VISIBLE) {
                    toggleButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                    toggleButton.setVisibility(View.VISIBLE);
                }
            } else {
                if (toggleButton.getVisibility() != View.GONE) {
                    toggleButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                    toggleButton.setVisibility(View.GONE);
                }
            }
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
            shebaView.setVisibility(View.INVISIBLE);
            shebaInput.setVisibility(View.VISIBLE);
            inputHint.setVisibility(View.VISIBLE);
            if (isSelected) {
                toggleButton.setVisibility(View.VISIBLE);
            } else {
                toggleButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Result state, the mirror of the input state: the stored Sheba is shown, and the entry field,
     * hint and submit button are GONE.
     */
    final void showResultState(boolean animated) {
        if (animated) {
            if (progressBar.getVisibility() != View.GONE) {
                progressBar.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                progressBar.setVisibility(View.GONE);
            }
            if (submitButton.getVisibility() != View.GONE) {
                submitButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                submitButton.setVisibility(View.GONE);
            }
            if (shebaView.getVisibility() != View.VISIBLE) {
                shebaView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                shebaView.setVisibility(View.VISIBLE);
            }
            if (shebaInput.getVisibility() != View.GONE) {
                shebaInput.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                shebaInput.setVisibility(View.GONE);
            }
            if (inputHint.getVisibility() != View.GONE) {
                inputHint.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
                inputHint.setVisibility(View.GONE);
            }
            if (toggleButton.getVisibility() != View.VISIBLE) {
                toggleButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
                toggleButton.setVisibility(View.VISIBLE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            submitButton.setVisibility(View.GONE);
            shebaView.setVisibility(View.VISIBLE);
            shebaInput.setVisibility(View.GONE);
            inputHint.setVisibility(View.GONE);
            toggleButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sheba2);
        ThemeHelper.applyTheme(this, R.color.colorPrimaryDark);
        nameView = (TextView) findViewById(R.id.nameView);
        shebaView = (TextView) findViewById(R.id.shebaView);
        submitButton = (Button) findViewById(R.id.submitButton);
        birthDateView = (TextView) findViewById(R.id.birthDateView);
        shebaInput = (EditText) findViewById(R.id.shebaInput);
        inputHint = (TextView) findViewById(R.id.inputHint);
        accountNumberView = (TextView) findViewById(R.id.accountNumberView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toggleButton = (ImageButton) findViewById(R.id.toggleButton);
        cardNumberView = (TextView) findViewById(R.id.cardNumberView);
        birthDateLabel = (TextView) findViewById(R.id.birthDateLabel);
        toggleButton.setOnClickListener(new MaskToggleClickListener(this));
        userInfo = getIntent().getParcelableExtra("UserInfo");
        // Set before the security check so the AuthListener callbacks (onAccepted,
        // onRejected) reach this activity.
        listener = this;
        if (isSecurityOk())
            showNextScreen();
    }

    @Override
    public final void onRejected() {
        finish();
    }

    @Override
    public final void onAccepted() {
        populateUserInfo();
    }

    /**
     * Expects userInfo to be non-null. Whether it has financial data picks the starting state,
     * without animation.
     */
    private void populateUserInfo() {

        nameView.setText(StringUtils.join(" ", userInfo.getFirstName(), userInfo.getLastName()));
        accountNumberView.setText(DigitConverter.toPersianDigits(userInfo.getPhoneNumber()));
        cardNumberView.setText(DigitConverter.toPersianDigits(userInfo.getNationalNo()));
        if (userInfo.hasBirthDate()) {
            birthDateView.setText(DigitConverter.toPersianDigits(formatBirthDate()));
        } else {
            birthDateView.setVisibility(View.GONE);
            birthDateLabel.setVisibility(View.GONE);
        }

        if (isSelected) {
            toggleButton.setImageResource(R.mipmap.ic_unlock);
        } else {
            toggleButton.setImageResource(R.mipmap.ic_lock);
        }

        if (userInfo.isFinancialComplete()) {
            shebaView.setText(userInfo.getSheba());
            showResultState(false);
        } else {
            showInputState(false);
        }
    }

    /**
     * Inserts slashes after the 4th and 6th characters, so an 8-character "YYYYMMDD" becomes
     * "YYYY/MM/DD". With exactly 6 characters the day part is empty and the result ends in "/".
     * Shorter strings are returned unchanged.
     */
    private String formatBirthDate() {
        String ymd = userInfo.getBirthDate();
        if (ymd.length() >= 6)
            return ymd.substring(0, 4) + "/" + ymd.substring(4, 6) + "/" + ymd.substring(6);
        else
            return ymd;
    }

    public void onSubmitClick(View view) {
        // The field holds only what follows the "IR" prefix. Persian digits are converted first so
        // the value can be compared with the stored one.
        String sheba = "IR" + DigitConverter.toEnglishDigits(shebaInput.getText().toString());
        // Resubmitting the stored number skips validation and upload and just returns to the
        // result view. An empty stored value never matches.
        if (!TextUtils.isEmpty(userInfo.getSheba()) && sheba.equals(userInfo.getSheba())) {
            isSelected = false;
            populateUserInfo();
            showResultState(true);
        } else if (validateShebaInput()) {
            Intent intent = CredentialActivity.createIntent(this);
            // Request code 43 must match the check in onActivityResult. The upload starts only
            // after the credential screen returns RESULT_OK.
            startActivityForResult(intent, 43);
        }
    }

    /**
     * Requires exactly 24 characters in the field, without the "IR" prefix. An empty field and a
     * wrong length show different messages. Both shake the hint and the field.
     */
    private boolean validateShebaInput() {
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.view_shake);
        if (!(shebaInput.getText().toString() != null && shebaInput.getText().toString().length() == 24)) {
            if (shebaInput.getText().toString().isEmpty()) {
                ToastUtils.showToastText(this, "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647\u200c\u06cc \u0634\u0628\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.showToastText(this, "\u0644\u0637\u0641\u0627 \u0634\u0645\u0627\u0631\u0647\u200c\u06cc \u0634\u0628\u0627\u06cc \u062e\u0648\u062f \u0631\u0627 \u0628\u0647\u200c\u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", Toast.LENGTH_SHORT);
            }
            inputHint.startAnimation(shake);
            shebaInput.startAnimation(shake);
            return false;
        }
        return true;
    }

    public void onCloseClick(View view) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 43 && resultCode == RESULT_OK) {
            // The field is re-read here, so the uploaded value is whatever it holds when the
            // credential screen returns.
            String sheba = "IR" + DigitConverter.toEnglishDigits(shebaInput.getText().toString());
            ResidAuthenticationApi.uploadSheba(
                    getApplicationContext(),
                    sheba,
                    new UserInfoCallback(this));
            // The event is also tracked in onSuccess, with an extra page value.
            App.trackEvent("enter_sheba");
            ResidCore.getInstance();
            AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("enter_sheba");
            event.sink.launch(event);
        }
    }

    // Shows the progress indicator while the Sheba number is being uploaded.
    final void showLoadingState() {
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            progressBar.setVisibility(View.VISIBLE);
        }
        if (submitButton.getVisibility() != View.GONE) {
            submitButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            submitButton.setVisibility(View.GONE);
        }
        if (shebaView.getVisibility() != View.INVISIBLE) {
            shebaView.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            shebaView.setVisibility(View.INVISIBLE);
        }
        if (shebaInput.getVisibility() != View.VISIBLE) {
            shebaInput.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            shebaInput.setVisibility(View.VISIBLE);
        }
        if (inputHint.getVisibility() != View.VISIBLE) {
            inputHint.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            inputHint.setVisibility(View.VISIBLE);
        }
        if (toggleButton.getVisibility() != View.GONE) {
            toggleButton.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
            toggleButton.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the activity weakly so a pending request does not keep a closed screen alive. Every
     * callback does nothing once the activity is gone or finishing.
     */
    static final class UserInfoCallback extends SessionCallback<UserInfoGson> {
        private final WeakReference<ShebaActivity> activityRef;

        UserInfoCallback(ShebaActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onStart() {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().showLoadingState();
            }
        }

        @Override
        public final void onError(ResidNetworkException exception) {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                // Code -3 opens the update dialog and returns to input. Code -1 shows the
                // no-internet message. Any other code shows the exception's own message.
                if (exception.code == -3) {
                    UpdateDialogFactory.createUpdateDialog(activityRef.get()).show();
                    activityRef.get().showInputState(true);
                    return;
                } else if (exception.code == -1) {
                    // Without loaded user info there is nothing to show, so the screen closes
                    // instead of returning to input.
                    if (activityRef.get().userInfo == null) {
                        activityRef.get().finish();
                        return;
                    } else {
                        activityRef.get().showInputState(true);
                        ToastUtils.showToastResource(activityRef.get(), R.string.no_internet, Toast.LENGTH_SHORT);
                    }
                } else {
                    if (activityRef.get().userInfo == null) {
                        activityRef.get().finish();
                        return;
                    } else {
                        activityRef.get().showInputState(true);
                        ToastUtils.showToastText(activityRef.get(), exception.getMessage(), Toast.LENGTH_LONG);
                    }
                }

                activityRef.get().showInputState(true);
            }
        }

        @Override
        public final void onSuccess(UserInfoGson response) {
            if (activityRef.get() != null && !activityRef.get().isFinishing()) {
                // The server response replaces the local user info. isSelected is reset so the
                // lock icon is shown before the view is rebuilt.
                activityRef.get().userInfo = response;
                activityRef.get().isSelected = false;
                activityRef.get().populateUserInfo();
                activityRef.get().showResultState(true);
                App.trackEvent("enter_sheba");
                ResidCore.getInstance();
                AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("enter_sheba");
                event.bundle.putString("enter_sheba_page", "personal_info");
                event.sink.launch(event);
            }
        }
    }
}
