/*
 * Common base for per-method payment handlers. It keeps the host activity, the finish callback and
 * the request JSON passed to the constructor, and subclasses report each outcome through
 * handlePaymentResponse, which forwards it to that callback. The host drives a handler by calling
 * startPayment, then passing activity results to onActivityResult and calling onDestroy when it is
 * done. getSarrafMethodClass maps a method id to a handler class by name.
 */
package ir.eldalor.payment.core.psp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.payment.PaymentCallback;
import app.payment.PaymentResponse2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base for per-method handlers. Subclasses must be named
 * ir.eldalor.payment.core.psp.<method>.TransactionHandler so that getSarrafMethodClass can
 * find them.
 */
public abstract class BaseTransactionHandler {

  private final Activity mHostActivity;
  private final PaymentCallback mOnPaymentFinishListener;
  private final JSONObject mData;

  public BaseTransactionHandler(final Activity hostActivity,
                                final PaymentCallback onPaymentFinishListener,
                                final JSONObject data) throws JSONException {
    mHostActivity = hostActivity;
    mOnPaymentFinishListener = onPaymentFinishListener;
    mData = data;
  }

    /**
     * Returns the application context rather than the activity itself; subclasses use it for
     * shared preferences, device info and string resources.
     */
    public Context getContext(){
      return getHostActivity().getApplicationContext();
  }

  protected Activity getHostActivity() {
    return mHostActivity;
  }

  public JSONObject getData() {
    return mData;
  }

  protected void handlePaymentResponse(PaymentResponse2 response) {
    mOnPaymentFinishListener.onPaymentResult(response);
  }

  public abstract void startPayment() throws Exception;

  public abstract void onDestroy();

  public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

  /**
   * Builds the name by plain concatenation, so "parsian" gives
   * ir.eldalor.payment.core.psp.parsian.TransactionHandler. An id with no such class makes
   * Class.forName throw ClassNotFoundException.
   */
  public static Class<?> getSarrafMethodClass(String method) throws ClassNotFoundException {
    final String packageName = "ir.eldalor.payment.core.psp";
    final String className = packageName + "." + method + ".TransactionHandler";

    return Class.forName(className);
  }

}
