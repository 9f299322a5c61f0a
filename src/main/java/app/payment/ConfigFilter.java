/*
 * RxJava predicate that passes any AppConfig other than the EMPTY instance, compared by reference.
 */
package app.payment;

import io.reactivex.functions.Predicate;

final class ConfigFilter implements Predicate {
    public static final ConfigFilter INSTANCE = new ConfigFilter();

    @Override public final boolean test(Object obj) {
        return (AppConfig) obj != AppConfig.EMPTY;
    }

    public ConfigFilter() {
    }
}
