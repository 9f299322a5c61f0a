/*
 * Presents a demand-money screen that waits for a transaction outcome and closes itself with an
 * activity result the caller can read. Callers build the launch intent with createIntent; onCreate
 * then binds the layout's views, wires tap handling and logs a screen event, leaving
 * RESULT_CANCELED as the default. The injected presenter, handed to the base class through
 * createPresenter, drives the screen through the DemandMoneyView callbacks: showProgress swaps the
 * result card for the loading view, while showMessage and showState set the final result and
 * finish. Intent extra keys and the screen name are produced at run time by decode rather than
 * written as literals.
 */
package ir.braralin.core.presentation.ui.payment.request;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;

import app.payment.BaseActivity;
import app.payment.BasePresenter;
import app.payment.CircularProgressView;
import javax.inject.Named;
import app.payment.DemandMoneyClickListener;
import app.payment.DemandMoneyView;
import app.payment.ErrorLogger2;
import javax.inject.Inject;
import app.ResIds;
import app.payment.TransactionPresenter;
import app.payment.ToastUtils;

public class DemandMoneyActivity extends BaseActivity implements DemandMoneyView {
    /**
     * Subtracted from every character in decode after the per-call offset is added, so each output
     * char is chars[i] + offset - 6.
     */
    private static int decodeOffset = 6;

    @Named("ProductionMediaUrl")
    @Inject
    public String mediaUrl;

    @Inject
    public TransactionPresenter presenter;

    @Override
    protected final Object createView() {
        return this;
    }

    /**
     * Stores the three values under keys built by decode, so any code reading these extras needs
     * keys produced by the same decode calls.
     */
    public static Intent createIntent(Context context, String merchantName, String merchantBusiness, Long amount) {
        Intent intent = new Intent(context, DemandMoneyActivity.class);
        intent.putExtra(decode(true, 6, 9, 108, new char[]{}).intern(), merchantName);
        intent.putExtra(decode(false, 1, 12, 107, new char[]{}).intern(), amount);
        intent.putExtra(decode(false, 3, 17, 108, new char[]{}).intern(), merchantBusiness);
        return intent;
    }

    private CircularProgressView checkMark;
    private TextView amountText;
    private TextView merchantNameText;
    private TextView merchantNameLabel;
    private TextView dateTimeLabel;
    private TextView merchantBusinessLabel;
    private TextView merchantBusinessText;
    private TextView dateTimeText;
    private TextView resultLabel;
    private TextView resultDescription;
    private Button doneButton;
    private ImageView merchantImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate with zero resources so the screen appears without an enter
        // animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        setContentView(ResIds.LayoutIds.activity_demand_money);

        // showProgress toggles these two containers, so they must be assigned here before any
        // presenter callback runs.
        resultContainer = findViewById(ResIds.CardIds.demand_money_result);
        containerView = findViewById(ResIds.CardIds.demand_money_loading);

        checkMark = (CircularProgressView) findViewById(ResIds.CardIds.transaction_check_mark);
        doneButton = (Button) findViewById(ResIds.CardIds.transaction_done_button);
        amountText = (TextView) findViewById(ResIds.CardIds.transaction_amount);
        merchantImage = (ImageView) findViewById(ResIds.CardIds.transaction_merchant_image);
        resultLabel = (TextView) findViewById(ResIds.CardIds.transaction_result_label);
        dateTimeText = (TextView) findViewById(ResIds.CardIds.transaction_result_date_time);
        merchantNameText = (TextView) findViewById(ResIds.CardIds.transaction_merchant_name);
        resultDescription = (TextView) findViewById(ResIds.CardIds.transaction_result_description);
        merchantBusinessText = (TextView) findViewById(ResIds.CardIds.transaction_merchant_business);

        dateTimeLabel = (TextView) findViewById(ResIds.CardIds.transaction_result_date_time_label);
        merchantNameLabel = (TextView) findViewById(ResIds.CardIds.transaction_merchant_name_label);
        merchantBusinessLabel = (TextView) findViewById(ResIds.CardIds.transaction_merchant_business_label);

        findViewById(ResIds.CardIds.demand_money_root).setOnClickListener(new DemandMoneyClickListener(this));
        // A null listener still leaves this inner view clickable, so taps on the content are
        // consumed here instead of reaching the root's listener.
        findViewById(ResIds.CardIds.demand_money_view).setOnClickListener(null);

        // The event name comes from getScreenName, so it follows whatever decode returns there.
        ErrorLogger2.TransactionEvent event = ErrorLogger2.create(getScreenName());
        Answers.getInstance().logCustom(event.eventName);

        // Default outcome: leaving by back press or goBack reports a cancellation unless showState
        // later sets RESULT_OK.
        setResult(RESULT_CANCELED);
    }


    @Override
    public final void showMessage(String message) {
        // A null or empty message skips the toast, but the screen still closes as cancelled.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToastText(this, message, Toast.LENGTH_SHORT);
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public final void showState(int value) {
        // Hiding the keyboard is best-effort; any failure is swallowed so the result is still set
        // and the activity still finishes.
        IBinder windowToken = getWindow().getDecorView().getWindowToken();
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            // ignored
        }
        // Only state 3 counts as success; any other value, for example 2, returns RESULT_CANCELED.
        if (value == 3) {
            setResult(RESULT_OK);
        } else
            setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected final String getScreenName() {
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        Resources resources = getResources();
        // The decode length, offset and shift are computed from the target SDK version and from
        // code points of single characters in two string resources, so changing those resources or
        // the target SDK changes the returned name.
        int length = resources.getString(2131689550).substring(4, 5).codePointAt(0) - 6;
        String string = getResources().getString(ir.braralin.R.string.asanpardakht_message_error_connect);
        int offset = string.substring(5, 6).codePointAt(0) + 72;
        return decode(false, targetSdkVersion, length, offset, new char[]{}).intern();
    }

    @Override
    public final void showProgress() {
        // Relies on onCreate having assigned both containers; called earlier, these fields are
        // still null.
        resultContainer.setVisibility(View.GONE);
        containerView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final BasePresenter createPresenter() {
        return this.presenter;
    }

    /**
     * Lets code holding an activity reference trigger back navigation, which leaves whatever
     * result is currently set, normally the RESULT_CANCELED from onCreate.
     */
    public static void goBack(DemandMoneyActivity activity) {
        activity.onBackPressed();
    }

    private View containerView;
    private View resultContainer;

    // Decodes an encoded string constant: offsets each char, rotates by shift, optionally reverses.
    private static String decode(boolean reverse, int shift, int length, int offset, char[] chars) {
        char[] chars2 = new char[length];

        for (int i = 0; i < length; i++) {
            chars2[i] = (char) (offset + chars[i]);
            chars2[i] -= decodeOffset;
        }

        // Left rotation by shift: with length 5 and shift 2, temp[0..1] land at chars2[3..4] and
        // temp[2..4] at chars2[0..2], so abcde becomes cdeab; a shift of zero or less skips this
        // step.
        if (shift > 0) {
            char[] temp = new char[length];

            System.arraycopy(chars2, 0, temp, 0, temp.length);
            System.arraycopy(temp, 0, chars2, temp.length - shift, shift);
            System.arraycopy(temp, shift, chars2, 0, temp.length - shift);
        }

        // Reversal runs after rotation, so with reverse set, abcde with shift 2 ends as baedc.
        if (reverse) {
            char[] temp = new char[length];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = chars2[temp.length - i - 1];
            }

            chars2 = temp;
        }

        return new String(chars2);
    }
}
