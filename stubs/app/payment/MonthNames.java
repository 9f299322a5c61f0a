/*
 * Stand-in for the Asan Pardakht payment SDK's Jalali month names (com.persianswitch.sdk, which no registry
 * serves).
 */
package app.payment;

public final class MonthNames {
    public static final String[] names = {"Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
            "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand"};
}
