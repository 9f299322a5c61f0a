/*
 * Turns a WalletInfo into a Balance through the static BalanceStatusMapper.toBalance.
 * ApiClient.updateSettings applies it after WalletMapper.
 */
package app.payment;

import io.reactivex.functions.Function;

final class WalletDecoder implements Function {

    private final BalanceStatusMapper builder;

    @Override
    public final Object apply(Object x0) throws Exception {
        return BalanceStatusMapper.toBalance((WalletInfo) x0);
    }

    public WalletDecoder(BalanceStatusMapper builder) {
        this.builder = builder;
    }
}
