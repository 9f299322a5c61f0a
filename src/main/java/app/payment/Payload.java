/*
 * Final class with no fields or methods; it holds nothing.
 */
package app.payment;

public final class Payload {
}
