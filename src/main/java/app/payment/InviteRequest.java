package app.payment;

/**
 * Body for the invite call; phone_number is sent exactly as given.
 */
public class InviteRequest {
  @JsonName("phone_number")
  private final String phoneNumber;

  @Override
  public String toString() {
    return "{ phoneNumber: \"" + this.phoneNumber + '\"' + " }";
  }

  public InviteRequest(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
