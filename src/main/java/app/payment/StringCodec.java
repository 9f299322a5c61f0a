/*
 * Declares a pair of string-to-string transforms, encode and decode.
 */
package app.payment;

interface StringCodec {
	String encode(String s);

	String decode(String s);
}
