/*
 * Exposes one method to WebView JavaScript that hands a result string and integer code to a
 * ResultListener.
 */
package app.payment;

import android.webkit.JavascriptInterface;

public final class JsBridge {
	private final ResultListener listener;

	public JsBridge(ResultListener listener) {
		this.listener = listener;
	}

	@JavascriptInterface
	public final void returnResultToJava(String data, int returnCode) {
		listener.onResult(data, Integer.valueOf(returnCode));
	}
}
