/*
 * Gson request body that wraps a list of Contact entries under the contacts key. The list is
 * stored as passed.
 */
package app.payment;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ContactsRequest {
  @SerializedName("contacts")
  private final List<Contact> contacts;

  @Override
  public String toString() {
    return "{ contacts: " + this.contacts + " }";
  }

  public ContactsRequest(List<Contact> contacts) {
    this.contacts = contacts;
  }
}
