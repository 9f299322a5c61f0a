/*
 * Base for Gson-mapped replies that carry a message string and an info object. Subclasses read
 * info members through typed getters that turn every failure into null.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public abstract class BaseJsonResponse {
    @SerializedName(value = "message")
    public String messageText;

    @SerializedName(value = "info")
    public JsonObject infoObject;

    protected final String getString(String memberName) {
        // A null infoObject or an absent member makes get return null and this call throw; that,
        // like a value of the wrong type, is caught and reported as null.
        try {
            return infoObject.get(memberName).getAsString();
        } catch (Exception e) {
            return null;
        }
    }

    protected final Long getLong(String memberName) {
        try {
            return infoObject.get(memberName).getAsLong();
        } catch (Exception e) {
            return null;
        }
    }

    protected final Boolean getBoolean(String memberName) {
        try {
            return infoObject.get(memberName).getAsBoolean();
        } catch (Exception e) {
            return null;
        }
    }

    protected final JsonObject getObject(String memberName) {
        try {
            JsonElement element = infoObject.get(memberName);
            // JsonNull and primitives fail this test, so only a real object is returned.
            if (element instanceof JsonObject) {
                return (JsonObject) element;
            } else {
                throw new IllegalStateException("Not a JSON Object: " + element);
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " (" + infoObject + ")";
    }
}
