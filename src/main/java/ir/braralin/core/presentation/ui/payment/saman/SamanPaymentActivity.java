/*
 * Runs one card payment against the saman gateway. createIntent packs the AuthResult as JSON, and
 * onCreate unpacks it and turns the PANs under its "cards" info key into list items. It then waits
 * for the first layout, when CardListLayoutListener measures the row view and only then builds and
 * attaches the adapter. A tap sends the request token and that card's PAN through
 * payOverSamanGatewayUseCase. A charge reaches showResult, which finishes with RESULT_OK; a
 * FAILURE result shows a dialog and leaves the list open for another try.
 */
package ir.braralin.core.presentation.ui.payment.saman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.payment.AuthResult;
import app.payment.BaseActivity;
import app.payment.CardItem;
import app.payment.CardListAdapter;
import app.payment.ChangeLockRequest;
import app.payment.Charge;
import app.payment.ConnectionInfo;
import app.payment.JsonConverter;
import app.payment.PayRequest;
import app.payment.PaymentDismissListener;
import app.payment.PaymentErrorCallback;
import app.payment.PaymentTextHolder;
import app.payment.SamanPaymentResult;
import ir.braralin.R;
import ir.braralin.core.presentation.ui.transaction.TransactionActivity;
import android.view.ViewTreeObserver;

/**
 * Pays an AuthResult of the saman method with one of the cards its info lists. A paid charge goes
 * back as the "PaymentResult" extra.
 */
public class SamanPaymentActivity extends BaseActivity {
    /**
     * Key under which createIntent stores the request JSON and onCreate reads it back, so the
     * activity expects to be launched through createIntent.
     */
    private static final String EXTRA_AUTH_RESULT = "AuthResult";

    @Inject
    public ChangeLockRequest payOverSamanGatewayUseCase;

    private AuthResult request;
    /**
     * Filled in onCreate before any layout pass; the listener hands this same list to the adapter
     * through itself().
     */
    final ArrayList<CardItem> cards = new ArrayList<>();
    private View rowView;
    private ListView cardList;
    /**
     * Zero until the first layout pass stores the measured row height.
     */
    private int rowHeight;
    private CardListAdapter adapter;

    public static Intent createIntent(Context context, AuthResult request) {
        Intent intent = new Intent(context, SamanPaymentActivity.class);
        intent.putExtra(EXTRA_AUTH_RESULT, JsonConverter.toJson(AuthResult.class, request));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saman_payment);
        // Set first, so leaving by any route other than a successful payment reports cancelled;
        // showResult replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);

        request = JsonConverter.fromJson(AuthResult.class, getIntent().getStringExtra(EXTRA_AUTH_RESULT));
        // info is read by key. A missing "cards" entry leaves the list empty, while a non-list
        // value or a non-string element throws ClassCastException in the loop. A list of two
        // strings gives two rows, in that order.
        Object pans = request.info.get("cards");
        if (pans != null) {
            for (Object pan : (List) pans) {
                PaymentTextHolder card = new PaymentTextHolder();
                card.text = (String) pan;
                cards.add(card);
            }
        }

        rowView = findViewById(R.id.saman_payment_row);
        cardList = findViewById(R.id.saman_payment_cards);
        cardList.setOnItemClickListener(this::onCardClick);
        // The adapter needs the row height, which is known only after layout, so building it is
        // left to this listener.
        rowView.getViewTreeObserver().addOnGlobalLayoutListener(new CardListLayoutListener(this));
    }

    private void onCardClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter must tag each row view with its card under R.id.tag_card, or getTag returns
        // null here.
        PaymentTextHolder card = (PaymentTextHolder) view.getTag(R.id.tag_card);
        // Each emitted charge becomes a SUCCESS result and goes to showResult; errors go to
        // PaymentErrorCallback, which is built with this activity.
        payOverSamanGatewayUseCase.run(new ConnectionInfo(request.token, new PayRequest(card.text)))
                .map(charge -> new SamanPaymentResult(SamanPaymentResult.Status.SUCCESS, (Charge) charge))
                .subscribe(result -> showResult(this, (SamanPaymentResult) result), new PaymentErrorCallback(this));
    }

    static void showResult(SamanPaymentActivity activity, SamanPaymentResult result) {
        // Through StatusCases, SUCCESS maps to case 1 and FAILURE to case 2; a status left at 0
        // matches neither case and does nothing.
        switch (StatusCases.CASE_BY_STATUS[result.status.ordinal()]) {
            case 1:
                Intent data = new Intent();
                // The charge travels as JSON under TransactionActivity's extra key, and finish
                // returns it to the caller.
                data.putExtra(TransactionActivity.EXTRA_PAYMENT_RESULT, JsonConverter.toJson(Charge.class, result.payment));
                activity.setResult(RESULT_OK, data);
                activity.finish();
                break;
            case 2:
                // The activity stays open behind the dialog, so the user can pick another card.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.problem_in_payment)
                        .setPositiveButton(android.R.string.ok, PaymentDismissListener.instance)
                        .show();
                break;
        }
    }

    /**
     * The throwable is not inspected; every call shows the same failure dialog, with no charge
     * attached.
     */
    public static void showError(SamanPaymentActivity activity, Throwable error) {
        showResult(activity, new SamanPaymentResult(SamanPaymentResult.Status.FAILURE, null));
    }

    public static void doNothing() {
    }

    @Override
    protected final String getScreenName() {
        return "SamanPayment";
    }

    /**
     * These static accessors let CardListLayoutListener read and write the activity's private
     * views, height and adapter; the store methods return the value they assign.
     */
    static View rowViewOf(SamanPaymentActivity activity) {
        return activity.rowView;
    }

    static int storeRowHeight(SamanPaymentActivity activity, int height) {
        return activity.rowHeight = height;
    }

    static int rowHeightOf(SamanPaymentActivity activity) {
        return activity.rowHeight;
    }

    static SamanPaymentActivity itself(SamanPaymentActivity activity) {
        return activity;
    }

    static CardListAdapter storeAdapter(SamanPaymentActivity activity, CardListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static CardListAdapter adapterOf(SamanPaymentActivity activity) {
        return activity.adapter;
    }

    static ListView cardListOf(SamanPaymentActivity activity) {
        return activity.cardList;
    }

    /**
     * Builds the card list once the first layout pass has given a real height, then unregisters itself
     * at 47 so later layout passes do not rebuild the adapter.
     */
    static final class CardListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        // Rolling counters; some parities deliberately raise an exception.
        private static int lastSlot = 0;
        private static int nextSlot = 1;
        final SamanPaymentActivity host;

        CardListLayoutListener(SamanPaymentActivity activity) {
            this.host = activity;
        }

        @Override
        public void onGlobalLayout() {
            try {
                int i = 2 % 2;
                // On the first call nextSlot is 1, so i1 is 46 and lastSlot becomes 46; i3 below
                // is then 73 and i4 is 165, both odd.
                int i1 = nextSlot + 45;
                lastSlot = i1 % 128;
                if (i1 % 2 != 0) {
                }
                // Before layout, getHeight() returns 0. Reading it inside this callback gives the
                // measured value.
                int height = SamanPaymentActivity.rowViewOf(this.host).getHeight();
                // The height is stored before the adapter is built, because the constructor below
                // reads it back through rowHeightOf.
                SamanPaymentActivity.storeRowHeight(this.host, height);
                SamanPaymentActivity samanPaymentActivity = this.host;
                CardListAdapter adapter = new CardListAdapter(samanPaymentActivity, SamanPaymentActivity.itself(samanPaymentActivity).cards, SamanPaymentActivity.rowHeightOf(this.host));
                int i2 = lastSlot;
                // This equals lastSlot + 27, because xor plus carry-doubled and is addition. For
                // example, 100 gives 127, and 127 % 128 = 127.
                int i3 = (i2 ^ 27) + ((i2 & 27) << 1);
                nextSlot = i3 % 128;
                SamanPaymentActivity.storeAdapter(samanPaymentActivity, adapter);
                ListView listView = SamanPaymentActivity.cardListOf(this.host);
                SamanPaymentActivity samanPaymentActivity2 = this.host;
                if (i3 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                int i4 = lastSlot + 120 - 1;
                nextSlot = i4 % 128;
                // The adapter is attached only now, so the list shows no rows until the first
                // layout has happened.
                listView.setAdapter(SamanPaymentActivity.adapterOf(samanPaymentActivity2));
                ViewTreeObserver viewTreeObserver = SamanPaymentActivity.rowViewOf(this.host).getViewTreeObserver();
                if (i4 % 2 == 0) {
                    ((Object) null).hashCode();
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this);
                int i5 = lastSlot;
                // ((a | b) << 1) - (a ^ b) equals a + b. Here that is lastSlot + 37.
                int i6 = ((i5 | 37) << 1) - (i5 ^ 37);
                nextSlot = i6 % 128;
                if (i6 % 2 == 0) {
                }
            } catch (Exception e) {
                // The exception is rethrown unchanged; this catch adds no handling.
                throw e;
            }
        }
    }

    /**
     * Holds the switch-case table for showResult, built once when the class is first used.
     */
    static final class StatusCases {
        // Rolling counters; some parities deliberately raise an exception.
        private static int lastSlot = 0;
        private static int nextSlot = 1;
        /**
         * Maps each Status ordinal to a switch case number. Ordinals never assigned stay 0.
         */
        static final int[] CASE_BY_STATUS;

        static {
            CASE_BY_STATUS = new int[SamanPaymentResult.Status.values().length];
            // Each entry has its own try, so a missing enum constant (NoSuchFieldError) skips only
            // that entry.
            try {
                int[] map = CASE_BY_STATUS;
                int ordinal = SamanPaymentResult.Status.SUCCESS.ordinal();
                int i = lastSlot + 67;
                nextSlot = i % 128;
                if (i % 2 == 0) {
                    // This runs once, when lastSlot is still 0, so i is 67, which is odd. SUCCESS
                    // therefore maps to 1.
                    map[ordinal] = 0;
                } else {
                    map[ordinal] = 1;
                }
                int i1 = 2 % 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                CASE_BY_STATUS[SamanPaymentResult.Status.FAILURE.ordinal()] = 2;
                // After the block above nextSlot is 67, or still 1 if that block failed before
                // setting it, so i is 90 or 24. Either way i is even, and lastSlot takes that
                // value.
                int i = nextSlot + 23;
                lastSlot = i % 128;
                if (i % 2 != 0) {
                    int i1 = 80 / 0;
                }
            } catch (NoSuchFieldError e) {
            }
        }
    }
}
