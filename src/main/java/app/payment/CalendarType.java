/*
 * Int constants used as an enum of calendar kinds. values() returns a fresh copy, so callers
 * cannot change the shared array.
 */
package app.payment;

public final class CalendarType {
    public static final int GREGORIAN = 1;
    public static final int ISLAMIC = 3;
    public static final int PERSIAN = 2;
    private static final int[] ENUM_VALUES = new int[]{GREGORIAN, PERSIAN, ISLAMIC};

    public static int[] values() {
        return ENUM_VALUES.clone();
    }

    protected CalendarType() {
    }
}
