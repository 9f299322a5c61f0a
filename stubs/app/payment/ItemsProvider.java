/*
 * Stand-in for StickyHeaders' StickyHeaderHandler (com.brandongogetap.stickyheaders), which no registry serves:
 * the adapter's rows, headers included.
 */
package app.payment;

import java.util.List;

public interface ItemsProvider {
    List<?> getItems();
}
