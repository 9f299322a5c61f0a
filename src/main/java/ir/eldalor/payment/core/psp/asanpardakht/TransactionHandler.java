/*
 * Runs a payment through a bound remote payment service. startPayment binds to the service, and
 * the connection callback wraps the binder and calls proceed. If no phone is stored in
 * preferences, proceed registers first; otherwise it goes straight to the payment page.
 * Registration runs on an AsyncTask, stores the phone on success and then opens the payment page,
 * whose pending intent is started for result. onActivityResult turns the returned bundle into a
 * PaymentResponse2 and clears the stored phone for certain statuses, so that the next payment
 * registers again. Exceptions caught in these steps are logged and reported through
 * handlePaymentResponse with an error code string.
 */
package ir.eldalor.payment.core.psp.asanpardakht;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.persianswitch.sdk.api.PaymentService;

import ir.eldalor.payment.core.api.Sarraf;
import ir.eldalor.payment.core.psp.BaseTransactionHandler;

import payment.BundleKeys;
import app.payment.DeviceInfo2;
import app.payment.PaymentCallback;
import app.payment.PaymentResponse2;
import payment.RemotePaymentService;
import app.payment.ResultKeys;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHandler extends BaseTransactionHandler {


  /**
   * Set when the service connects and cleared when it disconnects; proceed, openPaymentPage and
   * requestRegistration all call through it.
   */
  private RemotePaymentService mService;

  /**
   * Holds the result of bindService. onDestroy unbinds only while this is true and resets it
   * first, so a second onDestroy does not unbind again.
   */
  private boolean mBound;

  public TransactionHandler(final Activity hostActivity,
                            final PaymentCallback onFinishTransactionListener,
                            final JSONObject data) throws JSONException {
    super(hostActivity, onFinishTransactionListener, data);
  }

  @Override
  public void startPayment() throws Exception {
    Intent intent = new Intent(getHostActivity(), PaymentService.class);
    // bindService only reports whether binding started. The service itself arrives later in
    // onServiceConnected, which continues the flow.
    mBound = getHostActivity().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onDestroy() {
    // Unbinds whenever a bind was made, whether or not the service is connected at this point.
    if (mBound) {
      mBound = false;
      getHostActivity().unbindService(mServiceConnection);
    }
  }

  private final ServiceConnection mServiceConnection = new ServiceConnection() {

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
      mService = asInterface(iBinder);

      proceed();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
      mService = null;
    }

    // A null binder yields null. When the binder is in this process and its local interface is a
    // RemotePaymentService, that object is used directly; otherwise the binder is wrapped in a
    // Stub.Proxy that makes cross-process calls.
    public RemotePaymentService asInterface(IBinder iBinder) {
      if (iBinder == null)
        return null;

      IInterface iInterface = iBinder.queryLocalInterface("com.persianswitch.sdk.api.IPaymentService");

      if (iInterface != null && iInterface instanceof RemotePaymentService) {
        return (RemotePaymentService) iInterface;
      }

      return new RemotePaymentService.Stub.Proxy(iBinder);
    }
  };

  private void proceed() {

    SharedPreferences prefs = getContext().getSharedPreferences("pref_" + "asan_pardakht", Context.MODE_PRIVATE);
    String registeredPhone = prefs.getString("sarraf_pref_key_registered_phone", null);

    try {
      // A null stored phone means no registration has completed, so the "register" object is sent
      // first. A stored phone skips registration and uses the "payment" object directly.
      if (registeredPhone == null) {
        //  Register
        JSONObject regData = getData().getJSONObject("register");
        new RegisterTask().execute(regData);
      } else {
        //  Start straight to payment
        JSONObject payData = getData().getJSONObject("payment");
        openPaymentPage(payData);
      }
    } catch (Exception e) {
      // A missing "register" or "payment" object in the data ends up here and is reported as
      // "-1006".
      Crashlytics.logException(e);
      handlePaymentResponse(new PaymentResponse2("", "-1006", ""));
    }
  }

  private void onRegisterSuccess(String registeredPhone) {
    try {
      SharedPreferences prefs = getContext().getSharedPreferences("pref_" + "asan_pardakht", Context.MODE_PRIVATE);
      // A null phone skips saving, but payment still goes ahead; the next payment will then
      // register again.
      if (registeredPhone != null)
        prefs.edit().putString(
                "sarraf_pref_key_registered_phone", registeredPhone).apply();


      JSONObject payJson = getData().getJSONObject("payment");
      openPaymentPage(payJson);
    } catch (JSONException e) {
      // Only a missing or malformed "payment" object reaches this catch, because openPaymentPage
      // catches its own errors.
      Crashlytics.logException(e);
      handlePaymentResponse(new PaymentResponse2("", "-1007", ""));
    }
  }

  private void onRegisterFailure(int errorCode) {
    // The service's nonzero status is passed on as text; for example, 1102 becomes "1102".
    handlePaymentResponse(new PaymentResponse2("", String.valueOf(errorCode), ""));
  }

  private void openPaymentPage(JSONObject payJson) {
    try {
      // All five fields are required. A missing one throws JSONException, which is reported below
      // as "-1000".
      long htran = payJson.getLong("htran");
      String tok = payJson.getString("sec_tok");
      String ver = payJson.getString("ver");
      String hreq = payJson.getString("hreq");
      String hsign = payJson.getString("hsign");

      Bundle paymentParameters = new Bundle();
      paymentParameters.putLong(BundleKeys.PaymentKeys.HTRAN, htran);
      paymentParameters.putString(BundleKeys.PaymentKeys.SEC_TOK, tok);
      paymentParameters.putString(BundleKeys.PaymentKeys.VER, ver);
      paymentParameters.putString(BundleKeys.PaymentKeys.HREQ, hreq);
      paymentParameters.putString(BundleKeys.PaymentKeys.HSIGN, hsign);

      // The returned bundle's "payment_intent" opens the payment screen. Its result reaches the
      // host activity's onActivityResult under Sarraf.SUB_ACTIVITY_REQUEST_CODE.
      Bundle bundle = mService.pay(paymentParameters);

      PendingIntent pendingIntent = bundle.getParcelable("payment_intent");

      getHostActivity().startIntentSenderForResult(pendingIntent.getIntentSender(),
              Sarraf.SUB_ACTIVITY_REQUEST_CODE, null, 0, 0, 0);
    } catch (Exception e) {
      // This catch also handles a null bundle or a missing pending intent, which throw when
      // dereferenced above.
      Crashlytics.logException(e);
      handlePaymentResponse(new PaymentResponse2("", "-1000", ""));
    }
  }


  /**
   * Calls register off the main thread and handles the outcome on the main thread. The phone read
   * in the background is kept in a field so that onPostExecute can pass it to onRegisterSuccess.
   */
  final class RegisterTask extends AsyncTask<JSONObject, Void, Bundle> {

    private String phone;

    @Override
    protected Bundle doInBackground(JSONObject... params) {
      return requestRegistration(params);
    }

    @Override
    protected void onPostExecute(Bundle result) {
      if (result != null) {
        int errorCode = result.getInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY);
        // Status 0 means registration succeeded; any other status is reported as a failure
        // carrying that code.
        if (errorCode == 0) {
          onRegisterSuccess(phone);
        } else {
          onRegisterFailure(errorCode);
        }
      } else {
        // A null result means requestRegistration caught an exception, and is reported as "-1004".
        PaymentResponse2 response = new PaymentResponse2("", "-1004", "");
        handlePaymentResponse(response);
      }
    }

    private Bundle requestRegistration(JSONObject... args) {
      try {
        // Only the first argument is used. The keys phone, hi, sec_tok, ver, hreq and hsign must
        // all be present, or the method returns null.
        JSONObject regJson = args[0];
        phone = regJson.getString("phone");

        Bundle parameters = new Bundle();
        parameters.putInt(BundleKeys.PaymentKeys.HI, regJson.getInt("hi"));
        parameters.putString(BundleKeys.PaymentKeys.SEC_TOK, regJson.getString("sec_tok"));
        parameters.putString(BundleKeys.PaymentKeys.VER, regJson.getString("ver"));
        parameters.putString(BundleKeys.PaymentKeys.HREQ, regJson.getString("hreq"));
        parameters.putString(BundleKeys.PaymentKeys.HSIGN, regJson.getString("hsign"));
        parameters.putString(BundleKeys.RegisterKeys.PHONE, phone);
        parameters.putString(BundleKeys.RegisterKeys.DEVICE_ID, DeviceInfo2.readDeviceId(getContext()));
        parameters.putString(BundleKeys.RegisterKeys.MAC_ADDRESS, DeviceInfo2.readMacAddress(getContext()));

        return mService.register(parameters);
      } catch (Exception e) {
        Crashlytics.logException(e);
        return null;
      }
    }

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A different request code, a result other than RESULT_OK, null data or data without the
    // result bundle all fall through to "-1001".
    if (requestCode == Sarraf.SUB_ACTIVITY_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK && data != null) {
      Bundle extra = data.getBundleExtra(ResultKeys.RESULT_KEY);
      if (extra != null) {
        int status = extra.getInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY);
        String result = extra.getString(ResultKeys.ResponseKeys.HOST_RESPONSE_KEY);
        String sign = extra.getString(ResultKeys.ResponseKeys.HOST_RESPONSE_SIGN_KEY);
        // -1 marks a result without the UTRAN_KEY entry and is sent as the text "-1".
        long utran = -1;
        if (extra.containsKey(ResultKeys.UtranKeys.UTRAN_KEY)) {
          utran = extra.getLong(ResultKeys.UtranKeys.UTRAN_KEY);
        }

        //  Special errors need re-registeration
        boolean shouldRegAgain = false;
        // These statuses clear the stored phone so that the next proceed call registers again. The
        // current result is still reported below.
        switch (status) {
          case 1102:
          case 1103:
          case 1105:
          case 1127:
          case 1128:
          case 2023:
            shouldRegAgain = true;
            break;
          default:
            shouldRegAgain = false;
        }
        if (shouldRegAgain == true) {
          SharedPreferences prefs = getContext().getSharedPreferences("pref_" + "asan_pardakht", Context.MODE_PRIVATE);
          prefs.edit().remove("sarraf_pref_key_registered_phone").apply();
        }

        // When a host response is present, the response carries result, sign and utran, with
        // success when status is 0. Otherwise it carries utran and status; for example, status
        // 1102 with no UTRAN_KEY entry gives ("-1", "1102", "").
        if (!TextUtils.isEmpty(result)) {
          handlePaymentResponse(new PaymentResponse2(result, sign, String.valueOf(utran), status == 0));
        } else {
          handlePaymentResponse(new PaymentResponse2(String.valueOf(utran), String.valueOf(status), ""));
        }
        return;
      }
    }

    handlePaymentResponse(new PaymentResponse2("", "-1001", ""));
  }

}
