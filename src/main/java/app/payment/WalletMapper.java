/*
 * Singleton Function that returns an ApiResponse's info field. ApiClient.updateSettings uses it to
 * unwrap the WalletInfo.
 */
package app.payment;

import io.reactivex.functions.Function;

final class WalletMapper implements Function {
    public static final WalletMapper INSTANCE = new WalletMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        return it.info;
    }

    public WalletMapper() {
    }
}
