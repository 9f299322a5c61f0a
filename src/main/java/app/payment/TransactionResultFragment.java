/*
 * Shows the outcome screen of a payment transaction and saves it as a receipt image on request.
 * onViewCreated binds the views, wires the screenshot and return buttons, then builds a presenter
 * from the request data, restores its saved state and starts it. bindProfile, called through the
 * view contract, colors the status header for success, unknown or failure and appends one labeled
 * row for each non-empty profile field, ending with the current date and time. updateTimer
 * rewrites the return button label with the seconds left, and finish hands the result bundle back
 * to the calling activity. The screenshot goes through a runtime storage permission request, whose
 * answer arrives in onRequestPermissionsResult.
 */
package app.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.persianswitch.sdk.payment.model.PaymentProfile;
import com.persianswitch.sdk.payment.model.UserCard;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TransactionResultFragment extends BaseFragment<TransactionResultContract.ResultPresenter> implements TransactionResultContract.ResultView {
    /**
     * Root of the report card, kept so bindProfile can repaint its background with the status
     * color.
     */
    private View reportLayout;

    @Override
    protected final int getHostId() {
        // Picks the report layout from the theme matched to the host id in the fragment arguments.
        // bindProfile repeats the same lookup to get its colors.
        return new ThemeProvider().forHost(AppPreferences.of(getArguments()).getString("host_id")).getReportLayout();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Every view is looked up before the presenter starts, so callbacks such as bindProfile
        // and updateTimer find these fields set.
        reportLayout = view.findViewById(AppResources.ViewIds.lyt_report);
        statusLayout = view.findViewById(AppResources.ViewIds.lyt_status);
        statusIcon = (ImageView) view.findViewById(AppResources.ViewIds.img_status_icon);
        statusTitle = (TextView) view.findViewById(AppResources.ViewIds.txt_status_title);
        transactionInfoView = (TextView) view.findViewById(AppResources.ViewIds.txt_transaction_status_info);
        separatorLine = view.findViewById(AppResources.ViewIds.lyt_separator_line);
        descriptionView = (TextView) view.findViewById(AppResources.ViewIds.txt_description);
        contentLayout = (LinearLayout) view.findViewById(AppResources.ViewIds.lyt_content);
        screenshotButton = view.findViewById(AppResources.ViewIds.btn_screenshot);

        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Nothing is saved here. Request code 1 must match the case in
                // onRequestPermissionsResult, where the capture runs once the grant comes back.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });

        returnButton = (ReturnButton) view.findViewById(AppResources.ViewIds.btn_return_parent);

        returnButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                presenter.onReturnClicked();
            }
        });

        // Not every host layout holds this view, since findViewById returns null when it is
        // absent, so it is hidden only when found.
        View trustSdkView = view.findViewById(AppResources.ViewIds.lyt_trust_sdk);

        if (trustSdkView != null) {
            trustSdkView.setVisibility(View.GONE);
        }

        TypefaceApplier.apply(view);
        // A new presenter is built each time the view is created. restoreState runs before start
        // so that start sees any state kept by onSaveInstanceState.
        presenter = new TransactionResultPresenter(this, getRequestData());
        presenter.restoreState(savedInstanceState);
        presenter.start();
    }

    @Override
    public final void finish(Bundle resultData) {
        Activity activity = getActivity();
        // The bundle always goes back under ResultKeys.RESULT_KEY with RESULT_OK, whatever the
        // transaction status. The outcome travels inside the bundle.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(ResultKeys.RESULT_KEY, resultData));
        activity.finish();
    }

    @Override
    public final void updateTimer(long remainSeconds) {
        // Timer ticks can arrive after the fragment is detached, and getString would then throw
        // IllegalStateException, so those ticks are dropped.
        if (!isAttached()) {
            return;
        }

        // Until bindProfile stores a profile, paymentProfile is null and the return-to-parent
        // wording is used. Only a SUCCESS status gets the complete-payment wording.
        if (paymentProfile != null && paymentProfile.status == ResultStatus.SUCCESS) {
            returnButton.setText(getString(AppResources.StringIds.asanpardakht_action_param_complete_payment_process, remainSeconds));
        } else {
            returnButton.setText(getString(AppResources.StringIds.asanpardakht_action_param_return_parent, remainSeconds));
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults array means the request was interrupted, and it is handled
                // as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Disabling the button blocks a second tap during the save. It is hidden after
                    // a successful save and enabled again after a failed one.
                    screenshotButton.setEnabled(false);
                    Context context = getContext();
                    // Locale.US keeps the digits ASCII, and the pattern uses hyphens in place of
                    // colons so the text can serve as a file name.
                    String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US).format(new Date());

                    // Receipts go into a PaymentReceipts folder under the app-specific external
                    // Pictures directory, which is created on first use.
                    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PaymentReceipts");

                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    File file = new File(dir, timeStamp + ".jpg");
                    String path = file.getAbsolutePath();

                    // The fragment's whole root view is captured into the JPEG path. A true result
                    // hides the button and shows a toast, while false lets the user try again.
                    if (ScreenshotHelper.save(getView(), path)) {
                        screenshotButton.setVisibility(View.GONE);
                        Toast.makeText(getContext(), getString(AppResources.StringIds.asanpardakht_info_saved_in_gallery), Toast.LENGTH_SHORT).show();
                    } else {
                        screenshotButton.setEnabled(true);
                    }
                } else {
                    // On denial only a toast is shown. The button stays enabled, so tapping it
                    // asks for the permission again.
                    ToastManager.show(getContext(), getString(AppResources.StringIds.asanpardakht_deny_permission));
                }
            }
        }
    }

    private LinearLayout contentLayout;
    private View statusLayout;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView transactionInfoView;
    private View separatorLine;
    private TextView descriptionView;
    private View screenshotButton;

    private ReturnButton returnButton;
    private PaymentProfile paymentProfile;

    @Override
    public final void bindProfile(PaymentProfile paymentProfile) {
        // A null profile returns at once, leaving any earlier profile and rows in place.
        if (paymentProfile == null) {
            return;
        }

        this.paymentProfile = paymentProfile;

        if (paymentProfile != null) {
            new ThemeProvider();
            ThemeSpec theme = ThemeProvider.forHost(AppPreferences.of(getArguments()).getString("host_id"));

            if (paymentProfile.status == ResultStatus.SUCCESS) {
                int successColor = ContextCompat.getColor(getContext(), theme.getPalette().getSuccessColor());

                // setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable. The same split repeats for each status branch below.
                if (Build.VERSION.SDK_INT < 16) {
                    statusLayout.setBackgroundDrawable(theme.getTintedBackground(getContext(), successColor));
                } else {
                    statusLayout.setBackground(theme.getTintedBackground(getContext(), successColor));
                }

                if (Build.VERSION.SDK_INT < 16) {
                    reportLayout.setBackgroundDrawable(theme.getContentBackground(getContext(), successColor));
                } else {
                    reportLayout.setBackground(theme.getContentBackground(getContext(), successColor));
                }

                statusIcon.setImageResource(AppResources.DrawableIds.asanpardakht_ic_success);
                statusTitle.setText(getString(AppResources.StringIds.asanpardakht_info_transaction_successful));
                transactionInfoView.setVisibility(View.GONE);
            } else {
                // UNKNOWN gets its own warning header only when showUnknownStatus is set.
                // Otherwise it falls into the failure branch.
                boolean isUnknownTransaction =
                        paymentProfile.status == ResultStatus.UNKNOWN && paymentProfile.showUnknownStatus;

                if (isUnknownTransaction) {
                    int unknownColor = ContextCompat.getColor(getContext(), theme.getPalette().getUnknownColor());

                    if (Build.VERSION.SDK_INT < 16) {
                        statusLayout.setBackgroundDrawable(theme.getTintedBackground(getContext(), unknownColor));
                    } else {
                        statusLayout.setBackground(theme.getTintedBackground(getContext(), unknownColor));
                    }

                    if (Build.VERSION.SDK_INT < 16) {
                        reportLayout.setBackgroundDrawable(theme.getContentBackground(getContext(), unknownColor));
                    } else {
                        reportLayout.setBackground(theme.getContentBackground(getContext(), unknownColor));
                    }

                    statusIcon.setImageResource(AppResources.DrawableIds.asanpardakht_ic_warning);
                    statusTitle.setText(getString(AppResources.StringIds.asanpardakht_info_transaction_unknown));
                    transactionInfoView.setVisibility(View.GONE);
                } else {
                    int failureColor = ContextCompat.getColor(getContext(), theme.getPalette().getFailColor());

                    if (Build.VERSION.SDK_INT < 16) {
                        statusLayout.setBackgroundDrawable(theme.getTintedBackground(getContext(), failureColor));
                    } else {
                        statusLayout.setBackground(theme.getTintedBackground(getContext(), failureColor));
                    }

                    if (Build.VERSION.SDK_INT < 16) {
                        reportLayout.setBackgroundDrawable(theme.getContentBackground(getContext(), failureColor));
                    } else {
                        reportLayout.setBackground(theme.getContentBackground(getContext(), failureColor));
                    }

                    statusIcon.setImageResource(AppResources.DrawableIds.asanpardakht_ic_warning);
                    statusTitle.setText(getString(AppResources.StringIds.asanpardakht_info_transaction_failed));

                    // This is reached by an UNKNOWN status with showUnknownStatus off. It shows
                    // the failed title plus an info line taken from the synced config message, or
                    // the bundled fallback text when that message is null.
                    if (this.paymentProfile.status == ResultStatus.UNKNOWN) {
                        String unknownMessage = SyncConfig.get(getContext()).message;

                        if (unknownMessage == null) {
                            unknownMessage = getString(AppResources.StringIds.asanpardakht_info_transaction_unknown_more_info);
                        }

                        transactionInfoView.setText(unknownMessage);
                        transactionInfoView.setVisibility(View.VISIBLE);
                    } else {
                        transactionInfoView.setVisibility(View.GONE);
                    }
                }
            }

            // Sets the return label to 30 seconds right after the status is known, so it already
            // uses the success or return wording.
            updateTimer(30L);
        }

        int amountHighlightColor = ContextCompat.getColor(getContext(), new ThemeProvider().forHost(AppPreferences.of(getArguments()).getString("host_id")).getPalette().getHighlightColor());
        UserCard userCard = paymentProfile.card;

        // Rows are appended in a fixed order: card, amount, merchant, payment id, distributor
        // mobile, reference number, score, date. Each call to bindProfile adds rows without
        // clearing contentLayout first.
        if (userCard != null) {
            String number = userCard.getCardNo();
            int bankId = userCard.getBankId();
            DetailRow row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_card_no), number, bankId);
            contentLayout.addView(row);
        }

        String amount = paymentProfile.amount;
        DetailRow row;

        if (!(amount == null || amount.length() == 0)) {
            // The formatted amount is drawn in the theme highlight color at 1.1 times the normal
            // size.
            SpannableBuilder builder = new SpannableBuilder().appendWithSpans(
                    AmountFormatter.format(getActivity(), amount),
                    new ForegroundColorSpan(amountHighlightColor),
                    new RelativeSizeSpan(1.1f));
            row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_amount), builder);
            contentLayout.addView(row);
        }

        String traderName = paymentProfile.merchantName;

        if (!(traderName == null || traderName.length() == 0)) {
            SpannableBuilder builder = new SpannableBuilder();
            builder.appendText(traderName);
            String traderCode = paymentProfile.merchantCode;

            // The merchant code is shown only next to a non-empty merchant name, after a tab and
            // at 0.7 size. A code with no name gives no row.
            if (!(traderCode == null || traderCode.length() == 0)) {
                String traderCodeStr = "\t" + getString(AppResources.StringIds.asanpardakht_param_merchant_code, paymentProfile.merchantCode);
                builder.appendWithSpan(traderCodeStr, new RelativeSizeSpan(0.7f));
            }

            row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_merchant), builder);
            contentLayout.addView(row);
        }

        String paymentId = paymentProfile.paymentId;

        if (!(paymentId == null || paymentId.length() == 0)) {
            row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_payment_id), paymentId);
            contentLayout.addView(row);
        }

        String mobile = paymentProfile.distributorMobile;

        if (!(mobile == null || mobile.length() == 0)) {
            row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_distributer_mobile), mobile);
            contentLayout.addView(row);
        }

        String refNo = paymentProfile.referenceNo;

        if (!(refNo == null || refNo.length() == 0)) {
            row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_reference_no), refNo);
            contentLayout.addView(row);
        }

        int score = paymentProfile.score;

        // A score of zero or below adds no row.
        if (score > 0) {
            row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_score), String.valueOf(score));
            contentLayout.addView(row);
        }

        Date date = new Date();
        Context context = getContext();

        // The shared LocaleHelper is created on first use so the language preference can be read.
        if (LocaleHelper.instance == null) {
            LocaleHelper.instance = new LocaleHelper(context.getApplicationContext());
        }

        // A Persian language setting shows the date in the Jalali calendar
        boolean isJalaliCalendarEnabled = "fa".equals(AppPreferences.getLanguage(LocaleHelper.instance.context));
        // Year, month and day come from this DateTime, converted to the Jalali calendar when the
        // language is "fa".
        DateTime jalali =
                isJalaliCalendarEnabled ? JalaliCalendar.getInstance().toJalali(DateTime.fromDate(date)) : DateTime.fromDate(date);
        int year = jalali.year;
        int month = jalali.month;
        int day = jalali.day;

        if (isJalaliCalendarEnabled) {
            String[] monthNames = MonthNames.names;
        } else {
            new SimpleDateFormat("MMMM", Locale.US).format(date);
        }

        // Hour and minute are read from a Calendar in the default time zone for the same instant.
        // For example, hour 9 and minute 5 format as "09:05", and the date part is zero-padded in
        // the same way.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date.getTime());

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        String dateText = String.format(Locale.US, "%04d/%02d/%02d %02d:%02d", year, month, day, hour, minute);
        row = new DetailRow(getContext(), getString(AppResources.StringIds.asanpardakht_date), dateText);
        contentLayout.addView(row);

        String description = paymentProfile.description;

        // When the description is null or empty, both the separator line and the text are hidden,
        // so no empty block is left behind.
        if (description == null || description.length() == 0) {
            separatorLine.setVisibility(View.GONE);
            descriptionView.setVisibility(View.GONE);
        } else {
            separatorLine.setVisibility(View.VISIBLE);
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(paymentProfile.description);
        }

        // The rows were added after onViewCreated applied the typeface to the root view, so the
        // typeface is applied again to the filled layout.
        TypefaceApplier.apply(contentLayout);
    }

    /**
     * Package-private and set in onViewCreated. Both the button listeners and onSaveInstanceState
     * use it.
     */
    TransactionResultContract.ResultPresenter presenter;

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the same bundle that restoreState reads back when
        // the view is created again.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }
}
