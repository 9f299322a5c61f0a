/*
 * Starts a payment by launching the PaymentInitiator activity with the token and order id from the
 * "payment" object, then turns its result into a PaymentResponse2 for the finish callback. Result
 * code 1 reports the returned enData, marked successful when status is 0. Codes 2 and 5 report the
 * order id and error type with a not-done message. Other result codes and other request codes
 * report nothing.
 */
package ir.eldalor.payment.core.psp.parsian;

import android.app.Activity;
import android.content.Intent;

import app.topak.pecco.com.pecpayment.view.PaymentInitiator;

import com.crashlytics.android.Crashlytics;

import ir.eldalor.payment.core.psp.BaseTransactionHandler;

import app.payment.PaymentCallback;
import app.payment.PaymentResponse2;
import app.payment.ResourceIds;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHandler extends BaseTransactionHandler {

  /**
   * Results that arrive under any other request code are ignored by onActivityResult.
   */
  private static final int REQUEST_CODE = 124;

  public TransactionHandler(Activity hostActivity, PaymentCallback onPaymentFinishListener, JSONObject data) throws JSONException {
    super(hostActivity, onPaymentFinishListener, data);
  }

  @Override
  public void startPayment() throws Exception {
    // A missing "payment", "token" or "order_id" throws JSONException out of startPayment to its
    // caller.
    JSONObject jsonObject = getData().getJSONObject("payment");

    String token = jsonObject.getString("token");
    int orderId = jsonObject.getInt("order_id");

    Intent intent = new Intent(getHostActivity(), PaymentInitiator.class);

    intent.putExtra("Type", String.valueOf(1));
    intent.putExtra("Token", token);
    intent.putExtra("OrderID", orderId);

    getHostActivity().startActivityForResult(intent, REQUEST_CODE);
  }

  @Override
  public void onDestroy() {

  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
    if (requestCode != REQUEST_CODE)
      return;

    switch (resultCode) {
      case 1:
        try {
          String enData = data.getStringExtra("enData");
            // A missing status defaults to -1002, which is not 0, so the payment counts as failed.
            int status = data.getIntExtra("status", -1002);
            boolean isSucceeded = status == 0;

          handlePaymentResponse(new PaymentResponse2(enData, "", "", isSucceeded));
        } catch (Exception e) {
          // A null data intent throws above and is reported as "-1001" with the unexpected-error
          // text.
          Crashlytics.logException(e);
          handlePaymentResponse(new PaymentResponse2("", "-1001",
                  getContext().getString(ResourceIds.StringIds.sarraf_unexpected_error, Integer.valueOf(-1001))));
        }
        break;
      case 2:
      case 5:
        try {
          // Missing extras default to -1003 for errorType and 0 for OrderID, so the order id is
          // then reported as "0".
          int status = data.getIntExtra("errorType", -1003);
          String orderId = String.valueOf(data.getIntExtra("OrderID", 0));

          handlePaymentResponse(new PaymentResponse2(orderId, String.valueOf(status),
                  getContext().getString(ResourceIds.StringIds.sarraf_payment_not_done)));
        } catch (Exception e) {
          Crashlytics.logException(e);
          handlePaymentResponse(new PaymentResponse2("", "-1001",
                  getContext().getString(ResourceIds.StringIds.sarraf_unexpected_error, Integer.valueOf(-1001))));
        }
        break;
    }
  }

}
