/*
 * Immutable Gson model that pairs a contact id with a phone number and is sent in lists inside
 * ContactsRequest. toString quotes both values.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Contact {
  @SerializedName("id")
  private final String id;
  @SerializedName("number")
  private final String number;

  @Override
  public String toString() {
    return "{ id: \"" + this.id + '\"' + ", number: \"" + this.number + '\"' + " }";
  }

  public Contact(String id, String number) {
    this.id = id;
    this.number = number;
  }
}
