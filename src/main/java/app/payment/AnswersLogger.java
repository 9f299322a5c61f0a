/*
 * An ErrorLogger2 under another name; it adds no members.
 */
package app.payment;

public final class AnswersLogger extends ErrorLogger2 {
}
