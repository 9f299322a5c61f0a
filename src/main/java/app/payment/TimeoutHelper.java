package app.payment;

import java.util.concurrent.TimeUnit;

/**
 * The timeouts that the HTTP clients set. The code no longer holds their value, so each is
 * OkHttp's own default of ten seconds, given in the unit asked for.
 */
public final class TimeoutHelper {

    public static long toDuration(String name, TimeUnit unit) {
        return unit.convert(10L, TimeUnit.SECONDS);
    }
}
