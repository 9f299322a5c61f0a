/*
 * Rx mapper that converts a PaymentPayload into a fresh AuthResult. It reads an AuthResult and a
 * token string from the payload by reflection, then copies method, succeed and info into the new
 * result and sets the token.
 */
package app.payment;

import java.util.Map;

public final class ResponseConverter extends BaseFunction {
	@Override
	public final Object apply(Object arg) throws Exception {
		return convert((PaymentPayload) arg);
	}

	public static AuthResult convert(PaymentPayload in) throws Exception {
		// Both values are read through reflection
		AuthResult auth;
		try {
			auth = (AuthResult) Class.forName("").getMethod("", null).invoke(in, null);
		} catch (Throwable e) {
			// Reflective invocation wraps the invoked method's own exception, so rethrowing the
			// cause surfaces what that method threw; failures without a cause propagate unchanged.
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw e;
		}
		String token;
		try {
			token = (String) Class.forName("").getMethod("", null).invoke(in, null);
		} catch (Throwable e) {
			Throwable cause = e.getCause();
			if (cause != null) {
				throw rethrow(cause);
			}
			throw e;
		}
		String method = auth.method;
		boolean succeed = auth.succeed;
		Map<String, Object> info = auth.info;
		return new AuthResult(token, method, succeed, info);
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
