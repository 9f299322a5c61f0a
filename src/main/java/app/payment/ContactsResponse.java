package app.payment;

import java.util.List;

/**
 * contacts stays null if the response omits the field.
 */
public class ContactsResponse {
  @JsonName("contacts")
  public List<ContactDetails> contacts;

  @Override
  public String toString() {
    return "{ contacts: " + this.contacts + " }";
  }
}
