/*
 * Turns an incoming UserInfo into a Balance through the static CardBalanceMapper.toBalance.
 * ApiClient.getBalance applies it after unwrapping.
 */
package app.payment;

import io.reactivex.functions.Function;

final class UserInfoDecoder implements Function {
    private final CardBalanceMapper builder;

    @Override
    public final Object apply(Object x0) throws Exception {
        return CardBalanceMapper.toBalance((UserInfo) x0);
    }

    public UserInfoDecoder(CardBalanceMapper builder) {
        this.builder = builder;
    }
}
