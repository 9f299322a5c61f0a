/*
 * Holds a response body whose info, message and errors fields Gson fills from the JSON keys of the
 * same names, and prints all three in toString.
 */
package app.payment;

import java.util.List;
import com.google.gson.annotations.SerializedName;

public class ApiResponse<T>
{
	@SerializedName(value = "info")
	public T info;
	@SerializedName(value = "message")
	public String message;
	@SerializedName(value = "errors")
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
