/*
 * Remote app configuration deserialized by Gson: two sort orders, upper and lower transaction
 * limits, a phone-number regex, charge options and a referral-campaign flag.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AppConfig {
    /**
     * Built by the private constructor with every field at its default; ConfigFilter drops this
     * instance by reference comparison.
     */
    public static final AppConfig EMPTY = new AppConfig();


    /**
     * Final and initialized to null, so in an instance built by this class's constructor each
     * stays null; values appear only in instances Gson fills by reflection.
     */
    @SerializedName(value = "name_sort_order") public final String nameSortOrder = null;
    @SerializedName(value = "upper_transaction_limit") public final Long upperTransactionLimit = null;
    @SerializedName(value = "lower_transaction_limit") public final Long lowerTransactionLimit = null;
    @SerializedName(value = "registration_sort_order") public final String registrationSortOrder = null;
    @SerializedName(value = "persian_phone_number_regex")
    public final String persianPhoneNumberRegex = null;
    @SerializedName(value = "charge_options") public final List<PaymentItem> chargeOptions = null;
    @SerializedName(value = "is_referral_campaign_active") public final boolean referralCampaignActive;

    /**
     * Private, so instances come only from EMPTY or deserialization; the boolean must be assigned
     * here because it has no initializer.
     */
    private AppConfig() {
        referralCampaignActive = false;
    }


    @Override
    public String toString() {
        // Leaves out nameSortOrder and registrationSortOrder.
        return "{ upperTransactionLimit: " + upperTransactionLimit + ", lowerTransactionLimit: " + lowerTransactionLimit + ", persianPhoneNumberRegex: \"" + persianPhoneNumberRegex + '"' + ", chargeOptions: " + chargeOptions + ", is_referral_campaign_active: " + referralCampaignActive + " }";
    }
}
