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

/**
 * Pays an AuthResult of the saman method with one of the cards its info lists. A paid charge goes
 * back as the "PaymentResult" extra.
 */
public class SamanPaymentActivity extends BaseActivity {
    private static final String EXTRA_AUTH_RESULT = "AuthResult";

    @Inject
    public ChangeLockRequest payOverSamanGatewayUseCase;

    private AuthResult request;
    final ArrayList<CardItem> cards = new ArrayList<>();
    private View rowView;
    private ListView cardList;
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
        setResult(RESULT_CANCELED);

        request = JsonConverter.fromJson(AuthResult.class, getIntent().getStringExtra(EXTRA_AUTH_RESULT));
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
        rowView.getViewTreeObserver().addOnGlobalLayoutListener(new SamanPaymentActivity$2(this));
    }

    private void onCardClick(AdapterView<?> parent, View view, int position, long id) {
        PaymentTextHolder card = (PaymentTextHolder) view.getTag(R.id.tag_card);
        payOverSamanGatewayUseCase.run(new ConnectionInfo(request.token, new PayRequest(card.text)))
                .map(charge -> new SamanPaymentResult(SamanPaymentResult.Status.SUCCESS, (Charge) charge))
                .subscribe(result -> showResult(this, (SamanPaymentResult) result), new PaymentErrorCallback(this));
    }

    static void showResult(SamanPaymentActivity activity, SamanPaymentResult result) {
        switch (SamanPaymentActivity$3.$SwitchMap$app$payment$SamanPaymentResult$Status[result.status.ordinal()]) {
            case 1:
                Intent data = new Intent();
                data.putExtra(TransactionActivity.EXTRA_PAYMENT_RESULT, JsonConverter.toJson(Charge.class, result.payment));
                activity.setResult(RESULT_OK, data);
                activity.finish();
                break;
            case 2:
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.problem_in_payment)
                        .setPositiveButton(android.R.string.ok, PaymentDismissListener.instance)
                        .show();
                break;
        }
    }

    public static void showError(SamanPaymentActivity activity, Throwable error) {
        showResult(activity, new SamanPaymentResult(SamanPaymentResult.Status.FAILURE, null));
    }

    public static void doNothing() {
    }

    @Override
    protected final String getScreenName() {
        return "SamanPayment";
    }

    static View access$3400(SamanPaymentActivity activity) {
        return activity.rowView;
    }

    static int access$3000(SamanPaymentActivity activity, int height) {
        return activity.rowHeight = height;
    }

    static int access$3500(SamanPaymentActivity activity) {
        return activity.rowHeight;
    }

    static SamanPaymentActivity access$3600(SamanPaymentActivity activity) {
        return activity;
    }

    static CardListAdapter access$3300(SamanPaymentActivity activity, CardListAdapter adapter) {
        return activity.adapter = adapter;
    }

    static CardListAdapter access$3200(SamanPaymentActivity activity) {
        return activity.adapter;
    }

    static ListView access$3100(SamanPaymentActivity activity) {
        return activity.cardList;
    }
}
