/*
 * Adds nothing to StringDecoder, so every step reached through it throws in the same way.
 */
package app.payment;

public final class Scrambler extends StringDecoder {
}
