package app.payment;

import java.util.List;

/**
 * Generic envelope whose info payload type is chosen by the caller; toString prints all three
 * fields.
 */
public class ApiResponse<T>
{
	@JsonField(name = "info")
	public T info;
	@JsonField(name = "message")
	public String message;
	@JsonField(name = "errors")
	private List<String> errors;

	@Override
	public String toString()
	{
		return new StringBuilder()
				.append("{ info: ")
				.append(info)

				.append(", message: ")
				.append(message)

				.append(", errors: ")
				.append(errors)
				.
						append(" }")
				.toString();
	}
}
