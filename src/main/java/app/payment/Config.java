/*
 * Holds one static String array for the package, which is null until something assigns it.
 */
package app.payment;

public final class Config {
    public static String[] keys;
}
