/*
 * Checked exception for Base64 decoding failures, with an optional message.
 */
package ir.braralin.core.data.infrastructure.util;

public class Base64DecoderException extends Exception {
    public Base64DecoderException() {}

    public Base64DecoderException(String s) {
        super(s);
    }
}
