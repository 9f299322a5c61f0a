/*
 * Callback that receives a single string value.
 */
package app.payment;

public interface ValueListener {
	public void onValue(String value);
}
