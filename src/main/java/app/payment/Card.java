/*
 * Gson model of one card: numeric id, pan and name, read from the id, pan and name keys.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Card {
    @SerializedName(value = "id") public int cardId;
    @SerializedName(value = "pan") public String pan;
    @SerializedName(value = "name") public String name;


    @Override
    public String toString() {
        return "" + cardId + "" + pan + '"' + ", name: \"" + name + '"' + " }";
    }
}
