package app.payment;

/**
 * balance is a boxed Long, so a missing value stays null. jobId is an int and reads 0 when absent.
 */
public class UserInfo {
  @JsonName("job_id")
  private int jobId;
  @JsonName("balance")
  public Long balance;
  @JsonName("slug")
  private String slug;
  @JsonName("sheba")
  private String sheba;
  @JsonName("job_title")
  private String jobTitle;
  @JsonName("last_name")
  public String lastName;
  @JsonName("first_name")
  public String firstName;
  @JsonName("phone_number")
  public String phoneNumber;
  @JsonName("national_no")
  public String nationalNumber;
  @JsonName("logo")
  private String logo;
  @JsonName("city_card_back")
  private String cityCardBack;
  @JsonName("city_card_front")
  private String cityCardFront;
  @JsonName("document_primary")
  private String documentPrimary;
  @JsonName("document_secondary")
  private String documentSecondary;
  @JsonName("state")
  private String state;
  /**
   * Only the peer state fields are public. The financial ones are private with no accessor, so
   * here they are reachable only through toString.
   */
  @JsonName("peer_state")
  public String peerState;
  @JsonName("financial_state")
  private String financialState;
  @JsonName("peer_state_message")
  public String peerStateMessage;
  @JsonName("financial_state_message")
  private String financialStateMessage;

  @Override
  public String toString() {
    // Prints every field, including phone number, national number and sheba, with strings quoted
    // and nulls shown as "null".
    return "{ jobId: " + this.jobId + ", balance: " + this.balance + ", slug: \"" + this.slug + '\"' + ", sheba: \"" + this.sheba + '\"' + ", jobTitle: \"" + this.jobTitle + '\"' + ", lastName: \"" + this.lastName + '\"' + ", firstName: \"" + this.firstName + '\"' + ", phoneNumber: \"" + this.phoneNumber + '\"' + ", nationalNumber: \"" + this.nationalNumber + '\"' + ", logo: \"" + this.logo + '\"' + ", cityCardBack: \"" + this.cityCardBack + '\"' + ", cityCardFront: \"" + this.cityCardFront + '\"' + ", documentPrimary: \"" + this.documentPrimary + '\"' + ", documentSecondary: \"" + this.documentSecondary + '\"' + ", state: \"" + this.state + '\"' + ", peerState: \"" + this.peerState + '\"' + ", financialState: \"" + this.financialState + '\"' + ", peerStateMessage: \"" + this.peerStateMessage + '\"' + ", financialStateMessage: \"" + this.financialStateMessage + '\"' + " }";
  }
}
