/*
 * Singleton Function that returns the info field of an ApiResponse. ApiClient.getTransactions uses
 * it to unwrap the configuration reply.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ConfigMapper implements Function {

    public static final ConfigMapper INSTANCE = new ConfigMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        return it.info;
    }

    public ConfigMapper() {
    }
}
