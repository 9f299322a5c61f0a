/*
 * Immutable record of ad-attribution fields, each mapped by Gson to a snake_case JSON key such as
 * ad_id or tracker_token. AdAttributionSubmitter casts its untyped argument to this type and hands
 * it to ProfileApi.saveAddress.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class AdAttribution {
    /**
     * Shared placeholder with every field null; as a single instance it can be recognized by
     * reference comparison.
     */
    public static final AdAttribution EMPTY = new AdAttribution(null, null, null, null, null, null, null, null);

    @SerializedName(value = "ad_id") private final String adId;
    @SerializedName(value = "network") private final String network;
    @SerializedName(value = "ad_group") private final String adGroup;
    @SerializedName(value = "campaign") private final String campaign;
    @SerializedName(value = "creative") private final String creative;
    @SerializedName(value = "click_label") private final String clickLabel;
    @SerializedName(value = "tracker_name") private final String trackerName;
    @SerializedName(value = "tracker_token") private final String trackerToken;

    /**
     * Arguments are stored exactly as given with no validation, so any of the eight fields may be
     * null, as in EMPTY.
     */
    public AdAttribution(String adId,
                         String network,
                         String adGroup,
                         String campaign,
                         String creative,
                         String clickLabel,
                         String trackerName,
                         String trackerToken) {
        this.adId = adId;
        this.network = network;
        this.adGroup = adGroup;
        this.campaign = campaign;
        this.creative = creative;
        this.clickLabel = clickLabel;
        this.trackerName = trackerName;
        this.trackerToken = trackerToken;
    }


    @Override
    public String toString() {
        // Debug text only; null fields print as the word null because string concatenation
        // converts them that way.
        return "" + adId + '"' + ", network: \"" + network + '"' + ", adGroup: \"" + adGroup + '"' + ", campaign: \"" + campaign + '"' + ", creative: \"" + creative + '"' + ", clickLabel: \"" + clickLabel + '"' + ", trackerName: \"" + trackerName + '"' + ", trackerToken: \"" + trackerToken + '"' + " }";
    }
}
