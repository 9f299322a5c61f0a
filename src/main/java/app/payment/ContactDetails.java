/*
 * Extends a contact with a logo, slug, registration flag, id list and a second pair of names.
 * getNumber reads the first id, so equals, hashCode and any caller of getNumber follow ids rather
 * than the inherited number field. create builds one from an existing Contact2, copying its number
 * into a fresh one-element ids list.
 */
package app.payment;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class ContactDetails extends Contact2
{
	/**
	 * Built from Contact2.EMPTY, so its ids list holds a single null and getNumber returns null.
	 */
	public static final ContactDetails EMPTY_DETAILS = create(EMPTY, null, null, false, null, null);

	public static boolean isEmptyDetails(ContactDetails details)
	{
		return details == EMPTY_DETAILS;
	}

	/**
	 * The lastName and firstName arguments go to residLastName and residFirstName. The inherited
	 * lastName and firstName are then copied from target, because the constructor passes null
	 * names to super.
	 */
	public static ContactDetails create(Contact2 target, String slug, String photo, boolean registered, String lastName, String firstName)
	{
		List<String> ids = new ArrayList<>();
		ids.add(target.getNumber());

		ContactDetails contactDetails = new ContactDetails(


				target.number,
				target.photoUri, lastName, firstName, photo, ids, slug, registered);

		contactDetails.lastName = target.lastName;
		contactDetails.firstName = target.firstName;

		return contactDetails;
	}

	/**
	 * ids must hold at least one element, since getNumber and equals call ids.get(0); an empty
	 * list throws IndexOutOfBoundsException there.
	 */
	public ContactDetails(String number, Uri photoUri, String lastName, String firstName, String photo, List<String> ids, String niceSafeName, boolean isRegistered)
	{
		super(photoUri, number, null, null);

		this.ids = ids;
		this.slug = niceSafeName;
		this.logo = photo;
		this.isRegistered = isRegistered;

		this.residLastName = lastName;
		this.residFirstName = firstName;
	}

	@SerializedName(value = "logo")
	public final String logo;

	@SerializedName(value = "slug")
	public final String slug;

	@SerializedName(value = "ids")
	public final List<String> ids;

	@SerializedName(value = "is_registered")
	public boolean isRegistered;

	@SerializedName(value = "last_name")
	public String residLastName;

	@SerializedName(value = "first_name")
	public String residFirstName;

	/**
	 * Matches if the inherited search over first name, last name and number hits, or if
	 * residFirstName and residLastName joined by a space contain the filter.
	 */
	@Override
	public final boolean matches(String string, boolean ignoreCase)
	{
		boolean parentMatches = super.matches(string, ignoreCase);

		String filterString = ignoreCase ? string.toLowerCase() : string;

		String targetString = residFirstName + " " + residLastName;
		targetString = ignoreCase ? targetString.toLowerCase() : targetString;
		boolean matches = targetString.contains(filterString);

		return parentMatches || matches;
	}

	@Override
	public final String getNumber()
	{
		return ids.get(0);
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

		// Unlike Contact2, a null number on either side makes the result unequal, so two distinct
		// instances whose first id is null never compare equal.
		if (otherContact.getNumber() == null || ids.get(0) == null)
		{
			return false;
		}

		else
		{
			return otherContact.getNumber().equals(ids.get(0));
		}
	}

	@Override
	public String toString()
	{
		// Its own fields come first, closed by "} ", and then the Contact2 string is appended.
		return new StringBuilder()
				.append("{ logo: \"")
				.append(logo)
				.append('"')

				.append(", slug: \"")
				.append(slug)
				.append('"')

				.append(", ids: ")
				.append(ids)

				.append(", isRegistered: \"")
				.append(isRegistered)
				.append('"')

				.append(", residLastName: \"")
				.append(residLastName)
				.append('"')

				.append(", residFirstName: \"")
				.append(residFirstName)
				.append('"')
				.
						append("} ")
				.

						append(super.toString())
				.toString();
	}
}
