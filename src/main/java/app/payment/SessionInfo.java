package app.payment;

import com.google.gson.annotations.SerializedName;

/**
 * info of the login response: the session that is stored as the token.
 */
public class SessionInfo {
    @SerializedName(value = "session")
    public String session;
}
