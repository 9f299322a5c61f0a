/*
 * Runs a cash-out screen that pays a wallet balance, passed in as an intent extra, out to a saved
 * bank card or to a sheba number. onCreate validates the extras, sets up two lists (cards and
 * shebas), starts the card fetch and fills the sheba list from the extra. A bottom entry panel is
 * shared by three modes, tracked in entryMode: typing a new card, typing a new sheba, or editing
 * the amount. The numpad, backspace, submit and back handlers all branch on that mode. Picking an
 * item opens a confirmation dialog. The payout request is sent from onActivityResult using the
 * stored selection and amount.
 */
package ir.braralin.ui.cashout;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import ir.braralin.R;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.net.model.UserInfoGson;

import java.util.ArrayList;
import java.util.List;

import app.payment.CashoutErrorCallback2;
import payment.CardStyles;
import app.payment.CardsInfo;
import app.payment.CashoutActivityHideProgress;
import app.payment.CashoutAdapter;
import app.payment.CashoutCompleteCallback;
import app.payment.CashoutCompleteDialogCallback;
import app.payment.CashoutErrorCallback;
import app.payment.CashoutFailureCallback;
import app.payment.CashoutItemsAddedCallback;
import app.payment.CashoutItemsLoadedCallback;
import app.payment.CashoutLoadingCallback;
import app.payment.CashoutNetworkErrorCallback;
import app.payment.CashoutRefreshCallback;
import app.payment.ReadKeyRequest;
import app.payment.CashoutResultCallback;
import app.payment.CashoutStatusCallback;
import app.payment.CashoutUserInfoCallback;
import io.reactivex.disposables.CompositeDisposable;
import app.payment.CredentialRequestListener;
import app.payment.DecreaseAmountListener;
import app.payment.DigitConverter;
import app.payment.DeviceConfig;
import app.payment.FactoryLoader;
import app.payment.FirstLaunchActivity;
import app.payment.IncreaseAmountListener;
import app.payment.ItemActionListener;
import app.payment.Label;
import app.payment.App;
import app.payment.NetworkCallback;
import app.payment.OptionItem;
import app.payment.PersianNumberFormat;
import app.payment.ResultCallbackAdapter;
import app.payment.Card;
import app.payment.AnalyticsEvent;
import app.SpacingDecoration;
import app.payment.ToggleOptionListener;
import app.payment.ToastUtils;
import app.TransformerCleanup;
import app.payment.UserLookupTransformer;
import app.payment.WalletBalanceTransformer;

/**
 * Most methods are public or package-visible so that helper listeners and callbacks holding this
 * activity can call them or read its public fields.
 */
public class CashoutActivity extends FirstLaunchActivity {

    @BindView(R.id.entry_layout)
    View entryLayout;
    @BindView(R.id.dismiss_clickable_view)
    View dismissClickableView;
    @BindView(R.id.content_layout)
    ViewGroup contentLayout;
    @BindView(R.id.entry_submit_button)
    Button entrySubmitButton;
    @BindView(R.id.entry_text_view)
    TextView entryTextView;

    @BindView(R.id.cards_recycler)
    RecyclerView cardsRecyclerView;
    @BindView(R.id.shebas_recycler)
    RecyclerView shebasRecyclerView;

    @BindView(R.id.key0_0)
    View num000Button;

    @BindView(R.id.amount_add)
    TextView amountAdd;
    @BindView(R.id.amount_label)
    TextView amountLabel;
    @BindView(R.id.amount_rials)
    TextView amountRials;
    @BindView(R.id.amount_change)
    TextView amountChange;
    @BindView(R.id.amount_layout)
    ViewGroup amountLayout;
    @BindView(R.id.amount_subtract)
    TextView amountSubtract;
    @BindView(R.id.amount_description)
    TextView amountDescription;

    @BindView(R.id.cashout_main_progress)
    public View cashoutProgressBar;

    /**
     * Entry panel modes. ENTRY_FINISHED means the panel is hidden, and it is the only mode in
     * which showEntry opens the panel.
     */
    private static final int ENTRY_CARD = 1;
    private static final int ENTRY_SHEBA = 2;
    private static final int ENTRY_AMOUNT = 3;
    private static final int ENTRY_FINISHED = 4;
    private int entryMode = ENTRY_FINISHED;

    /**
     * Prompt text shown before any digit is typed, restored when the input is cleared. For a sheba
     * it is "IR".
     */
    private String previousEntry;
    /**
     * Raw digits typed so far, with no card-number spacing. In sheba mode it starts with the "IR"
     * prefix, and it is null when nothing has been typed.
     */
    private String enteredDigits;

    /**
     * The amount to cash out, kept between 0 and maxAmount by the numpad and backspace handlers.
     */
    public Long currentAmount;
    public Long maxAmount;
    public boolean amountChangeMode;
    /**
     * amountCleared makes the next backspace zero the whole amount. amountNeedsReset makes the
     * next digit replace the amount rather than append to it. Both are set when the amount panel
     * is closed, so editing the amount again starts fresh.
     */
    public boolean amountCleared;
    public boolean amountNeedsReset;
    private boolean isRegistered;
    private OptionItem selectedItem;
    /**
     * Remembered by confirmSelection and read in onActivityResult to build the cash-out request.
     */
    private boolean isCardSelection;

    private CashoutAdapter shebasAdapter;
    private List<OptionItem> shebaItems;
    public String shebaNumber;

    private CashoutAdapter cardsAdapter;
    private CardsInfo cardsResponse;

    /**
     * Receives the reply to the sheba submission made in onSubmitClick. The wrapper hides the
     * progress bar and routes success and network errors to separate handlers.
     */
    private NetworkCallback<UserInfoGson> userInfoCallback = new ResultCallbackAdapter<>(
            new CashoutActivityHideProgress(this),
            new CashoutUserInfoCallback(this),
            new CashoutNetworkErrorCallback(this));
    public CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashout);

        // On tablets the window is sized like a dialog, each side clamped to its max dimension.
        // For example, a 2000 px wide screen with a 600 px max gives a 600 px window width.
        if (DeviceConfig.isTablet) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            int dialogWindowWidth = (int) (width < getResources().getDimension(R.dimen.dialog_max_width) ? width : getResources().getDimension(R.dimen.dialog_max_width));
            int dialogWindowHeight = (int) (height < getResources().getDimension(R.dimen.dialog_max_height) ? height : getResources().getDimension(R.dimen.dialog_max_height));
            getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
        }
        setFinishOnTouchOutside(true);

        compositeDisposable = new CompositeDisposable();

        shebaNumber = getIntent().getStringExtra("ShebaNumber");
        isRegistered = getIntent().getBooleanExtra("IsRegistered", false);
        // -1 marks a missing amount extra.
        maxAmount = getIntent().getLongExtra("CashoutAmount", -1L);

        // finish() does not stop onCreate, so this flag skips all view setup when the extras are
        // invalid.
        boolean start = true;
        if (maxAmount == -1L) {
            ToastUtils.showToastText(this, "اطلاعات ورودی قابل قبول نیست!", Toast.LENGTH_SHORT);
            finish();
            start = false;
        }
        if (start) {
            SpacingDecoration listItemDecoration = new SpacingDecoration(this);

            cardsAdapter = new CashoutAdapter("کارت جدید", this, new ItemActionListener() {
                @Override
                public void onItemClicked(OptionItem item) {
                    // The "add" row and the header's add action both open card entry. A real card
                    // asks for confirmation.
                    if (item.addItem)
                        showEntry(false, true);
                    else
                        confirmSelection(item, true);
                }

                @Override
                public void onAddClicked() {
                    showEntry(false, true);
                }
            });

            // The card header stays visible until onCardsLoaded sets it from the server's
            // cardCashOutActive flag.
            cardsAdapter.hasHeader = true;
            cardsAdapter.notifyDataSetChanged();

            cardsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            cardsRecyclerView.addItemDecoration(listItemDecoration);
            cardsRecyclerView.setNestedScrollingEnabled(false);
            cardsRecyclerView.setAdapter(cardsAdapter);

            shebasAdapter = new CashoutAdapter("شماره شبای جدید", this, new ItemActionListener() {
                @Override
                public void onItemClicked(OptionItem item) {
                    if (item.addItem)
                        showEntry(false, false);
                    else
                        confirmSelection(item, false);
                }

                @Override
                public void onAddClicked() {
                    showEntry(false, false);
                }
            });
            shebasAdapter.hasHeader = false;
            shebasAdapter.notifyDataSetChanged();

            shebasRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            shebasRecyclerView.addItemDecoration(listItemDecoration);
            shebasRecyclerView.setNestedScrollingEnabled(false);
            shebasRecyclerView.setAdapter(shebasAdapter);

            dismissClickableView.setVisibility(View.GONE);
            // contentLayout must already carry a LayoutTransition; this call extends it to animate
            // size changes of children.
            contentLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

            amountSubtract.setOnClickListener(new DecreaseAmountListener(this));
            amountChange.setOnClickListener(new ToggleOptionListener(this));
            amountAdd.setOnClickListener(new IncreaseAmountListener(this));

            amountChangeMode = false;
            // The amount starts at the full balance. This first updateAmountView runs with change
            // mode off, so it hides the entry panel and leaves entryMode at ENTRY_FINISHED.
            currentAmount = maxAmount; // Default value
            updateAmountView();

            ResidCore.getInstance();
            WalletBalanceTransformer walletBalanceTransformer = ResidCore.getUseCaseProvider().getCashoutDetailsUseCase();
            // Fetches cash-out details. The cleanup runs when the stream ends or is disposed, the
            // loading callback runs on subscribe, and the results go to the success and failure
            // callbacks.
            walletBalanceTransformer.fetch(null)
                    .compose(walletBalanceTransformer.transformer)
                    .doFinally(new TransformerCleanup(walletBalanceTransformer))
                    .doOnSubscribe(new CashoutLoadingCallback(this))
                    .subscribe(new CashoutResultCallback(this), new CashoutFailureCallback(this));

            loadShebas();
        }
    }

    /**
     * Does nothing while any entry mode is active. This lets updateAmountView call it after every
     * digit without reopening the panel.
     */
    final void showEntry(boolean isAmount, boolean isCard) {
        if (entryMode != ENTRY_FINISHED) return;

        if (isAmount) {
            entryTextView.setText("تغییر مقدار");
            entrySubmitButton.setText("تایید");
            entryMode = ENTRY_AMOUNT;
            dismissClickableView.setVisibility(View.GONE);
            entrySubmitButton.setEnabled(true);
            num000Button.setVisibility(View.VISIBLE);
        } else {
            num000Button.setVisibility(View.INVISIBLE);
            entrySubmitButton.setEnabled(false);
            if (isCard) {
                entryTextView.setText("شماره کارت را وارد کنید");
                entrySubmitButton.setText("افزودن کارت");
                entryMode = ENTRY_CARD;
            } else {
                entryTextView.setText("IR");
                entrySubmitButton.setText("افزودن شبا");
                entryMode = ENTRY_SHEBA;
            }
            // Read after the prompt is set, so it holds the card prompt or "IR". Backspace and
            // clear restore this text.
            previousEntry = entryTextView.getText().toString();
            dismissClickableView.setVisibility(View.VISIBLE);
        }

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up_enter);
        entryLayout.setAnimation(animation);
        entryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Setting ENTRY_FINISHED first lets the next showEntry call open the panel again.
     */
    private void hideEntry() {
        entryMode = ENTRY_FINISHED;
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down_exit);
        entryLayout.setAnimation(animation);
        entryLayout.setVisibility(View.GONE);
        dismissClickableView.setVisibility(View.GONE);
    }

    /**
     * Redraws the amount section from currentAmount, maxAmount and amountChangeMode. It then opens
     * or closes the amount entry panel to match the mode.
     */
    public final void updateAmountView() {
        int visibility;
        if (amountChangeMode)
            visibility = View.VISIBLE;
        else
            visibility = View.GONE;

        amountChange.setText(amountChangeMode ? R.string.done : R.string.choose_another);
        amountLabel.setText(DigitConverter.toPersianDigits(PersianNumberFormat.format(currentAmount)));

        if (amountChangeMode) {
            amountAdd.setVisibility(View.VISIBLE);
            amountSubtract.setVisibility(View.VISIBLE);

            // Add is hidden at the maximum and subtract at zero. For example, with maxAmount 50000
            // and currentAmount 50000 only subtract shows.
            if (currentAmount.equals(maxAmount))
                amountAdd.setVisibility(View.GONE);
            if (currentAmount == 0L)
                amountSubtract.setVisibility(View.GONE);
        } else {
            amountAdd.setVisibility(View.GONE);
            amountSubtract.setVisibility(View.GONE);
        }

        amountLabel.setVisibility(visibility);
        amountRials.setVisibility(visibility);

        amountDescription.setText(getString(R.string.info_cashout_text, DigitConverter.toPersianDigits(PersianNumberFormat.format(currentAmount))));

        if (amountChangeMode)
            showEntry(true, false);
        else
            hideEntry();
    }

    /**
     * Shifts a digit in from the right, so 1200 then 5 gives 12005. Right after the panel opens
     * the digit replaces the amount instead, so 50000 then 7 gives 7. Any result above maxAmount
     * is rejected with a red flash, and the amount is left unchanged.
     */
    private void appendAmountDigit(int digit) {
        Long newAmount = (currentAmount * 10) + digit;

        if (amountNeedsReset) {
            newAmount = (long) digit;
            amountNeedsReset = false;
            amountCleared = false;
        }

        if (newAmount > maxAmount) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.warning_red);
            amountLabel.startAnimation(animation);
            amountRials.startAnimation(animation);
        } else {
            currentAmount = newAmount;
            updateAmountView();
        }
    }

    /**
     * Rebuilds the card list from the server reply. Each card's bank icon comes from the first six
     * characters of its pan, so every pan must be at least six long. A null reply or null card
     * list leaves the current items in place.
     */
    public final void onCardsLoaded(CardsInfo info) {
        cardsResponse = info;
        if (cardsResponse != null && cardsResponse.cards != null) {
            List<OptionItem> items = new ArrayList<>();
            for (Card card : cardsResponse.cards)
                items.add(new OptionItem(card.cardId, card.name, card.pan, CardStyles.getBankIcResid(card.pan.substring(0, 6)), cardsResponse.cardCashOutActive));

            cardsAdapter.items.clear();
            cardsAdapter.items.addAll(items);

            cardsAdapter.notifyDataSetChanged();

            // cardCashOutActive decides both the flag passed to every item and whether the header
            // row is shown.
            cardsAdapter.hasHeader = cardsResponse.cardCashOutActive;
            cardsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The sheba list holds at most the single sheba passed in, with id -1. The header row is shown
     * only when that sheba is missing or empty.
     */
    public final void loadShebas() {
        shebaItems = new ArrayList<>();
        if (!TextUtils.isEmpty(shebaNumber))
            shebaItems.add(new OptionItem(-1, getString(CardStyles.resolvePaymentCardNew(shebaNumber)), shebaNumber, CardStyles.getShetabResid(shebaNumber), true));

        shebasAdapter.items.clear();
        shebasAdapter.items.addAll(shebaItems);
        shebasAdapter.notifyDataSetChanged();

        if (shebaItems.size() == 0) {
            shebasAdapter.hasHeader = true;
            shebasAdapter.notifyDataSetChanged();
        } else {
            shebasAdapter.hasHeader = false;
            shebasAdapter.notifyDataSetChanged();
        }

    }

    public final void confirmSelection(OptionItem item, boolean isCard) {
        if (isRegistered) {
            selectedItem = item;
            isCardSelection = isCard;
            if (selectedItem == null) return;
            String content = getString(R.string.confirm_cashout_request_text, DigitConverter.toPersianDigits(PersianNumberFormat.format(currentAmount)));
            if (isCardSelection)
                content += " " + getString(R.string.to_card, CashoutViewHolder.formatCardNumber(selectedItem.content));
            else
                content += " " + getString(R.string.to_sheba, selectedItem.content);

            new AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setTitle(R.string.confirm)
                    .setMessage(content)
                    .setPositiveButton(R.string.done, new CredentialRequestListener(this))
                    .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog))
                    .create()
                    .show();
        } else {
            ToastUtils.showToastResource(this, R.string.error_cashout_not_registered, Toast.LENGTH_SHORT);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("resid://wallet")));
            finish();
        }
    }

    public static final void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * Each key's tag holds its digit text. Card input stops at 16 characters and sheba input at
     * 26, which is "IR" plus 24 digits; further presses wiggle the text and are ignored. In amount
     * mode the "000" key appends three zeros, each checked against the maximum in turn.
     */
    public void onNumpadButtonClick(View button) {
        if (entryMode == ENTRY_CARD) {
            if (!TextUtils.isEmpty(enteredDigits) && enteredDigits.length() >= 16) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.wiggle_error);
                entryTextView.startAnimation(animation);
                return;
            }
        } else if (entryMode == ENTRY_SHEBA) {
            if (!TextUtils.isEmpty(enteredDigits) && enteredDigits.length() >= 26) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.wiggle_error);
                entryTextView.startAnimation(animation);
                return;
            }
        } else if (entryMode == ENTRY_AMOUNT) {
            String tag = (String) button.getTag();
            if (tag.equals("000")) {
                appendAmountDigit(0);
                appendAmountDigit(0);
                appendAmountDigit(0);
            } else {
                appendAmountDigit(Integer.parseInt(tag));
            }
            return;
        }
        // The first sheba digit is preceded by "IR", so the typed text always carries the prefix.
        if (entryMode == ENTRY_SHEBA && TextUtils.isEmpty(enteredDigits))
            enteredDigits = "IR";

        String digit = (String) button.getTag();
        if (TextUtils.isEmpty(enteredDigits))
            enteredDigits = digit;
        else
            enteredDigits += digit;
        // Submit is enabled only at the exact full length; backspace disables it again.
        if (entryMode == ENTRY_CARD) {
            if (enteredDigits.length() == 16)
                entrySubmitButton.setEnabled(true);
            entryTextView.setText(CashoutViewHolder.formatCardNumber(enteredDigits));
        } else if (entryMode == ENTRY_SHEBA) {
            if (enteredDigits.length() == 26)
                entrySubmitButton.setEnabled(true);
            entryTextView.setText(enteredDigits);
        }
    }

    /**
     * In amount mode, backspace at zero only flashes red. The first backspace after reopening
     * clears the amount to zero; later ones drop the last digit, so 12345 becomes 1234. In text
     * modes an empty input acts as back. Deleting the last typed character restores the prompt:
     * for a card that is at length 1, and for a sheba at length 3, since "IR" plus one digit is
     * the shortest typed sheba.
     */
    public void onBackspaceButtonClick(View button) {
        if (entryMode == ENTRY_AMOUNT) {
            if (currentAmount == 0L) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.warning_red);
                amountLabel.startAnimation(animation);
                amountRials.startAnimation(animation);
            } else {
                if (amountCleared) {
                    currentAmount = 0L;
                    updateAmountView();
                } else {
                    currentAmount = currentAmount / 10;
                    updateAmountView();
                }
            }

            amountCleared = false;
            amountNeedsReset = false;
            return;
        }
        if (TextUtils.isEmpty(enteredDigits))
            onBackPressed();
        else {
            if (entryMode == ENTRY_CARD) {
                if (enteredDigits.length() == 1) {
                    enteredDigits = null;
                    entryTextView.setText(previousEntry);
                } else {
                    enteredDigits = enteredDigits.substring(0, enteredDigits.length() - 1);
                    entryTextView.setText(CashoutViewHolder.formatCardNumber(enteredDigits));
                }
            } else if (entryMode == ENTRY_SHEBA) {
                if (enteredDigits.length() == 3) {
                    enteredDigits = null;
                    entryTextView.setText(previousEntry);
                } else {
                    enteredDigits = enteredDigits.substring(0, enteredDigits.length() - 1);
                    entryTextView.setText(enteredDigits);
                }
            }
            // Any deletion leaves the input shorter than full length, so submit is always
            // disabled.
            entrySubmitButton.setEnabled(false);
        }
    }

    /**
     * A long press zeroes the amount, or drops all typed card or sheba digits and shows the prompt
     * again. It always consumes the event.
     */
    @OnLongClick(R.id.key_backspace)
    public boolean onBackspaceButtonLongPress(View button) {
        if (entryMode == ENTRY_AMOUNT) {
            currentAmount = 0L;
            updateAmountView();
            amountCleared = false;
            amountNeedsReset = false;
            return true;
        }
        if (!TextUtils.isEmpty(previousEntry)) {
            entryTextView.setText(previousEntry);
            enteredDigits = null;
            entrySubmitButton.setEnabled(false);
        }
        return true;
    }

    @OnClick(R.id.dismiss_clickable_view)
    void onDismissClickableViewClicked() {
        resetEntry();
    }

    /**
     * In amount mode, submit closes the panel and sets both reset flags for the next edit. For a
     * card, the raw 16 digits go to the add-card use case.
     */
    public void onSubmitClick(View button) {
        if (entryMode == ENTRY_AMOUNT) {
            amountChangeMode = !amountChangeMode;
            amountCleared = true;
            amountNeedsReset = true;
            updateAmountView();
        } else if (entryMode == ENTRY_CARD) {
            String cardWithoutFormatting = enteredDigits;
            ResidCore.getInstance();
            UserLookupTransformer userLookupTransformer = ResidCore.getUseCaseProvider().getAddCardForCashoutUseCase();
            userLookupTransformer.fetch(cardWithoutFormatting)
                    .compose(userLookupTransformer.transformer)
                    .doFinally(new TransformerCleanup(userLookupTransformer))
                    .doOnSubscribe(new CashoutRefreshCallback(this))
                    .subscribe(new CashoutStatusCallback(this), new CashoutErrorCallback2(this));
        } else if (entryMode == ENTRY_SHEBA) {
            // The digits are copied before resetEntry, because resetEntry nulls enteredDigits.
            String shebaWithoutFormatting = enteredDigits;
            resetEntry();

            cashoutProgressBar.setVisibility(View.VISIBLE);
            // The handler class is resolved at runtime and receives the entered sheba number.
            try {
                ((Class<?>) FactoryLoader.loadClass((char) (getPackageName().codePointAt(3) - 114), 4, getResources().getString(R.string.label_profile).substring(4, 5).codePointAt(0) - 12)).getMethod(
                        "\u02cb", Context.class, String.class, NetworkCallback.class).
                        invoke(null, getApplicationContext(), (shebaWithoutFormatting), userInfoCallback);
            } catch (Throwable e) {
                // Method.invoke wraps anything the target throws, so the cause is rethrown when
                // present. Otherwise the throwable itself is rethrown.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }


            // The event goes both to App.trackEvent and to an analytics bundle tagged with the
            // page "profile".
            App.trackEvent("enter_sheba");
            ResidCore.getInstance();
            AnalyticsEvent hi = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("enter_sheba");
            hi.bundle.putString("enter_sheba_page", "profile");
            hi.sink.launch(hi);
        }
    }

    /**
     * The prompt is restored before previousEntry is nulled; the reverse order would set the text
     * to null.
     */
    public final void resetEntry() {
        entrySubmitButton.setEnabled(false);
        entryTextView.setText(previousEntry);
        enteredDigits = null;
        previousEntry = null;
        hideEntry();
    }

    /**
     * In amount mode, back does the same as submit and keeps the edited amount. In card or sheba
     * mode it discards the input. Only when no entry is open does it leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (entryMode != ENTRY_FINISHED) {
            if (entryMode == ENTRY_AMOUNT) {
                amountChangeMode = !amountChangeMode;
                amountCleared = true;
                amountNeedsReset = true;
                updateAmountView();
            } else
                resetEntry();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposes the subscriptions collected in compositeDisposable so they stop when the screen
        // is destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    public void onCloseClick(View button) {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);
        // Only request code 32 is handled. On RESULT_OK the cash-out request is sent for
        // currentAmount: a card payout carries the selected card's id, and a sheba payout carries
        // null. Each kind uses its own subscribe and result callbacks. Any other result shows a
        // long failure toast.
        if (request == 32) {
            if (result == RESULT_OK) {
                if (isCardSelection) {
                    // selectedItem was set by confirmSelection before the dialog.
                    Integer card = selectedItem.id;
                    ResidCore.getInstance();
                    ReadKeyRequest cashoutRequest = ResidCore.getUseCaseProvider().getCashOutUseCase();
                    Label requestForCards = new Label(currentAmount, card);
                    cashoutRequest.run(requestForCards)
                            .compose(cashoutRequest.transformer)
                            .doFinally(new TransformerCleanup(cashoutRequest))
                            .doOnSubscribe(new CashoutItemsLoadedCallback(this))
                            .subscribe(new CashoutCompleteDialogCallback(this), new CashoutErrorCallback(this));
                } else {
                    ResidCore.getInstance();
                    ReadKeyRequest cashoutRequest = ResidCore.getUseCaseProvider().getCashOutUseCase();
                    Label orderRequestParams = new Label(currentAmount, null);
                    cashoutRequest.run(orderRequestParams)
                            .compose(cashoutRequest.transformer)
                            .doFinally(new TransformerCleanup(cashoutRequest))
                            .doOnSubscribe(new CashoutItemsAddedCallback(this))
                            .subscribe(new CashoutCompleteCallback(this), new CashoutErrorCallback(this));
                }
            } else {
                ToastUtils.showToastText(this, "احراز هویت انجام نشد", Toast.LENGTH_LONG);
            }
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the unchecked cast passes and
        // the original throwable propagates as is. The declared return type lets callers write
        // "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
