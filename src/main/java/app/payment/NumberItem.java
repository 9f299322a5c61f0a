/*
 * A Contact2 built from a bare number, which ResultsAdapter shows as view type 1.
 */
package app.payment;

public final class NumberItem extends Contact2 {
    public NumberItem(String number) {
        super(null, number, number, "");
    }
}
