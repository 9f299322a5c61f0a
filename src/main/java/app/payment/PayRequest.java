/*
 * Request body holding a single card number, which Gson writes under the key pan.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class PayRequest {

    @SerializedName(value = "pan")
    public final String pan;

    public PayRequest(String pan) {
        this.pan = pan;
    }
}
