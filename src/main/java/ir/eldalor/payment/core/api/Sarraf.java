package ir.eldalor.payment.core.api;

import android.app.Activity;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;

import ir.eldalor.payment.core.psp.BaseTransactionHandler;

import app.payment.PaymentActivity2;
import app.payment.PaymentResponse2;

import org.json.JSONObject;

/**
 * This class contains helper types/methods for using Sarraf.
 */
public class Sarraf {
  /**
   * Request code for startIntentSenderForResult in the asanpardakht handler; its onActivityResult
   * accepts only results that carry this code.
   */
  public static final int SUB_ACTIVITY_REQUEST_CODE = 1203;
  private static final int MIN_SDK_VERSION_SUPPORTED = 14;

  public static final boolean DEBUG = false;

  /**
   * Class to fail SarrafResponse extraction
   */
  public static class InvalidSarrafResponseException extends Exception {
  }

  /**
   * This function checks if a payment method needs an initial phase of
   * registration or not.
   *
   * @param method id of payment method
   * @return boolean true if the method needs registration, false otherwise
   */
  public static boolean isRegistrationNeeded(String method) {
    // Only "ap" needs a registration phase. A null method throws NullPointerException here.
    return method.equals("ap");
  }

  /**
   * A method is supported when the class
   * ir.eldalor.payment.core.psp.<method>.TransactionHandler can be loaded, e.g. "parsian"
   * finds the parsian handler. A lookup failure is logged and returns false; it is not thrown.
   */
  public static boolean isMethodSupported(String method) {
    try {
      BaseTransactionHandler.getSarrafMethodClass(method);
      return true;
    } catch (ClassNotFoundException e) {
      Crashlytics.logException(e);
      return false;
    }
  }

  /**
   * Starts payment operation from the given activity.
   *
   * @param activity the {@link Activity} to start payment from
   * @param data     payment parameters
   * @param method   id of payment method
   */
  public static void start(Activity activity, JSONObject data, String method) {
      PaymentActivity2.start(activity, data, method);
  }

  /**
   * Creates an {@link Intent} contains given {@link PaymentResponse2} and
   * skeleton of Sarraf response intent.
   *
   * @param response {@link PaymentResponse2} object to create intent for
   * @return a new {@link Intent} contains {@code response}
   */
  public static Intent createResponseIntent(PaymentResponse2 response, String method) {
    Intent intent = new Intent();
    // These four keys must match the keys read back in extractResponse.
    intent.putExtra("extra_sarraf_payment_result_json", response.toJson().toString());
    intent.putExtra("extra_sarraf_payment_result_method", method);
    intent.putExtra("extra_sarraf_payment_result_message", response.message);
    intent.putExtra("extra_sarraf_payment_result_success", response.success);
    return intent;
  }

  /**
   * Extracts {@link SarrafResponse} object from given {@link Intent},
   * {@code intent} contains payment-result in json format.
   *
   * @param intent the Intent contains payment-result to extract result from.
   * @return extracted {@link SarrafResponse} object.
   * @throws InvalidSarrafResponseException if provided {@code intent} is invalid.
   */
  public static SarrafResponse extractResponse(Intent intent) throws InvalidSarrafResponseException {
    try {
      // Absent string extras become empty strings instead of null, and an absent success flag
      // reads as false.
      String json = intent.hasExtra("extra_sarraf_payment_result_json") ?
              intent.getStringExtra("extra_sarraf_payment_result_json") : "";

      String method = intent.hasExtra("extra_sarraf_payment_result_method") ?
              intent.getStringExtra("extra_sarraf_payment_result_method") : "";

      String message = intent.hasExtra("extra_sarraf_payment_result_message") ?
              intent.getStringExtra("extra_sarraf_payment_result_message") : "";

      boolean success = intent.getBooleanExtra("extra_sarraf_payment_result_success", false);

      return new SarrafResponse(json, method, message, success);
    } catch (Exception e) {
      throw new InvalidSarrafResponseException();
    }
  }

  /**
   * A value of 14 or higher passes, e.g. 14 returns true and 13 returns false.
   */
  public static boolean isSupported(int SDK_INT) {
    return SDK_INT >= MIN_SDK_VERSION_SUPPORTED;
  }
}
