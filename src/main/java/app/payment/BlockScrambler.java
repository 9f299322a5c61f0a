/*
 * A StringDecoder subclass that adds no members of its own.
 */
package app.payment;

public final class BlockScrambler extends StringDecoder {
}
