/*
 * Fragment with an on-screen keypad for entering a payment amount, optionally tied to a merchant
 * given by slug. onCreate reads the arguments that the factory methods set. onViewCreated loads
 * the amount limits, binds views and listeners, picks which buttons show and, when a slug is
 * present, loads the merchant. Keypad clicks build the amount digit by digit against the static
 * maxAmount, and the auth listeners read amount (and openingMode for payments) to start an
 * activity under request code 3133, whose result onActivityResult handles. Subscriptions made
 * through presenter live from onCreateView until onDestroyView.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.net.ResidNetworkException;

import java.lang.ref.WeakReference;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

public final class AmountFragment extends Fragment {

    /**
     * Static, so limits loaded by any instance replace these defaults for every instance; until
     * the config arrives, appendDigit checks against the defaults or earlier loaded values.
     */
    static long minAmount = 10000L;
    static long maxAmount = 10000000L;

    /**
     * appendDigit only raises this while it stays at or below maxAmount; the value taken from the
     * arguments is shown as given.
     */
    long amount;
    TextView amountText;
    private View amountLayout;

    private Button paymentButton;
    private Button requestButton;
    private RelativeLayout merchantLayout;
    private View emptyStateView;
    private ImageView qrImage;
    private ImageView backspaceImage;

    private View extraPanel;
    private Button key1Button;
    private Button key2Button;
    private Button key3Button;
    private Button key4Button;
    private Button key5Button;
    private Button key6Button;
    private Button key7Button;
    private Button key8Button;
    private Button key9Button;
    private Button key0Button;
    private Button key00Button;

    private ImageView clearImage;

    FeedbackHelper feedbackHelper;
    /**
     * Holds this view's subscriptions; created in onCreateView and disposed in onDestroyView, so
     * each new view needs a fresh one, because a disposed CompositeDisposable disposes anything
     * added to it later.
     */
    CompositeDisposable presenter;
    /**
     * Read from the arguments as a byte, -1 when absent; 2 shows only the payment button for a
     * merchant, and StartPaymentAuthListener handles 3 separately.
     */
    int openingMode;
    Merchant merchant;
    String merchantSlug;

    private View merchantPanel;
    View headerView;
    ImageView backImage;
    TextView merchantNameText;
    TextView merchantSubtitleText;
    View merchantLogoView;

    OnQrClickListener qrListener;

    /**
     * Packs the three values into the arguments bundle so they survive the system recreating the
     * fragment; onCreate reads them back under the same keys.
     */
    private static AmountFragment buildInstance(long amount,
                                                byte openingMode,
                                                String merchantSlug) {

        AmountFragment fragment = new AmountFragment();

        Bundle arguments = new Bundle();
        arguments.putLong("Amount", amount);
        arguments.putByte("OpeningMode", openingMode);
        arguments.putString("MerchantSlug", merchantSlug);

        fragment.setArguments(arguments);
        return fragment;
    }

    public static AmountFragment newInstance(long amount,
                                             byte openingMode,
                                             String merchantSlug) {
        return buildInstance(amount, openingMode, merchantSlug);
    }

    public static AmountFragment newDefaultInstance() {
        // Matches onCreate's fallbacks: zero amount, opening mode -1 and no slug, which gives the
        // general layout with both action buttons and the QR icon.
        return buildInstance(0, (byte) -1, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the QR listener only if it implements the interface, otherwise
        // qrListener stays null; onDetach clears it so the fragment doesn't keep the activity.
        if (context instanceof OnQrClickListener)
            qrListener = (OnQrClickListener) context;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A retained instance keeps fields such as amount across configuration changes, and
        // onCreate isn't run again for it, so the argument reads below happen once.
        setRetainInstance(true);

        // getArguments() is null when no bundle was set, which makes the call throw; each read
        // then falls back to the same default newDefaultInstance uses.
        try{
            merchantSlug = getArguments().getString("MerchantSlug", null);
        }
        catch (Exception e){
            merchantSlug = null;
        }

        try{
            openingMode = getArguments().getByte("OpeningMode", (byte) -1);
        }
        catch (Exception e){
            openingMode = -1;
        }

        try{
            amount = getArguments().getLong("Amount", 0);
        }
        catch (Exception e){
            amount = 0;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        presenter = new CompositeDisposable();
        final View view = inflater.inflate(R.layout.fragment_payment_amount, container, false);
        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Disposing stops the limits request and other added subscriptions from reaching views
        // that no longer exist.
        if (presenter != null && !presenter.isDisposed())
            presenter.dispose();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading the amount limits
        ScheduledSingleLoader limitsLoader = ResidCore
                .getInstance()
                .getUseCaseProvider()
                .getConfigurationUseCase();
        // The subscription joins presenter on subscribe, so it ends with the view. On success each
        // limit falls back to its default when the config leaves it null; errors are only logged
        // and the current limits stay.
        limitsLoader
                .createSingle(null)
                .compose(limitsLoader.transformer)
                .doOnSubscribe(presenter::add)
                .subscribe(
                        response -> {
                            minAmount = ((AppConfig) response).lowerTransactionLimit == null ? 10000L : ((AppConfig) response).lowerTransactionLimit;
                            maxAmount = ((AppConfig) response).upperTransactionLimit == null ? 10000000L : ((AppConfig) response).upperTransactionLimit;
                        }, ErrorLogger2::logError);

        {//region Initializing views
            merchantLayout = view.findViewById(R.id.merchantLayout);
            backspaceImage = merchantLayout.findViewById(R.id.spaceImage);
            qrImage = view.findViewById(R.id.qrImage);
            requestButton = view.findViewById(R.id.requestButton);
            emptyStateView = view.findViewById(R.id.EmptyState);
            paymentButton = view.findViewById(R.id.paymentButton);
            amountText = view.findViewById(R.id.amountEditText);
            amountLayout = view.findViewById(R.id.amountLayout);
            extraPanel = view.findViewById(R.id.extraPaymentPanel);
            extraPanel.setVisibility(View.GONE);
            key1Button = view.findViewById(R.id.oneKey);
            key2Button = view.findViewById(R.id.twoKey);
            key3Button = view.findViewById(R.id.threeKey);
            key4Button = view.findViewById(R.id.fourKey);
            key5Button = view.findViewById(R.id.fiveKey);
            key6Button = view.findViewById(R.id.sixKey);
            key7Button = view.findViewById(R.id.sevenKey);
            key8Button = view.findViewById(R.id.eightKey);
            key9Button = view.findViewById(R.id.nineKey);
            key00Button = view.findViewById(R.id.doubleZeroKey);
            key0Button = view.findViewById(R.id.zeroKey);
            clearImage = view.findViewById(R.id.clearImage);
            // Uses the application context, so the helper doesn't hold the activity.
            feedbackHelper = new FeedbackHelper(getActivity().getApplicationContext());

            merchantPanel = view.findViewById(R.id.merchantPanel);
            headerView = merchantPanel.findViewById(R.id.headerView);
            backImage = merchantPanel.findViewById(R.id.backImage);
            merchantNameText = merchantPanel.findViewById(R.id.merchantNameText);
            merchantSubtitleText = merchantPanel.findViewById(R.id.merchantSubtitleText);
            merchantLogoView = merchantPanel.findViewById(R.id.merchantLogoImage);
        }//endregion

        {//region Setting click listeners
            backspaceImage.setOnClickListener(new BackClickListener(this));
            qrImage.setOnClickListener(new QrClickListener(this));
            requestButton.setOnClickListener(new PayContactsClickListener(this));
            paymentButton.setOnClickListener(new RequestContactsClickListener(this));

            // All keys share one handler, which tells them apart by the view's tag.
            key1Button.setOnClickListener(this::onKeypadClick);
            key2Button.setOnClickListener(this::onKeypadClick);
            key3Button.setOnClickListener(this::onKeypadClick);
            key4Button.setOnClickListener(this::onKeypadClick);
            key5Button.setOnClickListener(this::onKeypadClick);
            key6Button.setOnClickListener(this::onKeypadClick);
            key7Button.setOnClickListener(this::onKeypadClick);
            key8Button.setOnClickListener(this::onKeypadClick);
            key9Button.setOnClickListener(this::onKeypadClick);
            key00Button.setOnClickListener(this::onKeypadClick);
            key0Button.setOnClickListener(this::onKeypadClick);

            clearImage.setOnClickListener(new DecreaseAmountClickListener(this));
            clearImage.setOnLongClickListener(new ResetAmountLongClickListener(this));
        }//endregion

        {//region Setting buttons visibility

            // Without a slug the screen is general: both action buttons and the QR icon show and
            // the merchant panel hides. With a slug the merchant panel shows, the QR icon hides
            // and one action button stays: payment when openingMode is 2, request for any other
            // mode.
            if (TextUtils.isEmpty(merchantSlug)){
                merchantLayout.setVisibility(View.GONE);
                emptyStateView.setVisibility(View.VISIBLE);
                paymentButton.setVisibility(View.VISIBLE);
                requestButton.setVisibility(View.VISIBLE);
                merchantPanel.setVisibility(View.GONE);
                qrImage.setVisibility(View.VISIBLE);
            }
            else{
                merchantLayout.setVisibility(View.VISIBLE);
                emptyStateView.setVisibility(View.GONE);
                if ((openingMode == 2)){
                    requestButton.setVisibility(View.GONE);
                    paymentButton.setVisibility(View.VISIBLE);
                }
                else {
                    requestButton.setVisibility(View.VISIBLE);
                    paymentButton.setVisibility(View.GONE);
                }
                merchantPanel.setVisibility(View.VISIBLE);
                qrImage.setVisibility(View.GONE);
            }

        }//endregion

        // Sending the analytics event
        ResidCore
                .getInstance()
                .getUseCaseProvider()
                .getAnalyticsUtil()
                .showMessage(getActivity(), "pay");

        // Draws the starting amount from the arguments with the same formatting and digit
        // conversion that appendDigit uses.
        amountText.setText(DigitConverter.toPersianDigits(PersianNumberFormat.format(amount)));

        //region Passing the result callback to a reflectively loaded method

        Context context = App.getAppContext();
        ResultCallback callback = new ResultCallback(this);
        try {
            // Resolves a class through FactoryLoader and invokes the named static method with the
            // application context and the callback.
            Class<?> loader = (Class<?>) FactoryLoader.loadClass('\0', 4, 20);
            loader.getMethod("\u02ce", Context.class, SessionCallback.class).invoke(null, context, callback);
        } catch (Throwable throwable) {
            // Method.invoke wraps an exception from the target in InvocationTargetException, so
            // the cause is rethrown when present, otherwise the throwable itself; sneakyThrow lets
            // checked ones through, so a failure here ends onViewCreated.
            Throwable cause = throwable.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(throwable);
        }

        //endregion

        final boolean amountOnly = !(TextUtils.isEmpty(merchantSlug));
        final boolean hasSlug = !TextUtils.isEmpty(merchantSlug);

        // The merchant is loaded only when a slug was given. Errors first pass through
        // SingleErrorHandler; what still fails reaches PaymentFinishErrorHandler, and a loaded
        // result goes to ProductLoadedObserver.
        if (amountOnly && hasSlug && !TextUtils.isEmpty(merchantSlug)) {

            PhoneValidationLoader validationLoader = ResidCore
                    .getInstance()
                    .getUseCaseProvider()
                    .getMerchantUseCase();
            ((Observable<Object>) validationLoader
                    .execute(merchantSlug))
                    .compose(validationLoader.transformer)
                    .onErrorResumeNext(new SingleErrorHandler(validationLoader))
                    .doOnSubscribe(new AmountLoadedObserver(this))
                    .subscribe(new ProductLoadedObserver(this), new PaymentFinishErrorHandler(this));
        }
    }

    public void onKeypadClick(View view) {
        // Each key must carry a String tag holding a digit or "000"; a null or non-numeric tag
        // makes this throw.
        final String tag = (String) view.getTag();
        // "000" appends three zeros one at a time, each checked against maxAmount: from 50,000 it
        // reaches 500,000 and 5,000,000, then the third zero would give 50,000,000, over the
        // default maximum, so it stops at 5,000,000 with the error feedback.
        if (tag.equals("000")) {
            appendDigit(0);
            appendDigit(0);
            appendDigit(0);
        } else
            appendDigit(Integer.parseInt(tag));

        // The click sound plays even after a rejected digit's error feedback.
        feedbackHelper.play(FeedbackHelper.Type.CLICK);
    }

    private void appendDigit(int digit) {
        // Shifts the amount one decimal place and adds the digit, e.g. 12,345 with 6 gives
        // 123,456. A value over maxAmount leaves amount unchanged and instead shakes both amount
        // views and plays the error sound; with the default limit, 1,000,000 then 5 is rejected as
        // 10,000,005.
        final long newAmount = amount * 10 + digit;
        if (newAmount <= maxAmount) {
            this.amount = newAmount;
            amountText.setText(DigitConverter.toPersianDigits(PersianNumberFormat.format(this.amount)));
        } else {
            amountText.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.failed_animation));
            amountLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.failed_animation));
            feedbackHelper.play(FeedbackHelper.Type.ERROR);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both auth listeners start their activities with request code 3133. On RESULT_OK the host
        // activity closes only for a merchant opening; any other result, a cancel included, shows
        // the generic error toast.
        final boolean sluggedOpening = !TextUtils.isEmpty(merchantSlug);
        switch (requestCode) {
            case 3133: {
                if (resultCode == Activity.RESULT_OK) {
                    if (sluggedOpening)
                        getActivity().finish();
                } else
                    ToastUtils.showToastResource(getActivity(), R.string.error_occurred, Toast.LENGTH_LONG);
                break;
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        qrListener = null;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast performs no check and
        // the throwable leaves unchanged; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }

    /**
     * Receives the result of the reflectively invoked method; the WeakReference lets the fragment
     * be collected while a call is still pending.
     */
    static final class ResultCallback extends SessionCallback<AppConfigResponse> {
        private final WeakReference<AmountFragment> fragmentRef;

        ResultCallback(AmountFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(AppConfigResponse appConfigResponse) {
            // Does nothing once the fragment is gone or getContext() returns null. A null response is
            // skipped as well.
            if ((fragmentRef.get() == null)
                    || (fragmentRef.get().getContext() == null))
                return;

            if (appConfigResponse != null) {
                // Saved with the application context, so saving doesn't use the fragment beyond
                // the check above.
                PaymentConfigSaver.saveConfig(App.getAppContext(), appConfigResponse);
            }
        }

        @Override
        public void onError(ResidNetworkException throwable) {
            // Code -3 opens the update dialog and any other code is only logged; unlike onSuccess,
            // this runs whether or not the fragment still exists, since it uses only the
            // application context.
            if (throwable.code == -3) {
                UpdateDialogFactory.createUpdateDialog(App.getAppContext());
            } else {
                ErrorLogger2.logError(throwable);
            }
        }
    }

    /**
     * Implemented by a host activity that wants QR icon clicks; onAttach picks it up.
     */
    public interface OnQrClickListener {
        void onQrClicked(View targetView);
    }
}
