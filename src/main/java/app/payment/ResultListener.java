/*
 * Callback receiving a result string with a boxed integer return code.
 */
package app.payment;

public interface ResultListener {
	public void onResult(String data, Integer returnCode);
}
