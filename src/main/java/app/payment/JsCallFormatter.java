package app.payment;

public final class JsCallFormatter {
	/**
	 * Strings become double-quoted literals with backslash, quote, newline and carriage return
	 * escaped. Booleans, and other values that parse as a double, pass through; anything else becomes null.
	 */
	private static String quoteLiteral(Object argument) {
		String encodedArg = "null";

		if (argument instanceof String == true) {
			// Backslashes must be escaped first, or the backslashes added for quotes and newlines
			// would be doubled again.
			var quotedAndEscapedArg = ((String)argument).replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
			encodedArg = String.format("\"%s\"", quotedAndEscapedArg);
		}
		else if (argument instanceof Boolean) {
			encodedArg = argument.toString();
		}
		else {
			try {
				double number = Double.parseDouble(argument.toString());
				encodedArg = argument.toString();
			}
			catch (NumberFormatException unused) {
			}
		}

		return encodedArg;
	}

	/**
	 * Arguments are joined with ", ", e.g. formatCall("f", "a", 2) gives f("a", 2).
	 */
	public static String formatCall(String functionName, Object... args) {
		var argStringBuilder = new StringBuilder();

		for (final var arg : args) {
			if (argStringBuilder.length() > 0) {
				argStringBuilder.append(", ");
			}

			argStringBuilder.append(quoteLiteral(arg));
		}

		return String.format("%s(%s)", functionName, argStringBuilder);
	}
}
