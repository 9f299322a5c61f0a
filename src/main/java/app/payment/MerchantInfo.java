package app.payment;

public class MerchantInfo {
  @JsonName("slug")
  public final String slug;
  @JsonName("display_name")
  public final String displayName;
  @JsonName("display_image")
  public final String displayImage;
  @JsonName("display_biz_name")
  public final String displayBizName;
  /**
   * Boxed, so a missing default amount is null rather than zero.
   */
  @JsonName("transaction_amount_default")
  public final Long transactionAmountDefault;
  /**
   * EMPTY is the all-null instance made by the only constructor.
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
