/*
 * Holds one static flag shared across the package, which starts out false.
 */
package app.payment;

final class AppFlags {

    static boolean enabled;
}
