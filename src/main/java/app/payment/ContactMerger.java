/*
 * Merges the contacts read locally with the ContactDetails returned for them, giving one list in
 * which a matched details record stands in for every contact that shares one of its numbers. A map
 * from each number to a details record is built first. Then the incoming contacts are walked in
 * order, so the result keeps their order, and details that match no contact are dropped.
 */
package app.payment;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Function;

final class ContactMerger implements Function {
  private final DebtRepository owner;
  private final List incoming;

  public ContactMerger(DebtRepository repository, List list) {
    this.owner = repository;
    this.incoming = list;
  }

  @Override public final Object apply(Object item) {
    final List<Contact2> viewerNumbers = incoming;
    final List<ContactDetails> list = (List<ContactDetails>) item;
    final List<Contact2> result = new ArrayList<Contact2>();
    // Maps each number to a pair of a details record and a flag telling whether that record is
    // already in the result. All numbers of one record share the same pair object, and a number
    // listed by two records keeps the later record.
    final Map<String, Pair<ContactDetails, Boolean>> one = new HashMap<String, Pair<ContactDetails, Boolean>>();
    for (final ContactDetails details : list) {
      if (details.ids != null && details.ids.size() > 0) {
        final Pair<ContactDetails, Boolean> pair =
          new Pair<ContactDetails, Boolean>(details, false);
        for (final String num : details.ids) {
          one.put(num, pair);
        }
      }
    }
    // Example: details D with ids A and B, and contacts numbered A, B and C in that order. A
    // merges D into the result and flags B as used, B finds the used pair and adds nothing, and C
    // has no entry so it is added itself, giving D then C.
    for (final Contact2 contact : viewerNumbers) {
      final Pair<ContactDetails, Boolean> pair = one.get(contact.getNumber());
      if (pair != null) {
        // Removing the number means a second contact with the same number finds nothing and is
        // added as a plain contact.
        one.remove(contact.getNumber());
        if (!(boolean) pair.second) {
          (pair.first).photoUri = contact.photoUri;
          (pair.first).lastName = contact.lastName;
          (pair.first).firstName = contact.firstName;
          result.add(
            DebtRepository.normalizeNames((ContactDetails) pair.first)
          );
          // Pair cannot be changed, so marking the record as used means replacing its entries; the
          // identity check leaves alone any number that another record took over.
          final Pair<ContactDetails, Boolean> used =
            new Pair<ContactDetails, Boolean>(pair.first, true);
          for (final String num : (pair.first).ids) {
            if (one.get(num) == pair) {
              one.put(num, used);
            }
          }
        }
      } else {
        result.add(DebtRepository.normalizeNames(contact));
      }
    }
    return result;
  }
}
