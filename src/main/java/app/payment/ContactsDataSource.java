/*
 * Reads the device address book through the ContentResolver in two passes: phone rows first, then
 * structured-name rows filtered by the lookup keys collected from them. findByNumber and
 * searchCards wrap findContact and queryContacts in fromCallable, so the queries run on the
 * subscribing thread at subscription time. Every stored number is filtered by the
 * settings-supplied pattern and normalized before it is compared or grouped. The mutable
 * ContactRecord is the intermediate that becomes Contact2. The remaining CardService operations
 * only emit errors.
 */
package app.payment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.Observable;
import javax.inject.Inject;

/**
 * data source that reads phone contacts from the device address book
 */

public final class ContactsDataSource implements CardService {
    private final ContentResolver resolver;

    /**
     * LOOKUP_KEY links each phone row to its contact's name rows in the second query.
     * PHOTO_THUMBNAIL_URI is read only by queryContacts.
     */
    private final String[] phoneProjection = new String[]{
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.LABEL,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI
    };

    /**
     * Given, middle and family names build the shown names. DISPLAY_NAME is used only when both
     * built names come out empty.
     */
    private final String[] nameProjection = new String[]{
            ContactsContract.Data.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
            ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
            ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME
    };

    /**
     * Applied through PhoneFormat.filterByPattern to every stored number before normalization.
     * Rows whose result is empty are skipped.
     */
    private final String phonePattern;

    @Inject
    ContactsDataSource(Context context, TransactionStore settingsSource) {
        this.resolver = context.getContentResolver();
        AppConfig settings = settingsSource.getTransactions().blockingFirst();
        // The built-in pattern is used only when the settings carry none.
        this.phonePattern = settings.persianPhoneNumberRegex == null ? "(0|\\+98)?([ ]|,|-|[()]){0,2}9[0-9]([ ]|,|-|[()]){0,2}(?:[0-9]([ ]|,|-|[()]){0,2}){8}" : settings.persianPhoneNumberRegex;
    }

    @Override
    public Observable<String> getIban(String referenceId) {
        // Signals failure through onError for subscribers instead of throwing.
        return Observable.error(new Throwable("Contact invitation should not be called for local contact data source!"));
    }

    @Override
    public Observable<Contact2> findCard(String number) {
        return Observable.error(new Throwable("Not available as a local request!"));
    }

    @Override
    public Observable<List<ContactDetails>> toDtoList(List<Contact2> participants) {
        return Observable.error(new Throwable("Not available as a local request!"));
    }

    @Override
    public Observable<Contact2> findByNumber(String number) {
        // Nothing is queried until subscription. ToContactMapper then builds the result from the
        // record's first phone entry, which is the normalized query number.
        return Observable.fromCallable(new LoadContactTask(this, number)).map(ToContactMapper.INSTANCE);
    }

    @Override
    public Observable<List<Contact2>> searchCards(SortOrder sortBy) {
        return Observable.fromCallable(new LoadContactsTask(this, sortBy));
    }

    /**
     * Finds at most one address-book entry whose filtered, normalized number equals the normalized
     * query and fills its names. Failures are absorbed, so a record is always returned.
     */
    ContactRecord findContact(String number) throws Exception {
        // Normalizing the query the same way as stored numbers lets a plain equals match numbers
        // stored in different formats.
        String phone = PhoneFormat.normalizePhone(number);

        Cursor cursor = null;

        // The record is built before the try block so that it survives any failure. Index 0 always
        // holds the normalized query, which ToContactMapper reads.
        ContactRecord record = new ContactRecord();
        record.phoneNumbers = new ArrayList<>();
        record.phoneNumbers.add(phone);

        try {
            List<String> lookups = new ArrayList<>();
            Map<String, ContactRecord> contacts = new HashMap<>();

            // No selection is given, so every phone row is scanned and matching happens in Java.
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String phoneNumberRaw = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    if (!TextUtils.isEmpty(phoneNumberRaw)) {
                        phoneNumberRaw = PhoneFormat.normalizePhone(PhoneFormat.filterByPattern(phoneNumberRaw, this.phonePattern));

                        if (!TextUtils.isEmpty(phoneNumberRaw) && phoneNumberRaw.equals(phone)) {
                            if (!contacts.containsKey(phoneNumberRaw)) {
                                String lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));

                                String lookupKeyStr = "'" + lookupKey + "'";
                                if (!lookups.contains(lookupKeyStr)) {
                                    lookups.add(lookupKeyStr);
                                }
                                // Setting displayName to an empty string ends the loop, whose
                                // condition needs it to be null. Only the first matching row is
                                // used.
                                record.displayName = record.secondaryName = "";
                                record.lookupKey = lookupKey;
                                record.rowId = 1;

                                record.phoneNumbers.add(phoneNumberRaw);
                                contacts.put(phoneNumberRaw, record);
                            }
                        }
                    }
                } while (cursor.moveToNext() && record.displayName == null);
            }
            // Closing and clearing the first cursor here leaves the finally block to handle only
            // the second one, or the first if a failure came earlier.
            if (cursor != null) {
                cursor.close();
            }
            cursor = null;

            // Quoted keys are joined for the IN list. For example, keys a and b give 'a','b'.
            String in = TextUtils.join(",", lookups);
            cursor = resolver.query(ContactsContract.Data.CONTENT_URI, nameProjection, ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'" + " AND " + ContactsContract.Data.LOOKUP_KEY + " IN (" + in + ")", null, null);

            if (cursor != null) {
                // The loop stops once a row yields a non-empty displayName. A row that sets only
                // secondaryName fails the inner check, so later rows do not overwrite it.
                while (cursor.moveToNext() && TextUtils.isEmpty(record.displayName)) {
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
                    String firstName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                    String lastName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                    String middleName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));

                    if (TextUtils.isEmpty(record.displayName) && TextUtils.isEmpty(record.secondaryName)) {
                        // Example: given name G, middle name M and family name F give displayName
                        // "G M" and secondaryName "F". With only a middle name, displayName
                        // becomes "M".
                        record.displayName = firstName;
                        record.secondaryName = lastName;

                        if (record.displayName == null) record.displayName = "";
                        if (!TextUtils.isEmpty(middleName)) {
                            if (record.displayName.length() != 0) record.displayName += " " + middleName;
                            else record.displayName = middleName;
                        }
                        if (record.secondaryName == null) record.secondaryName = "";

                        // The contact's full display name is used only when no structured part
                        // produced anything.
                        if (TextUtils.isEmpty(record.secondaryName) && TextUtils.isEmpty(record.displayName) && !TextUtils.isEmpty(displayName)) {
                            record.displayName = displayName;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
            // whatever was found so far is returned
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }

        // When no number matched, displayName and secondaryName are still null here.
        return record;
    }

    /**
     * Builds one Contact2 per distinct normalized number, named from the first structured-name row
     * of its contact. The query's name order is kept, except that order 3 re-sorts the result.
     */
    List<Contact2> queryContacts(SortOrder sortBy) throws Exception {
        Cursor cursor = null;

        try {
            // There is one record per lookup key, and it is removed once named, so later name rows
            // for the same contact are skipped. The LinkedHashMap keeps insertion order and one
            // entry per number.
            Map<String, ContactRecord> lookupToContactMap = new HashMap<>();
            Map<String, Contact2> phoneToContactMap = new LinkedHashMap<>();

            try {
                List<String> lookups = new ArrayList<>();
                // A number shared by two contacts stays with whichever phone row came first.
                Map<String, ContactRecord> contacts = new HashMap<>();

                // Counter for new records. The first contact gets 1, the second 2, and so on.
                int photoRowId = 1;
                cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phoneProjection, null, null, null);
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        while (cursor.moveToNext()) {
                            String phoneNumberRaw = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                            if (!TextUtils.isEmpty(phoneNumberRaw)) {
                                phoneNumberRaw = PhoneFormat.normalizePhone(PhoneFormat.filterByPattern(phoneNumberRaw, this.phonePattern));

                                if (!TextUtils.isEmpty(phoneNumberRaw) && !contacts.containsKey(phoneNumberRaw)) {
                                    String lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));

                                    String lookupKeyStr = "'" + lookupKey + "'";
                                    if (!lookups.contains(lookupKeyStr)) {
                                        lookups.add(lookupKeyStr);
                                    }
                                    String contactPhotoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI));
                                    Uri uri = contactPhotoUri == null ? null : Uri.parse(contactPhotoUri);

                                    // Several phone rows of one contact share a record. The photo
                                    // URI and rowId come from that contact's first row.
                                    ContactRecord data = lookupToContactMap.get(lookupKey);
                                    if (data == null) {
                                        data = new ContactRecord();
                                        data.displayName = data.secondaryName = "";
                                        data.lookupKey = lookupKey;
                                        data.photoUri = uri;
                                        data.rowId = photoRowId++;

                                        lookupToContactMap.put(lookupKey, data);
                                    }

                                    // Adds to the record's initial empty list.
                                    data.phoneNumbers.add(phoneNumberRaw);
                                    contacts.put(phoneNumberRaw, data);
                                }
                            }
                        }
                    }
                    try {
                        cursor.close();
                    } catch (Exception ignored) {
                    }
                    cursor = null;
                }

                String sortOrder;
                String givenName = ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME;
                String familyName = ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME;
                String middleNameColumn = ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME;
                // Order 1 sorts by given name with family name as tie-break, and any other value
                // does the reverse. COALESCE falls back to middle and then the other name, so a
                // row without a given name sorts by its middle name under order 1.
                switch (sortBy.nameSortOrder) {
                    case 1:
                        sortOrder = "COALESCE ( " + givenName + ", " + middleNameColumn + ", " + familyName + " )";
                        sortOrder += ", " + "COALESCE ( " + familyName + ", " + middleNameColumn + ", " + givenName + " )";
                        break;
                    default:
                        sortOrder = "COALESCE ( " + familyName + ", " + middleNameColumn + ", " + givenName + " )";
                        sortOrder += ", " + "COALESCE ( " + givenName + ", " + middleNameColumn + ", " + familyName + " )";
                        break;
                }
                String in = TextUtils.join(",", lookups);
                cursor = resolver.query(ContactsContract.Data.CONTENT_URI, nameProjection, ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'" + " AND " + ContactsContract.Data.LOOKUP_KEY + " IN (" + in + ")", null, sortOrder);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String displayName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
                        String lookupKey = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.LOOKUP_KEY));
                        String firstName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                        String lastName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                        String middleName = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME));

                        ContactRecord contactRecord = lookupToContactMap.get(lookupKey);
                        // A null record means the key was not collected or the contact was already
                        // named, so only the first name row per contact in sort order counts.
                        if (contactRecord != null && TextUtils.isEmpty(contactRecord.displayName) && TextUtils.isEmpty(contactRecord.secondaryName)) {
                            contactRecord.displayName = firstName;
                            contactRecord.secondaryName = lastName;

                            if (contactRecord.displayName == null) contactRecord.displayName = "";
                            if (!TextUtils.isEmpty(middleName)) {
                                if (contactRecord.displayName.length() != 0)
                                    contactRecord.displayName += " " + middleName;
                                else contactRecord.displayName = middleName;
                            }
                            if (contactRecord.secondaryName == null) contactRecord.secondaryName = "";

                            if (TextUtils.isEmpty(contactRecord.secondaryName) && TextUtils.isEmpty(contactRecord.displayName) && !TextUtils.isEmpty(displayName)) {
                                contactRecord.displayName = displayName;
                            }

                            // Each number becomes its own list item. A contact with two numbers
                            // yields two items with the same names and photo.
                            for (String phone : contactRecord.phoneNumbers) {
                                if (!phoneToContactMap.containsKey(phone)) {
                                    phoneToContactMap.put(phone, new Contact2(contactRecord.photoUri, phone, contactRecord.displayName, contactRecord.secondaryName));
                                }
                            }

                            lookupToContactMap.remove(lookupKey);
                        }
                    }
                }
            } catch (Exception e) {
                // After a failure, whatever is already in phoneToContactMap is still returned.
                lookupToContactMap.clear();
            }

            // The list follows insertion order, which is the query's sort order.
            List<Contact2> contacts = new ArrayList<>(phoneToContactMap.values());

            // Contacts with no structured-name row never reach the result. Order 3 falls into the
            // default family-first query and is then re-sorted by NameComparator, which orders by
            // number string.
            if (sortBy.nameSortOrder == 3) {
                Collections.sort(contacts, NameComparator.BY_NAME);
            }

            return contacts;
        } finally {
            // Closes the name cursor, or the phone cursor if a failure left it open.
            if (cursor != null && !cursor.isClosed()) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A mutable intermediate filled across both queries. As a non-static inner class, each
     * instance is tied to a ContactsDataSource.
     */
    final class ContactRecord {
        String displayName;
        String secondaryName;
        List<String> phoneNumbers = new ArrayList<>();
        String lookupKey;
        Uri photoUri;
        int rowId;
    }
}
