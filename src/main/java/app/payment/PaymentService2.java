/*
 * Reads a service entry from a Gson JsonObject. The keys text1, text2 and text3 become the title,
 * subtitle and description, and two more keys give the action and logo.
 */
package app.payment;

import com.google.gson.JsonObject;

public final class PaymentService2 {

    public String title;

    public String subtitle;

    public String description;

    public String action;

    public String logo;

    public PaymentService2(JsonObject json) {
        // Each key must be present with a string value; a missing key makes get return null, and
        // this call then throws.
        title = json.get("text1").getAsString();
        subtitle = json.get("text2").getAsString();
        description = json.get("text3").getAsString();
        action = json.get("action").getAsString();
        logo = json.get("logo").getAsString();
    }

    @Override
    public final String toString() {
        return "Payment Service (" +
                title + " :: " +
                subtitle + " :: " +
                description + " :: " +
                logo + " :: " +
                action + ")";
    }

}
