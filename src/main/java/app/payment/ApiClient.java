/*
 * Exposes user, referral, wallet, merchant and configuration calls as RxJava Observables over one
 * Retrofit-built UserApi. Each call follows the same two-step chain: a singleton mapper takes the
 * info payload out of the ApiResponse wrapper, and an optional second Function turns that payload
 * into the domain type. The method names do not match their results: getProfile returns referral
 * data and getTransactions returns configuration, so follow the mapper chain rather than the
 * names. The constructor must run before any call, since every method reads the shared api field.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import javax.inject.Inject;
import retrofit2.Retrofit;

public final class ApiClient implements UserApi2 {

    /**
     * Built once in the constructor; every method starts its chain from this same instance.
     */
    private final UserApi api;

    @Override
    public final Observable<Profile> getSettings() {
        Observable value = api.getUserInfo();
        UserInfoMapper mapper = UserInfoMapper.INSTANCE;
        Function mapper2 = mapper;
        // After this step the stream carries UserInfo. A response that is not an ApiResponse fails
        // the stream with ClassCastException.
        value = value.map(mapper2);

        ProfileMapper builder = new ProfileMapper();
        Function converter = new UserInfoConverter(builder);
        return value.map(converter);
    }

    @Override
    public final Observable<Balance> getBalance() {
        Observable value = api.getUserInfo();
        UserInfoMapper mapper = UserInfoMapper.INSTANCE;
        Function mapper2 = mapper;
        value = value.map(mapper2);

        CardBalanceMapper builder = new CardBalanceMapper();
        Function decoder = new UserInfoDecoder(builder);
        return value.map(decoder);
    }

    @Override
    public final Observable<InviteInfo> getProfile() {
        Observable value = api.getReferralInfo();
        ReferralInfoMapper mapper = ReferralInfoMapper.INSTANCE;
        Function mapper2 = mapper;
        value = value.map(mapper2);

        // There is no second conversion step, so the unwrapped referral payload is emitted as it
        // is.
        return value;
    }

    @Override
    public final Observable<Balance> updateSettings(Profile request) {
        // The Profile goes out as the registration body. The WalletInfo in the reply becomes a
        // Balance.
        Observable value = api.registerWallet(request);
        WalletMapper mapper = WalletMapper.INSTANCE;
        Function mapper2 = mapper;
        value = value.map(mapper2);

        BalanceStatusMapper builder = new BalanceStatusMapper();
        Function decoder = new WalletDecoder(builder);
        return value.map(decoder);
    }

    @Override
    public final Observable<String> getToken() {
        Observable value = api.getUserInfo();
        // ofType passes on only items that are String instances and drops everything else without
        // error. No unwrapping is done here.
        return value.ofType(String.class);
    }

    @Override
    public final Observable<Merchant> getCard(String slug) {
        // The slug is passed to getMerchant unchanged.
        Observable value = api.getMerchant(slug);
        MerchantMapper mapper = MerchantMapper.INSTANCE;
        Function mapper2 = mapper;
        value = value.map(mapper2);

        MerchantMapper2 builder = new MerchantMapper2();
        Function decoder = new MerchantDecoder(builder);
        return value.map(decoder);
    }

    @Override
    public final Observable<AppConfig> getTransactions() {
        Observable value = api.getConfigurations();
        ConfigMapper mapper = ConfigMapper.INSTANCE;
        Function mapper2 = mapper;
        value = value.map(mapper2);
        return value;
    }

    @Inject
    ApiClient(Retrofit retrofit) {
        // retrofit.create builds the UserApi implementation from the interface.
        UserApi impl = retrofit.create(UserApi.class);
        this.api = impl;
    }
}
