package app.payment;

/**
 * One ContactsRequest entry, serialized under the "id" and "number" keys.
 */
public class Contact {
  @JsonName("id")
  private final String id;
  @JsonName("number")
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
