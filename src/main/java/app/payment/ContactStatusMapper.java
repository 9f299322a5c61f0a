/*
 * Derives a SortOrder from the two sort settings in the app configuration, a name order and a
 * registration order, each matched as an exact string.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ContactStatusMapper implements Function {
  public static final ContactStatusMapper INSTANCE = new ContactStatusMapper();

  public ContactStatusMapper() { }

  @Override public final Object apply(Object item) {
    final AppConfig config = (AppConfig) item;
    final int nameOrder;
    // A null setting is treated as empty, which no case matches, so it falls to the default order.
    final String nameSort = config.nameSortOrder == null ? "" : config.nameSortOrder;
    int hasCode = -1;
    switch (nameSort.hashCode()) {
      case -160985414:
        if (nameSort.equals("first_name")) {
          hasCode = 0;
          break;
        }
        break;
      case 2013122196:
        if (nameSort.equals("last_name")) {
          hasCode = 2;
          break;
        }
        break;
      default:
        break;
    }
    // Only "first_name" gives name order 1. "last_name", empty and any other value all give 2, so
    // the index set for "last_name" ends the same as no match.
    switch (hasCode) {
      case 0:
        nameOrder = 1;
        break;
      default:
        nameOrder = 2;
    }
    final int statusOrder;
    final String statusSort =
      config.registrationSortOrder == null ? "" : config.registrationSortOrder;
    hasCode = -1;
    switch (statusSort.hashCode()) {
      case -1869930878:
        if (statusSort.equals("registered")) {
          hasCode = 2;
          break;
        }
        break;
      case 1048771482:
        if (statusSort.equals("invited_or_registered")) {
          hasCode = 0;
          break;
        }
        break;
      default:
        break;
    }
    // Only "invited_or_registered" gives status order 2; "registered", empty and unknown values
    // give 1. Example: first_name with registered yields SortOrder(1, 1).
    switch (hasCode) {
      case 0:
        statusOrder = 2;
        break;
      default:
        statusOrder = 1;
    }
    return new SortOrder(nameOrder, statusOrder);
  }
}
