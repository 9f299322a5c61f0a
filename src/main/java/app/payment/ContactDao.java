package app.payment;

import java.util.List;

/**
 * Access to the CachedContact table. Finders wrap their query in a Callable passed to
 * MaybeResult.fromCallable.
 */
public interface ContactDao {

    void insert(ContactInfo... contacts);

    void insertAll(List<ContactInfo> contacts);

    void updateAll(List<ContactInfo> dataList);

    void deleteAll();

    MaybeResult<List<ContactInfo>> getAllOrderedBy(String orderBy);

    MaybeResult<ContactInfo> findByPhoneNumber(String phoneNumber);

    MaybeResult<ContactInfo> findBySlug(String slug);

    MaybeResult<List<ContactInfo>> rawQuery(SqlQuery query);

}
