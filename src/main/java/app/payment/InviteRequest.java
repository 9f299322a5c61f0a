/*
 * Gson request body that carries one phone number under phone_number and is sent to the invite
 * endpoint in ContactsApi.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class InviteRequest {
  @SerializedName("phone_number")
  private final String phoneNumber;

  @Override
  public String toString() {
    return "{ phoneNumber: \"" + this.phoneNumber + '\"' + " }";
  }

  public InviteRequest(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }
}
