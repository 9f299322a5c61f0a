/*
 * Three methods do more than forward one call. updateProfile and getBalance flatMap the remote
 * result through a FlowAdapter. clearCache saves the server's transactions configuration. Every
 * other method returns one source's stream unchanged. Nothing runs until the caller subscribes.
 */
package app.payment;

import javax.inject.Inject;
import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * The wallet repository: account data comes from the server, the session token and the last
 * balance are kept in the local store, and the configuration is saved where ConfigLoader reads it.
 */
public final class PhoneVerifier implements WalletApi {
    private final TransactionStore configStore;
    private final UserApi2 remote;
    /**
     * This field is package-visible; logout and deleteCard go through it.
     */
    final CardApi repo;
    private final UserApi2 local;

    @Inject
    public PhoneVerifier(TransactionStore configStore, CardStore cardStore, UserApi2 remote, CardApi repo, UserApi2 local) {
        this.configStore = configStore;
        this.remote = remote;
        this.repo = repo;
        this.local = local;
    }

    @Override
    public final Observable<InviteInfo> getProfile() {
        return remote.getProfile();
    }

    @Override
    public final Observable<Profile> getSettings() {
        return remote.getSettings();
    }

    @Override
    public final Observable<Balance> updateProfile(Profile profile) {
        // The FlowAdapter receives this repository, so the mapping step can use its fields once
        // the server answers.
        return remote.updateSettings(profile).flatMap(new FlowAdapter(this));
    }

    @Override
    public final Completable logout() {
        // logout consists of repo.clear() alone; the remote source is not called.
        return repo.clear();
    }

    @Override
    public final Observable<Balance> getBalance() {
        // This takes the same FlowAdapter step as updateProfile, so both paths handle a fresh
        // Balance the same way.
        return remote.getBalance().flatMap(new FlowAdapter(this));
    }

    @Override
    public final Completable deleteCard(String token) {
        return repo.deleteCard(token);
    }

    @Override
    public final Observable<Merchant> getCard(String slug) {
        return remote.getCard(slug);
    }

    @Override
    public final Observable<String> getToken() {
        // The token is read from the local source, not the remote one.
        return local.getToken();
    }

    @Override
    public final Completable clearCache() {
        // This completes once each fetched configuration has been saved. An error from either the
        // fetch or the save ends it with that error.
        return remote.getTransactions().flatMapCompletable(configStore::saveTransactions);
    }
}
