/*
 * User profile of first name, last name, phone number and national number, mapped by Gson to
 * snake_case keys.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Profile {
    /**
     * Sentinel with every field null.
     */
    public static Profile EMPTY = new Profile(null, null, null, null);


    @SerializedName(value = "last_name") private final String lastName;
    @SerializedName(value = "first_name") private final String firstName;
    @SerializedName(value = "phone_number") private final String phoneNumber;
    @SerializedName(value = "national_no") private final String nationalNumber;

    /**
     * Parameters take the first name first, although the fields declare the last name first;
     * ProfileMapper and other callers must follow this parameter order.
     */
    public Profile(String firstName,
                   String lastName,
                   String phoneNumber,
                   String nationalNumber) {
        this.lastName = lastName;
        this.firstName = firstName;
        this.phoneNumber = phoneNumber;
        this.nationalNumber = nationalNumber;
    }

    @Override
    public String toString() {
        // Labels use the JSON-style names, including national_number for the nationalNumber field.
        return "{ first_name: " + firstName + ", last_name: " + lastName + ", phone_number: " + phoneNumber + ", national_number: " + nationalNumber + " }";
    }
}
