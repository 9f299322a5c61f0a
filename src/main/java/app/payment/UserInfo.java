/*
 * Gson response model for a user's profile, balance, identity documents and account states. Gson
 * fills public and private fields alike by reflection. In this file the private fields are read
 * only by toString.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
  /**
   * A primitive int, so a missing job_id reads as 0, while balance is a boxed Long and stays null.
   */
  @SerializedName("job_id")
  private int jobId;
  @SerializedName("balance")
  public Long balance;
  @SerializedName("slug")
  private String slug;
  @SerializedName("sheba")
  private String sheba;
  @SerializedName("job_title")
  private String jobTitle;
  @SerializedName("last_name")
  public String lastName;
  @SerializedName("first_name")
  public String firstName;
  @SerializedName("phone_number")
  public String phoneNumber;
  @SerializedName("national_no")
  public String nationalNumber;
  @SerializedName("logo")
  private String logo;
  @SerializedName("city_card_back")
  private String cityCardBack;
  @SerializedName("city_card_front")
  private String cityCardFront;
  @SerializedName("document_primary")
  private String documentPrimary;
  @SerializedName("document_secondary")
  private String documentSecondary;
  @SerializedName("state")
  private String state;
  /**
   * peer_state and financial_state each have a matching message field, and WalletInfo carries the
   * same two state keys.
   */
  @SerializedName("peer_state")
  public String peerState;
  @SerializedName("financial_state")
  private String financialState;
  @SerializedName("peer_state_message")
  public String peerStateMessage;
  @SerializedName("financial_state_message")
  private String financialStateMessage;

  /**
   * Prints every field, including national number and document values, so the output holds
   * personal data.
   */
  @Override
  public String toString() {
    return "{ jobId: " + this.jobId + ", balance: " + this.balance + ", slug: \"" + this.slug + '\"' + ", sheba: \"" + this.sheba + '\"' + ", jobTitle: \"" + this.jobTitle + '\"' + ", lastName: \"" + this.lastName + '\"' + ", firstName: \"" + this.firstName + '\"' + ", phoneNumber: \"" + this.phoneNumber + '\"' + ", nationalNumber: \"" + this.nationalNumber + '\"' + ", logo: \"" + this.logo + '\"' + ", cityCardBack: \"" + this.cityCardBack + '\"' + ", cityCardFront: \"" + this.cityCardFront + '\"' + ", documentPrimary: \"" + this.documentPrimary + '\"' + ", documentSecondary: \"" + this.documentSecondary + '\"' + ", state: \"" + this.state + '\"' + ", peerState: \"" + this.peerState + '\"' + ", financialState: \"" + this.financialState + '\"' + ", peerStateMessage: \"" + this.peerStateMessage + '\"' + ", financialStateMessage: \"" + this.financialStateMessage + '\"' + " }";
  }
}
