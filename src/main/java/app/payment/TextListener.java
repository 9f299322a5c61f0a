/*
 * Callback that receives a single piece of text.
 */
package app.payment;

public interface TextListener {
	public void onText(String text);
}
