/*
 * Adds no members; it exposes ErrorLogger2's static logging and event methods under another name.
 */
package app.payment;

public final class ExceptionReporter extends ErrorLogger2 {
}
