/*
 * Section header entry for the transaction list; the title is stored as Transaction2's
 * description, and the other fields are null or -1.
 */
package app.payment;

public final class TitleItem extends Transaction2 implements HeaderItem {

    public TitleItem(String title) {
        super(null, null, null, null, null, title, null, -1, null);
    }

    @Override
    public final String toString() {
        return "{ title: " + description + " }";
    }
}
