package app.payment;

import android.arch.persistence.db.SupportSQLiteQuery;

import java.util.List;
import io.reactivex.Maybe;

/**
 * Access to the CachedContact table. Finders wrap their query in a Callable passed to
 * Maybe.fromCallable.
 */
public interface ContactDao {

    void insert(ContactInfo... contacts);

    void insertAll(List<ContactInfo> contacts);

    void updateAll(List<ContactInfo> dataList);

    void deleteAll();

    Maybe<List<ContactInfo>> getAllOrderedBy(String orderBy);

    Maybe<ContactInfo> findByPhoneNumber(String phoneNumber);

    Maybe<ContactInfo> findBySlug(String slug);

    Maybe<List<ContactInfo>> rawQuery(SupportSQLiteQuery query);

}
