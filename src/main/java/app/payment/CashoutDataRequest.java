/*
 * Gson request body for cash-out data. The only constructor sets pan and leaves sheba null.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class CashoutDataRequest {
  @SerializedName("pan")
  private final String pan;
  @SerializedName("sheba")
  private final String sheba;

  @Override
  public String toString() {
    return "{ pan: \"" + this.pan + '\"' + ", sheba: \"" + this.sheba + '\"' + " }";
  }

  public CashoutDataRequest(String pan) {
    this.pan = pan;
    this.sheba = null;
  }
}
