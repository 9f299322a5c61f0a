/*
 * Serves cached contacts from CachedContact through ContactDao, turning ContactInfo rows into
 * Contact2 models with mapper and turning models back with reverseMapper. Reads wrap the DAO's
 * lazy Maybes into Observables and replace an empty result with an empty list or
 * ContactInfo.EMPTY. Writes are deferred Completables or Observable chains that end in DAO calls.
 * Operations with no cached meaning fail with an error. The constructor opens the database and
 * blocks once on the transaction store to read the configured phone pattern.
 */
package app.payment;

import android.arch.persistence.db.SimpleSQLiteQuery;
import android.arch.persistence.db.SupportSQLiteQuery;
import android.content.Context;

import ir.braralin.core.data.database.db.ContactDatabase;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.Flowable;
import io.reactivex.Completable;
import javax.inject.Inject;

public final class ContactRepository implements BankCardStore, CardService {
    private final Mapper<ContactInfo, Contact2> mapper;
    final BaseFunction<Contact2, ContactInfo> reverseMapper;
    final String defaultPhoneRegex;
    /**
     * Package-visible so that the helper tasks and functions receiving this repository can call
     * the DAO directly.
     */
    final ContactDao dao;

    @Override
    public final Observable<List<Contact2>> searchCards(SortOrder sortOrder) {
        String order;
        switch (sortOrder.nameSortOrder) {
            case 1:
                order = "COALESCE ( firstName, lastName, phoneNumber )" + ", " + "COALESCE ( lastName, firstName, phoneNumber )";
                break;
            default:
                order = "COALESCE ( lastName, firstName, phoneNumber )" + ", " + "COALESCE ( firstName, lastName, phoneNumber )";
                break;
        }

        // registeredSortOrder 1 puts isRegistered = 1 rows first. Value 2 sorts ascending on slug
        // IS NOT NULL, so rows without a slug (0) come before rows with one (1). Any other value
        // adds no prefix.
        switch (sortOrder.registeredSortOrder) {
            case 1:
                order = "isRegistered DESC, " + order;
                break;
            case 2:
                order = "slug IS NOT NULL, " + order;
                break;
            default:
                break;
        }

        String sql = "SELECT * FROM CachedContact ORDER BY ";
        SupportSQLiteQuery query = new SimpleSQLiteQuery(sql + order);
        // An empty Maybe becomes an empty list. flattenAsFlowable then emits each ContactInfo
        // separately, so every row is mapped and filtered before toList gathers them back into one
        // list.
        Flowable flowable = this.dao.rawQuery(query).defaultIfEmpty(new ArrayList<>()).flattenAsFlowable(ToListFunction.INSTANCE);
        Function function = new MapperFunction(this.mapper);
        Observable result = flowable.map(function).filter(new NonEmptyFilter(this)).toList().toObservable();
        return result;
    }

    @Override
    public final Observable<Contact2> findByNumber(String phoneNumber) {
        // An empty lookup is replaced by ContactInfo.EMPTY before mapping, so the Observable emits
        // exactly one Contact2 unless the query fails.
        Observable contact = this.dao.findByPhoneNumber(phoneNumber).defaultIfEmpty(ContactInfo.EMPTY).toObservable();
        return contact.map(new MapperFunction(this.mapper));
    }

    @Override
    public final Observable<Contact2> findCard(String slug) {
        Observable contact = this.dao.findBySlug(slug).defaultIfEmpty(ContactInfo.EMPTY).toObservable();
        return contact.map(new MapperFunction(this.mapper));
    }

    @Override
    public final Completable deleteAllCards() {
        ContactDao contactDao = this.dao;
        // fromAction defers the work until subscription; calling this method alone deletes
        // nothing.
        return Completable.fromAction(new FlushAction(contactDao));
    }

    @Override
    public final Observable<List<ContactDetails>> toDtoList(List<Contact2> contacts) {
        return Observable.error(new Throwable("Not available as a cached request!"));
    }

    @Override
    public final Observable<String> getIban(String number) {
        return Observable.error(new Throwable("Contact invitation should not be called for cached contact data source!"));
    }

    @Override
    public final Completable saveCard(Contact2 contact) {
        CacheWriteMapper cacheWriter = new CacheWriteMapper(this);
        // Converts the contact to a ContactInfo first, then hands it to CacheWriteMapper to
        // produce the write Completable.
        Completable task = Observable.just(contact).map(this.reverseMapper).flatMapCompletable(cacheWriter);
        return task;
    }

    @Override
    public final Observable<Boolean> saveCards(List<Contact2> list) {
        // An empty input emits false at once, without reading the database.
        if (list.size() == 0) {
            return Observable.just(Boolean.FALSE);
        }

        // Loads the current cache, or an empty list if the Maybe is empty, and passes it through
        // the pairing, merging, remapping and checking steps in that order.
        return this.dao.getAllOrderedBy("phoneNumber")
                .defaultIfEmpty(new ArrayList()).toObservable()
                .map(new ListPairer(list))
                .map(new MergeByUri(this))
                .flatMap(new ListRemapper(this))
                .flatMap(new ListCheckMapper(this));
    }

    @Inject
    public ContactRepository(Context context, TransactionStore profileSource) {
        Dispatcher.Builder builder;
        Context applicationContext = context.getApplicationContext();
        if ("Database.db".trim().length() != 0) {
            builder = new Dispatcher.Builder<>(applicationContext, ContactDatabase.class, "Database.db");
            boolean requireMigration = false;
            builder.requireMigration = requireMigration;
            ContactDatabase database = (ContactDatabase) builder.build();
            this.dao = database.contactDao();
            this.mapper = new EntryToModelConverter();
            this.reverseMapper = new RequestConverter();

            // blockingFirst waits on the calling thread for the first AppConfig, so constructing
            // this repository blocks until the store emits.
            AppConfig appConfig = (AppConfig) profileSource.getTransactions().blockingFirst();
            String phoneRegex = appConfig.persianPhoneNumberRegex;
            // When no pattern is configured, a built-in pattern is used instead.
            if (phoneRegex == null) {
                phoneRegex = "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}";
            }

            this.defaultPhoneRegex = phoneRegex;
        } else {
            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
        }
    }
}
