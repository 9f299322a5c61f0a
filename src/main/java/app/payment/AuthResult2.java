/*
 * Three authentication outcome constants with no attached behaviour.
 */
package app.payment;

public enum AuthResult2 {
    FAILED,
    HELP,
    AUTHENTICATED
}
