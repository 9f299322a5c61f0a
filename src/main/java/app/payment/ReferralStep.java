/*
 * Gson model of one referral step: its number and a bonus that may be null.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class ReferralStep {
    @SerializedName(value = "step") public final int step;
    @SerializedName(value = "bonus") public final Long bonus;

    public ReferralStep(int step, Long bonus) {
        this.step = step;
        this.bonus = bonus;
    }

    @Override
    public String toString() {
        return "{ step: " + step + ", bonus: " + bonus + " }";
    }
}
