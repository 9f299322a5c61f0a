/*
 * Supplies the text that FilterableListAdapter lowercases and matches queries against.
 */
package app.payment;

public interface SearchableItem {
    String getLabel();
}
