/*
 * Raw Comparator that casts both arguments to Contact2 and orders them by getNumber string,
 * lexicographically.
 */
package app.payment;

import java.util.Comparator;

final class NameComparator implements Comparator {
    public static final NameComparator BY_NAME = new NameComparator();

    @Override
    public int compare(Object contact1, Object contact2) {
        String phone1 = ((Contact2) contact1).getNumber();
        String phone2 = ((Contact2) contact2).getNumber();
        // A non-Contact2 argument throws ClassCastException. A null number throws
        // NullPointerException.
        return phone1.compareTo(phone2);
    }

    public NameComparator() {
    }
}
