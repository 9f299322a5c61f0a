/*
 * Gson model of a card list plus a flag read from card_cashout_active.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CardsInfo {
    @SerializedName(value = "cards") public List<Card> cards;
    @SerializedName(value = "card_cashout_active") public boolean cardCashOutActive;


    @Override
    public String toString() {
        return "{ cards: " + cards + ", cardCashOutActive: " + cardCashOutActive + " }";
    }
}
