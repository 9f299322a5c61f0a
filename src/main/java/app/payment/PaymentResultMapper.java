/*
 * Turns the result of the saman payment activity into a Charge by parsing the PaymentResult extra
 * as JSON, and falls back to Charge.sentinel.
 */
package app.payment;

import android.content.Intent;

import com.mohamadamin.rxactivityresults.ActivityResult;

import io.reactivex.functions.Function;

final class PaymentResultMapper implements Function<ActivityResult, Charge> {

    public static final PaymentResultMapper INSTANCE = new PaymentResultMapper();

    public PaymentResultMapper() {
    }

    @Override
    public final Charge apply(final ActivityResult activityResult) throws Exception {
        final Intent data = activityResult.getData();
        // A missing Intent and a missing extra both yield Charge.sentinel rather than an error.
        if (data != null) {
            final String result = data.getStringExtra("PaymentResult");
            if (result != null) {
                final JsonConverter<Charge> converter = new JsonConverter<>(Charge.class, (byte) 0);
                // An empty extra makes FromJsonFunction return null. Malformed JSON throws from
                // Gson and fails the stream.
                return converter.new FromJsonFunction().apply(result);
            }
        }
        return Charge.sentinel;
    }
}
