/*
 * Gson response model for a merchant looked up by slug, with display fields and an optional
 * default transaction amount. Its fields are final and the only constructor is private, so values
 * come from Gson's reflection or from the EMPTY instance.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class MerchantInfo {
  @SerializedName("slug")
  public final String slug;
  @SerializedName("display_name")
  public final String displayName;
  @SerializedName("display_image")
  public final String displayImage;
  @SerializedName("display_biz_name")
  public final String displayBizName;
  /**
   * A boxed Long, so an absent amount stays null rather than 0.
   */
  @SerializedName("transaction_amount_default")
  public final Long transactionAmountDefault;
  /**
   * A shared instance with every field null, for use where no merchant data is available.
   */
  public static MerchantInfo EMPTY = new MerchantInfo();

  private MerchantInfo() {
    this.slug = null;
    this.displayName = null;
    this.displayImage = null;
    this.displayBizName = null;
    this.transactionAmountDefault = null;
  }

  @Override
  public String toString() {
    return "{ slug: \"" + this.slug + '\"' + ", name: \"" + this.displayName + '\"' + ", image: \"" + this.displayImage + '\"' + ", businessName: \"" + this.displayBizName + '\"' + ", defaultTransactionAmount: " + this.transactionAmountDefault + " }";
  }
}
