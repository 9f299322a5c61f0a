/*
 * Immutable holder for one payment result: its JSON text, method id, message and success flag, set
 * once in the constructor. Sarraf.extractResponse fills in empty strings for any of the three
 * strings that are absent.
 */
package ir.eldalor.payment.core.api;

public class SarrafResponse {

  private final String mJson;
  private final String mMethod;
  private final String mMessage;
  private final boolean mIsSuccessful;

  public SarrafResponse(String json, String method, String message, boolean isSuccessful) {
    mJson = json;
    mMethod = method;
    mMessage = message;
    mIsSuccessful = isSuccessful;
  }

  public String getJson() {
    return mJson;
  }

  public String getMethod() {
    return mMethod;
  }

  public String getMessage() {
    return mMessage;
  }

  public boolean isSuccessful() {
    return mIsSuccessful;
  }
}
