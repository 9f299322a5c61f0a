/*
 * Renders four card parts and a flag as a semicolon-separated token string that ends in ",1".
 */
package app.payment;

public final class CardToken {

    private String first;
    private String second;
    private String third;
    private String fourth;
    private final boolean enabled;

    public CardToken(String first, String second, String third, String fourth, boolean enabled) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        // The fourth part comes before the third with no separator, or "0000" replaces both when
        // disabled. Parts a, b, c and d give "a;b;dc,1", or "a;b;0000,1" when disabled.
        return first + ';' + second + ';' +
                (enabled ? fourth + third : "0000") +
                ',' + '1';
    }
}
