/*
 * Dagger-style provider whose get builds a new ContactsDataSource each call from freshly provided
 * Context and TransactionStore. Each construction blocks until the settings stream emits its first
 * value.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

/**
 * instantiation of on device contact data source
 */

public final class ContactsDataSourceProvider implements Provider2<ContactsDataSource> {
    private final Provider<Context> contextProvider;
    private final Provider<TransactionStore> settingsProvider;

    @Override
    public ContactsDataSource get() {
        return new ContactsDataSource(contextProvider.get(), settingsProvider.get());
    }

    /**
     * Static factory. The constructor is private, so this is the only way to create one.
     */
    public static ContactsDataSourceProvider of(Provider<Context> contextProvider, Provider<TransactionStore> settingsProvider) {
        return new ContactsDataSourceProvider(contextProvider, settingsProvider);
    }

    private ContactsDataSourceProvider(Provider<Context> contextProvider, Provider<TransactionStore> settingsProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }
}
