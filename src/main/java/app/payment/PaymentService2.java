package app.payment;

/**
 * Payment service entry built from a JSON record; all five keys are read unconditionally.
 */
public final class PaymentService2 {

    public String title;

    public String subtitle;

    public String description;

    public String action;

    public String logo;

    public PaymentService2(JsonRecord json) {
        // text1, text2 and text3 map to title, subtitle and description in that order.
        title = json.members.get("text1").asString();
        subtitle = json.members.get("text2").asString();
        description = json.members.get("text3").asString();
        action = json.members.get("action").asString();
        logo = json.members.get("logo").asString();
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
