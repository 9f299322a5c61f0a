/*
 * Builds a Profile from a UserInfo. The arguments are passed in the order firstName, lastName,
 * phoneNumber, nationalNumber. ApiClient.getSettings uses it after unwrapping.
 */
package app.payment;

import io.reactivex.functions.Function;

final class UserInfoConverter implements Function {
    private final ProfileMapper builder;

    @Override
    public final Object apply(Object x0) {
        UserInfo info = (UserInfo) x0;
        return new Profile(info.firstName, info.lastName, info.phoneNumber, info.nationalNumber);
    }

    public UserInfoConverter(ProfileMapper builder) {
        this.builder = builder;
    }
}
