/*
 * Hosts the payment-confirmation screen: it builds the launch intents, swaps between the content,
 * loading, no-connection, pattern and fingerprint panels, and renders the amounts and charge
 * options handed to it through the PaymentView callbacks. User actions reach the injected
 * LoginPresenter2 through listener objects built with this activity, which call back into the
 * static helpers near the end of the class. A completed unlock pattern travels from
 * PatternEntryListener through the presenter's dispatcher to the presenter's consumers. Intent
 * extra keys and several display fragments are produced at run time by decodeString rather than
 * held as literals.
 */
package ir.braralin.core.presentation.ui.payment.startpayment;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.andrognito.patternlockview.PatternLockView;
import com.crashlytics.android.answers.Answers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Inject;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.CompositeDisposable;
import app.payment.AppResources2;
import app.payment.DigitConverter;
import app.payment.PersianNumberFormat;
import app.payment.Merchant;
import app.payment.PaymentItem;
import app.payment.BasePresenter;
import app.payment.BaseActivity;
import app.payment.StartPaymentClickListener;
import app.payment.StartPaymentRetryClickListener;
import app.payment.PaymentResultForwarder;
import app.payment.PaymentView;
import app.payment.LoginPresenter2;
import app.payment.StartPaymentClickListener2;
import app.payment.ToastUtils;
import app.payment.ErrorLogger2;
import app.payment.CircularProgressView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.payment.StartPaymentPatternResetAction;
import app.payment.StartPaymentPayClickListener;
import app.payment.StartPaymentChargeClickListener;
import app.payment.ChargeOptionListener;
import app.payment.PatternLockListener;
import io.reactivex.Observable;
import app.payment.PatternEncoder;
import app.payment.PatternListener;
import app.payment.PaymentFlowBooleanConsumer;
import app.payment.PaymentFlowErrorHandler;
import app.payment.PaymentFlowResponseConsumer;
import app.payment.ScheduledSingleLoader;
import io.reactivex.ObservableTransformer;

/**
 * The activity is its own view (createView returns this) and takes its presenter from injection
 * (createPresenter), so the base class wires the two together; the static helpers below read the
 * presenter back through presenterHolder and cast it to LoginPresenter2.
 */
public class StartPaymentActivity extends BaseActivity implements PaymentView {

    /**
     * Constant offset that decodeString subtracts from every produced character; it is shared by
     * every decode in this class.
     */
    private static int cipherShift = 172;
    private CircularProgressView checkMark;
    private Button doneButton;
    private RadioGroup paymentOptions;
    private RadioButton remainingRadio;
    private RadioButton defaultRadio;
    private RadioGroup chargeOptions;
    private TextView amountText;
    private TextView resultLabel;
    private TextView dateTimeLabel;
    private TextView dateTimeText;
    private TextView merchantNameText;
    private TextView resultDescription;
    private TextView merchantNameLabel;
    private TextView merchantBusinessLabel;
    private TextView merchantBusinessText;
    private Button payButton;
    private TextView paymentInfoText;
    private ImageView merchantImage;
    private TextView balanceText;
    private ViewGroup contentView;
    private ViewGroup rootView;
    private ViewGroup paymentView;
    private View containerView;
    private View loadingView;
    private View noConnectionView;
    private View fingerprintView;
    /**
     * Package-private so the nested pattern listener and the reset logic in setEnabled can reach
     * the view's pattern list, draw lookup and view mode directly.
     */
    PatternLockView patternLockView;
    private ImageView fingerprintIcon;
    /**
     * Collects the subscriptions started by setVisible and is disposed in onDestroy, so a pending
     * wrong-pattern reset timer does not fire on a destroyed activity.
     */
    private CompositeDisposable fingerprintManager;
    private TextView loadingMessage;
    private TextView retryText;
    private View patternView;

    static int stateIndex = 0;
    static int stateFlag = 1;



    @Inject
    public LoginPresenter2 presenter;

    @Named("ProductionMediaUrl")
    @Inject
    public String mediaUrl;

    /**
     * Returning this satisfies the base class's view contract, because the activity itself
     * implements PaymentView.
     */
    @Override
    protected final Object createView() {
        return this;
    }

    /**
     * Builds a launch intent carrying only an amount, a boolean flag set to true and a value
     * stored under the same token key that the other two factories use. Every key comes from
     * decodeString with fixed arguments, and intern() makes each call yield the same canonical
     * String instance.
     */
    public static Intent createIntentForAmount(Context context, Long amount) {
        Intent intent = new Intent(context, StartPaymentActivity.class);
        String amountKey = decodeString(1, 6, new char[]{}, false, 276).intern();
        intent.putExtra(amountKey, amount);
        String flagKey = decodeString(8, 10, new char[]{}, false, 272).intern();
        intent.putExtra(flagKey, true);
        String tokenKey = decodeString(1, 12, new char[]{}, false, 274).intern();
        intent.putExtra(tokenKey, decodeString(1, 3, new char[]{}, true, 276).intern());
        return intent;
    }

    /**
     * Launch intent for an existing transaction: the amount and description go under their own
     * decoded keys, and the token goes under the shared token key.
     */
    public static Intent createIntentForTransaction(Context context, String transactionToken, Long amount, String description) {
        Intent intent = new Intent(context, StartPaymentActivity.class);
        String amountKey = decodeString(1, 6, new char[]{}, false, 276).intern();
        intent.putExtra(amountKey, amount);
        String tokenKey = decodeString(1, 12, new char[]{}, false, 274).intern();
        intent.putExtra(tokenKey, transactionToken);
        String descriptionKey = decodeString(11, 11, new char[]{}, true, 277).intern();
        intent.putExtra(descriptionKey, description);
        return intent;
    }

    /**
     * The media argument is stored under the same token key (identical decoder arguments) that
     * createIntentForTransaction uses for its token, so a receiver reads it from the same extra;
     * the payment token gets a separate key.
     */
    public static Intent createIntentForPayment(Context context, String paymentToken, String media, Long amount) {
        Intent intent = new Intent(context, StartPaymentActivity.class);
        String amountKey = decodeString(1, 6, new char[]{}, false, 276).intern();
        intent.putExtra(amountKey, amount);
        String paymentKey = decodeString(3, 5, new char[]{}, true, 274).intern();
        intent.putExtra(paymentKey, paymentToken);
        String tokenKey = decodeString(1, 12, new char[]{}, false, 274).intern();
        intent.putExtra(tokenKey, media);
        return intent;
    }

    /**
     * Despite its name, this shows the main content panel and hides every other panel. The pattern
     * listener calls it once a pattern is complete, and showSummary and showTransactions call it
     * once their data is filled in.
     */
    void hideContent() {
        patternView.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
        fingerprintView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    /**
     * When visible is true, the fingerprint panel is shown and the pattern panel hidden; when it
     * is false, the pattern panel is shown instead. In both cases the result, loading, content and
     * no-connection panels are hidden.
     */
    private void showFingerprint(boolean visible) {
        containerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        patternView.setVisibility(visible ? View.GONE : View.VISIBLE);
        contentView.setVisibility(View.GONE);
        fingerprintView.setVisibility(visible ? View.VISIBLE : View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    /**
     * Passing 0, 0 before super.onCreate suppresses the window's enter animation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(AppResources2.LayoutIds.activity_start_payment);
        // Must exist before any call to setVisible, which adds the timer subscription to it.
        fingerprintManager = new CompositeDisposable();

        rootView = (ViewGroup) findViewById(AppResources2.CardIds.start_payment_root);
        paymentView = (ViewGroup) findViewById(AppResources2.CardIds.start_payment_view);
        containerView = findViewById(AppResources2.CardIds.start_payment_result);
        contentView = (ViewGroup) findViewById(AppResources2.CardIds.start_payment_content);
        loadingView = findViewById(AppResources2.CardIds.start_payment_loading);
        patternView = findViewById(AppResources2.CardIds.start_payment_pattern_view);
        fingerprintView = findViewById(AppResources2.CardIds.start_payment_fingerprint_view);
        patternLockView = (PatternLockView) findViewById(AppResources2.CardIds.pattern_lock_view);
        fingerprintIcon = (ImageView) findViewById(AppResources2.CardIds.fingerprint_icon);
        loadingMessage = (TextView) findViewById(AppResources2.CardIds.loading_message);

        checkMark = (CircularProgressView) findViewById(AppResources2.CardIds.transaction_check_mark);
        doneButton = (Button) findViewById(AppResources2.CardIds.transaction_done_button);
        amountText = (TextView) findViewById(AppResources2.CardIds.transaction_amount);
        merchantImage = (ImageView) findViewById(AppResources2.CardIds.transaction_merchant_image);
        resultLabel = (TextView) findViewById(AppResources2.CardIds.transaction_result_label);
        dateTimeText = (TextView) findViewById(AppResources2.CardIds.transaction_result_date_time);
        merchantNameText = (TextView) findViewById(AppResources2.CardIds.transaction_merchant_name);
        resultDescription = (TextView) findViewById(AppResources2.CardIds.transaction_result_description);
        merchantBusinessText = (TextView) findViewById(AppResources2.CardIds.transaction_merchant_business);

        dateTimeLabel = (TextView) findViewById(AppResources2.CardIds.transaction_result_date_time_label);
        merchantNameLabel = (TextView) findViewById(AppResources2.CardIds.transaction_merchant_name_label);
        merchantBusinessLabel = (TextView) findViewById(AppResources2.CardIds.transaction_merchant_business_label);

        payButton = (Button) findViewById(AppResources2.CardIds.start_payment_pay);
        paymentInfoText = (TextView) findViewById(AppResources2.CardIds.payment_info_text);
        balanceText = (TextView) findViewById(AppResources2.CardIds.toolbar_balance);
        paymentOptions = (RadioGroup) findViewById(AppResources2.CardIds.start_payment_options);
        chargeOptions = (RadioGroup) findViewById(AppResources2.CardIds.start_payment_charge_options);
        defaultRadio = (RadioButton) findViewById(AppResources2.CardIds.start_payment_charge_default);
        remainingRadio = (RadioButton) findViewById(AppResources2.CardIds.start_payment_charge_remaining);
        retryText = (TextView) findViewById(AppResources2.CardIds.no_connection_retry);
        noConnectionView = findViewById(AppResources2.CardIds.start_payment_no_connection);

        // Taps on the dimmed area around the panel go to StartPaymentClickListener.
        rootView.setOnClickListener(new StartPaymentClickListener(this));
        // Setting even a null listener makes the view clickable on Android, so touches inside the
        // payment panel are consumed here instead of reaching the root's listener.
        paymentView.setOnClickListener(null);
        int fingerprintCancelId = AppResources2.CardIds.fingerprint_cancel;
        View fingerprintCancel = findViewById(fingerprintCancelId);
        StartPaymentRetryClickListener r = new StartPaymentRetryClickListener(this);
        // The fingerprint cancel control gets the retry listener, which, like the other listener
        // classes in this screen, holds this activity.
        fingerprintCancel.setOnClickListener(r);


        // getLayoutTransition() returns null unless the layout enables animated layout changes on
        // this view, so the layout must keep that attribute or the next line fails.
        LayoutTransition layoutTransition = paymentView.getLayoutTransition();
        // CHANGING is off by default; enabling it animates the panel resizing when child panels
        // switch between GONE and VISIBLE.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);

        // Logs one custom analytics event per creation, named by getScreenName().
        String screenName = getScreenName();
        ErrorLogger2.ScreenEvent screenEvent = ErrorLogger2.createEvent(screenName);
        Answers.getInstance().logCustom(screenEvent.event);
    }

    /**
     * Errors are shown only as a short toast; no panel changes.
     */
    @Override
    public final void showError(String message) {
        ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
    }

    /**
     * Despite its name, this shows the loading panel and hides the loading message and every other
     * panel.
     */
    @Override
    public final void hideLoading() {
        loadingMessage.setVisibility(View.GONE);
        patternView.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        fingerprintView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.GONE);
    }

    /**
     * Hides the soft keyboard by using the decor view's window token, then finishes with a toast
     * and a result chosen by progress: 1 is cancelled (RESULT_CANCELED), 2 is failed
     * (RESULT_CANCELED) and 3 is successful (RESULT_OK). Any other value shows no toast and sets
     * no result, but still finishes.
     */
    @Override
    public final void finishWithResult(int progress) {
        View currentFocus = getWindow().getDecorView();
        IBinder windowToken = currentFocus.getWindowToken();
        // A missing input service or a window without a token must not stop the activity from
        // finishing, so any exception here is dropped.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception ignored) {
            // a failure to hide the keyboard is ignored
        }

        switch (progress) {
            case 1:
                String text1 = this.getString(AppResources2.ResourceIds.cancel_transaction);
                ToastUtils.showToastText(this, text1, Toast.LENGTH_LONG);
                setResult(RESULT_CANCELED);
                break;
            case 2:
                String text2 = this.getString(AppResources2.ResourceIds.failure_transaction);
                ToastUtils.showToastText(this, text2, Toast.LENGTH_LONG);
                setResult(RESULT_CANCELED);
                break;
            case 3:
                String text3 = this.getString(AppResources2.ResourceIds.successful_transaction);
                ToastUtils.showToastText(this, text3, Toast.LENGTH_LONG);
                setResult(RESULT_OK);
                break;
        }
        // Runs for every progress value, including unrecognised ones.
        finish();
    }

    /**
     * Despite its name, this shows the no-connection panel. It attaches a fresh
     * StartPaymentClickListener2 to the retry text each time, replacing the previous one.
     */
    @Override
    public final void showLoading() {
        patternView.setVisibility(View.GONE);
        containerView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        fingerprintView.setVisibility(View.GONE);
        noConnectionView.setVisibility(View.VISIBLE);
        TextView retry = retryText;
        retry.setOnClickListener(new StartPaymentClickListener2(this));
    }

    /**
     * An empty or null title skips the toast, but the screen still closes with RESULT_CANCELED.
     */
    @Override
    public final void showTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            ToastUtils.showToastText(this, title, Toast.LENGTH_SHORT);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Passing false shows the pattern panel and resets the lock view: it clears the drawn dots and
     * the draw lookup, returns to CORRECT mode and redraws. Passing true only shows the
     * fingerprint panel.
     */
    @Override
    @
            SuppressLint("CheckResult")
    public final void setEnabled(boolean enabled) {
        showFingerprint(enabled);
        if (!enabled) {
            PatternLockView lockView = patternLockView;
            lockView.pattern.clear();
            lockView.clearPatternDrawLookup();
            lockView.viewMode = PatternLockView.PatternViewMode.CORRECT;
            lockView.invalidate();
            PatternLockView viewC = patternLockView;
            // The listener is appended to the view's listener list on every call with false, so
            // repeated resets leave several listeners registered.
            PatternEntryListener patternListener = new PatternEntryListener
                    (this);
            List<PatternLockListener> listeners = viewC.listeners;
            listeners.add(patternListener);
        }
    }

    /**
     * Passing false means a rejected pattern: the lock view turns WRONG, and after 500 ms
     * StartPaymentPatternResetAction runs on the main thread. Passing true means a rejected
     * fingerprint: the fingerprint panel stays and the icon shakes.
     */
    @Override
    @
            SuppressLint("CheckResult")
    public final void setVisible(boolean visible) {
        showFingerprint(visible);
        if (!visible) {
            PatternLockView lockView = patternLockView;
            lockView.setViewMode(PatternLockView.PatternViewMode.WRONG);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Completable result2 = Completable.timer(500, unit);

            CompositeDisposable confirmDialog = fingerprintManager;
            // The forwarder is given the disposable set at subscription time, which ties the timer
            // to the set cleared in onDestroy.
            Completable res2 = result2.doOnSubscribe(new PaymentResultForwarder(confirmDialog));
            Scheduler scheduler = Schedulers.io();
            // The timer hops to the io scheduler and then to the main thread; only the final
            // observeOn decides where the reset action runs, and that is the main thread, as view
            // changes require.
            Completable res4 = res2.observeOn(scheduler);
            Scheduler threads = AndroidSchedulers.mainThread();
            StartPaymentPatternResetAction resultListener = new StartPaymentPatternResetAction(this);
            res4.observeOn(threads).subscribe(resultListener);
        } else {
            ImageView icon = fingerprintIcon;
            Animation a = AnimationUtils.loadAnimation(this, AppResources2.AnimationIds.wrong_field_huge);
            icon.startAnimation(a);
        }
    }

    @
            SuppressLint("")
    @Override
    public final void showSummary(Merchant merchant, long amount, long balance) {
        TextView text3 = paymentInfoText;
        StringBuilder b = new StringBuilder();
        StringBuilder stringBuilder1 = b.append(DigitConverter.toPersianDigits(PersianNumberFormat.format(balance)));
        String text6 = this.getString(AppResources2.ResourceIds.rials_to);
        StringBuilder stringBuilder2 = stringBuilder1
                .append(text6);

        TextView text = balanceText;
        int text2 = AppResources2.ResourceIds.wallet_balance_is;
        text3.setText(stringBuilder2.append(merchant.name).toString());

        StringBuilder stringBuilder3 = new StringBuilder()
                .append(getString(text2));

        StringBuilder stringBuilder4 = new StringBuilder();

        String string1 = PersianNumberFormat.format(amount);

        StringBuilder stringBuilder5 = stringBuilder4
                .append(string1);

        Resources resources = this.getResources();

        int residRials = AppResources2.ResourceIds.resid_rials;

        // the decoder arguments are derived from string resources
        int rotation = resources.getString(2131689580).substring(0, 1).codePointAt(0) - 44;
        int length = getResources().getString(2131689544).substring(4, 5).codePointAt(0) - 31;
        int shift = 203 + getResources().getString(ir.braralin.R.string.asanpardakht_text_payment_process_must_be_finalize).substring(30, 31).length();
        String string2 = decodeString(rotation, length, new char[]{'\0'}, false, shift).intern();
        StringBuilder stringBuilder6 = stringBuilder5
                .append(string2);
        int rialsId = residRials;
        String text4 = getString(rialsId);
        String charsN = stringBuilder6.append(text4).toString();
        String priceToShow = DigitConverter.toPersianDigits(charsN);
        StringBuilder stringBuilder7 = stringBuilder3
                .append(priceToShow);
        String txtPriceWithRials = stringBuilder7.toString();
        text.setText(txtPriceWithRials);

        // No choice is offered in this mode, so both radio groups are hidden before the content is
        // shown.
        chargeOptions.setVisibility(View.GONE);

        paymentOptions.setVisibility(View.GONE);

        hideContent();

        View.OnClickListener listener = new StartPaymentPayClickListener(this);
        payButton.setOnClickListener(listener);
    }

    @SuppressLint("")
    @Override
    public final void showTransactions(Merchant merchant, long amount, long balance, long totalAmount, List<PaymentItem> priceOptions) {
        TextView text6 = paymentInfoText;
        StringBuilder b = new StringBuilder();
        StringBuilder s = b.append(
                DigitConverter.toPersianDigits(PersianNumberFormat.format(balance)));


        // The app's target SDK level feeds the decoder's rotation and shift, so changing
        // targetSdkVersion changes the fragment produced here.
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        Resources resources = this.getResources();
        int separatorResId = ir.braralin.R.string.asanpardakht_message_error_1301;
        String string = resources.getString(separatorResId);
        String substring = string.substring(7, 8);
        String key1 = decodeString(targetSdkVersion - 25, substring.length(), new char[]{}, false, getApplicationInfo().targetSdkVersion + 178).intern();

        StringBuilder append = s
                .append(key1);
        int text7 = AppResources2.ResourceIds.rials_to;
        String text = getString(text7);

        StringBuilder position2 = append
                .append(text);
        // the decoder arguments are derived from string resources and the package name
        int key2Length = resources.getString(ir.braralin.R.string.asanpardakht_action_param_complete_payment_process).substring(10, 11).length();
        int key2Shift = resources.getString(2131689520).substring(6, 9).length() + 201;
        String key2 = decodeString(targetSdkVersion - 25, key2Length, new char[]{'\0'}, false, key2Shift).intern();
        String charsS = position2.append(key2).append(merchant.name).toString();


        text6.setText(charsS);

        TextView balanceView = balanceText;
        StringBuilder balanceBuilder = new StringBuilder();
        int wallet_balance_is = AppResources2.ResourceIds.wallet_balance_is;
        StringBuilder line = balanceBuilder.append(getString(wallet_balance_is));
        // The rotation comes from a character of one resource and the shift from a character of
        // the package name, so a rename of either changes the output.
        int key3Rotation = resources.getString(2131689609).substring(47, 48).codePointAt(0) - 31;
        String key3 = decodeString(key3Rotation, 1, new char[]{'\0'}, false, 90 + getPackageName().codePointAt(1)).intern();
        StringBuilder amountBuilder = new StringBuilder().append(PersianNumberFormat.format(amount));
        String key4 = decodeString(getPackageName().codePointAt(3) - 113, "".substring(0, 4).codePointAt(1) - 1586,
                new char[]{}, false, getResources().getString(2131689559).substring(4, 5).codePointAt(0) + 172).intern();
        balanceView.setText(line.append(key3).append(DigitConverter.toPersianDigits(amountBuilder.append(key4)
                .append(getString(AppResources2.ResourceIds.resid_rials)).toString())).toString());


        // Each option's button id is its amount truncated to int, for example an amount of 50000
        // gives id 50000. submitPayment hands that id back to the presenter as the chosen amount,
        // so amounts must fit in an int and must differ from each other and from the layout's own
        // view ids.
        for (PaymentItem priceOption : priceOptions) {
            RadioButton electrifier = new RadioButton(this);
            int amountTemp = priceOption.amount.intValue();
            electrifier.setId(amountTemp);

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
            electrifier.setLayoutParams(layoutParams);
            int resid_pay__rials = AppResources2.ResourceIds.resid_pay__rials;
            electrifier.setText(getString(resid_pay__rials, DigitConverter.toPersianDigits(priceOption.label)));
            chargeOptions.addView(electrifier);
        }

        // The remaining-payment button shows the whole totalAmount, formatted and in Persian
        // digits.
        String remainingText = DigitConverter.toPersianDigits(
                DigitConverter.toPersianDigits(
                        PersianNumberFormat.format(totalAmount)));
        remainingRadio.setText(getString(AppResources2.ResourceIds.resid_pay__rials, remainingText));

        // Paying the remaining total is preselected, which is why chargeOptions starts hidden just
        // below.
        paymentOptions.check(AppResources2.CardIds.start_payment_charge_remaining);

        // With no price options, the option that would reveal the empty charge list is hidden,
        // leaving only the remaining-total choice.
        if (priceOptions.size() == 0) {
            defaultRadio.setVisibility(View.GONE);
        }
        paymentOptions.setVisibility(View.VISIBLE);

        chargeOptions.setVisibility(View.GONE);

        hideContent();

        RadioGroup options = paymentOptions;
        ChargeOptionListener listener = new ChargeOptionListener(this);
        // Switching options calls back into updateChargeOptions, which shows the charge list only
        // when the remaining choice is not selected.
        options.setOnCheckedChangeListener(listener);
        // totalAmount is captured here and later passed to submitPayment when the user confirms.
        StartPaymentChargeClickListener listener2 = new StartPaymentChargeClickListener(this, totalAmount);
        payButton.setOnClickListener(listener2);
    }

    /**
     * The presenter's state selects what is reported before leaving. A state below 7 reports an
     * empty, unsuccessful result, and 8 or 9 reports a declined selection; 7 or any state above 9
     * reports nothing. Every path still ends in the default back handling, which finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        LoginPresenter2 presenterObj = (LoginPresenter2) presenterHolder.presenter;
        int state = presenterObj.state;

        if (state < 7) {
            presenterObj.sendResult(null, false);
            super.onBackPressed();
            return;
        }
        int state2 = presenterObj.state;
        if (state2 == 8 || state2 == 9) {
            presenterObj.sendSelectionResult(false);
            super.onBackPressed();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Disposing first cancels any pending wrong-pattern reset before the views are torn down.
     */
    @Override
    protected void onDestroy() {
        fingerprintManager.dispose();
        super.onDestroy();
    }

    /**
     * The analytics screen name is decoded from a package-name character and a resource substring
     * length, so it depends on both staying unchanged.
     */
    @Override
    protected final String getScreenName() {
        // the decoder arguments are derived from the package name and a string resource
        int rotation = getPackageName().codePointAt(4) - 82;
        int length = getResources().getString(2131689602).substring(7, 8).length() + 26;
        String intern = decodeString(rotation, length, new char[]{}, false, 272).intern();
        return intern;
    }

    @Override
    protected final BasePresenter createPresenter() {
        LoginPresenter2 loginPresenter2 = presenter;
        return loginPresenter2;
    }

    /**
     * This and the helpers after it are static and take the activity explicitly; navigateBack and
     * exitScreen are identical, and both go through onBackPressed so the presenter is notified
     * first.
     */
    public static void navigateBack(StartPaymentActivity startPaymentActivity) {
        startPaymentActivity.onBackPressed();
    }

    public static void exitScreen(StartPaymentActivity startPaymentActivity) {
        startPaymentActivity.onBackPressed();
    }

    /**
     * Returns from the fingerprint panel to a freshly reset pattern panel by way of
     * setEnabled(false).
     */
    public static void hidePatternView(StartPaymentActivity startPaymentActivity) {
        startPaymentActivity.setEnabled(false);
    }

    /**
     * Resets verification with false and -1, then sends a FALSE result with the second flag set to
     * true; the order is kept as written.
     */
    public static void resetPaymentState(StartPaymentActivity startPaymentActivity) {
        LoginPresenter2 presenter2 = (LoginPresenter2) startPaymentActivity.presenterHolder.presenter;
        presenter2.startVerification(false, -1L);
        Boolean bool = Boolean.FALSE;
        presenter2.sendResult(bool, true);
    }

    /**
     * The charge list is hidden only while the remaining-total option is checked; any other
     * checked id, including the default option, reveals it.
     */
    public static void updateChargeOptions(StartPaymentActivity startPaymentActivity, int checkedId) {
        int remainingId = AppResources2.CardIds.start_payment_charge_remaining;

        if (checkedId == remainingId) {
            startPaymentActivity.chargeOptions.setVisibility(View.GONE);
        } else {
            startPaymentActivity.chargeOptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With the remaining option checked, the full totalAmount is sent with false. Otherwise the
     * checked charge button's id, which is the option amount set in showTransactions, is sent with
     * true. If no charge button is checked (RadioGroup returns -1), the list shakes and nothing is
     * sent.
     */
    public static void submitPayment(StartPaymentActivity startPaymentActivity, long totalAmount) {
        int radioId = startPaymentActivity.paymentOptions.getCheckedRadioButtonId();
        int remainingId = AppResources2.CardIds.start_payment_charge_remaining;

        if (radioId == remainingId) {
            ((LoginPresenter2) startPaymentActivity.presenterHolder.presenter).updateLock(totalAmount, false);
        } else {
            int checkedRadioButtonId = startPaymentActivity.chargeOptions.getCheckedRadioButtonId();
            if (checkedRadioButtonId != -1) {
                int id = startPaymentActivity.chargeOptions.getCheckedRadioButtonId();
                ((LoginPresenter2) startPaymentActivity.presenterHolder.presenter).updateLock(id, true);
            } else {
                RadioGroup radioGroup = startPaymentActivity.chargeOptions;
                Animation animation = AnimationUtils.loadAnimation(startPaymentActivity, AppResources2.AnimationIds.wrong_field);
                radioGroup.startAnimation(animation);
            }
        }
    }

    /**
     * Setting state to 1 before refresh makes the presenter start again from its first step, for
     * example after a retry from the no-connection panel.
     */
    public static void startPayment(StartPaymentActivity startPaymentActivity) {

        LoginPresenter2 objXlogin = (LoginPresenter2) startPaymentActivity.presenterHolder.presenter;
        objXlogin.state = 1;
        objXlogin.refresh();
    }

    /**
     * Each output character is the key character at that index plus customShift minus cipherShift,
     * so keyLength must not exceed key.length. If j is positive, the array is then rotated left by
     * j; if reversed is true, it is then reversed. For example, with three produced characters a,
     * b, c and j of 1, rotation gives b, c, a and reversal then gives a, c, b.
     */
    private static String decodeString(int j, int keyLength, char[] key, boolean reversed, int customShift) {
        char[] charArray = new char[keyLength];
        for (int i = 0; i < keyLength; i++) {
            char keyVal = (char) key[i];
            char customShiftedText = (char) (customShift + keyVal);
            charArray[i] = customShiftedText;
            char char10 = charArray[i];
            char char11 = (char) (char10 - cipherShift);
            charArray[i] = char11;
        }
        // The rotation needs 0 < j <= keyLength; a larger j makes the arraycopy lengths negative
        // and throws.
        if (j > 0) {
            char[] temp = new char[keyLength];
            System.arraycopy(charArray, 0, temp, 0, keyLength);
            // The first j characters move to the end of the array.
            System.arraycopy(temp, 0, charArray, keyLength - j, j);
            // The rest move to the front, which completes the left rotation.
            System.arraycopy(temp, j, charArray, 0, keyLength - j);
        }
        if (reversed) {
            char[] temp = new char[keyLength];
            for (int i = 0; i < keyLength; i++) {
                int arrSize = keyLength - i;
                temp[i] = charArray[arrSize - 1];
            }
            charArray = temp;
        }
        return new String(charArray);
    }

    /**
     * Registered on the lock view by setEnabled(false). Its main work is in onComplete, which
     * submits the drawn pattern; the other callbacks only advance the static counters.
     */
    static final class PatternEntryListener implements PatternListener {
        // Rolling counters; some parities deliberately raise an exception.
        private static int lastSlot = 0;
        private static int nextSlot = 1;
        /**
         * The activity whose content panel is shown, and whose presenter receives the pattern,
         * once drawing is complete.
         */
        final StartPaymentActivity host;

        PatternEntryListener(StartPaymentActivity activity) {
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

        /**
         * Reads nothing from the dots; it only updates lastSlot from nextSlot.
         */
        @Override
        public void onProgress(List<PatternLockView.Dot> list) {
            int i = 2 % 2;
            int i2 = nextSlot;
            int i3 = (i2 & 63) + (i2 | 63);
            lastSlot = i3 % 128;
            int i4 = i3 % 2;
        }

        /**
         * When the pattern is finished, this shows the content panel, encodes the dots into a
         * string and passes it to the presenter's dispatcher.
         */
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
            LoginPresenter2 loginPresenter = (LoginPresenter2) presenter;
            int i5 = nextSlot + 51;
            lastSlot = i5 % 128;
            ScheduledSingleLoader loader;
            Observable request;
            if (i5 % 2 != 0) {
                loader = loginPresenter.dispatcher;
                request = loader.load(pattern);
                int i9 = 29 / 0;
            } else {
                loader = loginPresenter.dispatcher;
                request = loader.load(pattern);
            }
            ObservableTransformer scheduler = loader.transformer;
            // The loader's own transformer is applied before subscribing, so threading comes from
            // the loader. The presenter's response consumer sees the subscription, the boolean
            // consumer gets the outcome, and the error handler gets any failure, so the presenter
            // alone decides the next panel.
            request.compose(scheduler).doOnSubscribe(new PaymentFlowResponseConsumer(loginPresenter)).subscribe(new PaymentFlowBooleanConsumer(loginPresenter), new PaymentFlowErrorHandler(loginPresenter));
            int i6 = nextSlot;
            int i7 = ((i6 | 35) << 1) - (i6 ^ 35);
            lastSlot = i7 % 128;
            if (i7 % 2 != 0) {
                int i8 = 48 / 0;
            }
        }

        /**
         * Like onProgress, this only updates the counter and touches neither the lock view nor the
         * activity.
         */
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
}
