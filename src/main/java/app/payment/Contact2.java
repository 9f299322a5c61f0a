/*
 * Models a contact by photo URI, number and names, with a shared EMPTY instance as a sentinel.
 * Equality and hash code depend only on getNumber(), and matches does a substring search over the
 * names and number.
 */
package app.payment;

import android.net.Uri;
import com.google.gson.annotations.SerializedName;

public class Contact2
{
	public static final Contact2 EMPTY = new Contact2(null, null, null, null);

	/**
	 * Identity check: null or the EMPTY instance itself counts as empty, but a separate contact
	 * with all-null fields does not.
	 */
	public static boolean isEmpty(Contact2 contact)
	{
		return contact == null || contact == EMPTY;
	}

	/**
	 * The argument order (photoUri, number, firstName, lastName) differs from the order in which
	 * the fields are assigned.
	 */
	public Contact2(Uri photoUri, String number, String firstName, String lastName)
	{
		this.number = number;
		this.photoUri = photoUri;

		this.lastName = lastName;
		this.firstName = firstName;
	}

	@SerializedName(value = "photo_uri")

	public Uri photoUri;

	@SerializedName(value = "number")
	public final String number;

	@SerializedName(value = "ignored")
	public String lastName;

	@SerializedName(value = "ignored2")
	public String firstName;

	public String getNumber()
	{
		return number;
	}

	/**
	 * The search target joins firstName, lastName and number with spaces, and a null part becomes
	 * the text "null". With ignoreCase, both sides are lowercased. A null string throws
	 * NullPointerException in either mode.
	 */
	public boolean matches(String string, boolean ignoreCase)
	{
		String filterString = ignoreCase ? string.toLowerCase() : string;

		String targetString = firstName + " " + lastName + " " + number;
		return (ignoreCase ? targetString.toLowerCase() : targetString).contains(filterString);
	}

	@Override
	public String toString()
	{
		return new StringBuilder()
				.append("{ photoUri: ")
				.append(photoUri)

				.append(", number: \"")
				.append(number)
				.append('"')

				.append(", firstName: \"")
				.append(firstName)
				.append('"')

				.append(", lastName: \"")
				.append(lastName)
				.append('"')
				.
						append(" }")
				.toString();
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		Contact2 otherContact = (Contact2) o;
		// Two null numbers count as equal, which agrees with hashCode returning 0 for a null
		// number.
		if (otherContact.getNumber() == null && getNumber() == null)
		{
			return true;
		}

		else if (otherContact.getNumber() != null && getNumber() != null)
		{
			return otherContact.getNumber().equals(getNumber());
		}

		else
		{
			return false;
		}
	}

	@Override
	public int hashCode()
	{
		if (getNumber() == null)
		{
			return 0;
		}

		else
		{
			return getNumber().hashCode();
		}
	}
}
