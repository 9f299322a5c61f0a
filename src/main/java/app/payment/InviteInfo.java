/*
 * Gson model of invite data: a count, bonus, link, texts for display and sharing, and a nested
 * ReferralInfo.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class InviteInfo {
    @SerializedName(value = "count")
    public int count;
    @SerializedName(value = "bonus")
    private int bonus;
    @SerializedName(value = "link")
    private String link;
    @SerializedName(value = "slogan")
    public String slogan;
    @SerializedName(value = "description")
    public String description;
    @SerializedName(value = "share_description")
    public String shareDescription;
    /**
     * Read from the JSON key extra.
     */
    @SerializedName(value = "extra")
    public ReferralInfo referral;

    @Override
    public String toString() {
        return "{ count: " + count + ", bonus: " + bonus + ", link: \"" + link + '"' + ", slogan: \"" + slogan + '"' + ", description: \"" + description + '"' + ", share_description: \"" + shareDescription + '"' + ", extra: " + referral + " }";
    }
}
