/*
 * Builds analytics custom events named "Sarraf/" plus the payment method, for example
 * "Sarraf/card" for the method "card".
 */
package app.payment;

import com.crashlytics.android.answers.CustomEvent;

public final class SarrafAnalytics {
    public static final class PaymentEvent {
        public CustomEvent event;

        public PaymentEvent(final String paymentMethod) {
            event = new CustomEvent("Sarraf/" + paymentMethod);
        }
    }
}
