/*
 * Wraps the user JSON held in the inherited infoObject with typed getters for each key. It is made
 * Parcelable by writing the JSON text and then the message text, which the Parcel constructor
 * reads back in that same order.
 */
package ir.braralin.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import app.payment.BaseJsonResponse;

public class UserInfoGson extends BaseJsonResponse implements Parcelable {

    public UserInfoGson(Parcel source) {
        GsonBuilder gson = new GsonBuilder();
        gson.serializeNulls();
        // The reads must follow the order used in writeToParcel: JSON text first, then the
        // message.
        infoObject = gson.create().fromJson(source.readString(), JsonObject.class);
        messageText = source.readString();
    }


    public final boolean isPeerComplete() {
        // Only the exact value "Complete" counts, so a missing or null state means not complete.
        return "Complete".equals(getString("peer_state"));
    }

    public final boolean isFinancialComplete() {
        // This is the reverse default of isPeerComplete: anything other than exactly "Incomplete",
        // including a missing key, counts as complete.
        return !"Incomplete".equals(getString("financial_state"));
    }




    public final String getPeerStateMessage() {
        return getString("peer_state_message");
    }

    public final String getFinancialStateMessage() {
        return getString("financial_state_message");
    }

    public final Long getBalance() {
        return getLong("balance");
    }

    public final String getLogo() {
        return getString("logo");
    }

    public final String getFirstName() {
        return getString("first_name");
    }

    public final String getLastName() {
        return getString("last_name");
    }

    public final boolean hasBirthDate() {
        // An empty string is treated the same as an absent date.
        return (getString("birth_date") != null && !getString("birth_date").isEmpty());
    }

    public final String getBirthDate() {
        return getString("birth_date");
    }

    public final String getNationalNo() {
        return getString("national_no");
    }

    public final String getPhoneNumber() {
        return getString("phone_number");
    }


    public final String getSheba() {
        return getString("sheba");
    }

    public final String getSlug() {
        return getString("slug");
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This text must parse back into a JsonObject in the Parcel constructor.
        dest.writeString(infoObject.toString());
        dest.writeString(messageText);
    }

    /**
     * CREATOR is declared with the raw Creator type, so createFromParcel returns Object and
     * callers must cast it to UserInfoGson.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new UserInfoGson(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new UserInfoGson[size];
        }
    };
}
