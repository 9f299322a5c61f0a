/*
 * Gson model of a per-unit referral bonus and a list of referral steps.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ReferralInfo {
    @SerializedName(value = "unit_bonus")
    public Long unitBonus;
    @SerializedName(value = "referral_steps")
    public List<ReferralStep> referralSteps;

    @Override
    public String toString() {
        // Prints only unitBonus, leaving out the step list.
        return "{ unit_bonus: " + unitBonus + " }";
    }
}
