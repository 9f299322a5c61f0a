/*
 * Gson response model whose contact details list Gson fills from the contacts key.
 */
package app.payment;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ContactsResponse {
  @SerializedName("contacts")
  public List<ContactDetails> contacts;

  @Override
  public String toString() {
    return "{ contacts: " + this.contacts + " }";
  }
}
