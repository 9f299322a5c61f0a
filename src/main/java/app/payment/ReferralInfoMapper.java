/*
 * Singleton Function that returns an ApiResponse's info field. ApiClient.getProfile emits this
 * value directly as InviteInfo.
 */
package app.payment;

import io.reactivex.functions.Function;

final class ReferralInfoMapper implements Function {

    public static final ReferralInfoMapper INSTANCE = new ReferralInfoMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        return it.info;
    }

    public ReferralInfoMapper() {
    }
}
