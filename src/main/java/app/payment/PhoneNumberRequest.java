package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the join request: the phone number the SMS code goes to.
 */
public class PhoneNumberRequest {
    @SerializedName(value = "phone_number")
    private final String phoneNumber;

    public PhoneNumberRequest(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
