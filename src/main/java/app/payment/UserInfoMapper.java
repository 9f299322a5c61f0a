/*
 * Singleton Function that returns an ApiResponse's info field. ApiClient.getSettings and
 * getBalance both unwrap UserInfo with it.
 */
package app.payment;

import io.reactivex.functions.Function;

final class UserInfoMapper implements Function {

    public static final UserInfoMapper INSTANCE = new UserInfoMapper();

    @Override
    public final Object apply(Object x0) {
        ApiResponse it = (ApiResponse) x0;
        return it.info;
    }

    public UserInfoMapper() {
    }
}
