/*
 * Splits in-memory contacts against stored ContactInfo rows to decide what to insert and what to
 * update. It is a two-pointer merge, so both lists must already be sorted ascending by phone
 * number string. Unsorted input causes matches to be missed and existing contacts to be reported
 * as new. The resulting Pair feeds code such as ListRemapper and ListCheckMapper.
 */
package app.payment;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;

final class MergeByUri implements Function {

    private final ContactRepository store;

    // Walks both lists, ordered by phone number. Local entries without a stored counterpart
    // go to the first list, entries whose stored copy differs go to the second one.
    @Override
    public final Object apply(Object x0) {
        Pair it = (Pair) x0;
        List<Contact2> local = (List<Contact2>) it.first;
        List<ContactInfo> inbound = (List<ContactInfo>) it.second;
        List<Contact2> outbound = new ArrayList<>();
        List<Contact2> intersection = new ArrayList<>();
        // Index into inbound. It only moves forward and is shared across all local items, which is
        // what keeps the merge linear.
        int j = 0;

        for (int i = 0; i < local.size(); i += 1) {
            if (j < inbound.size()) {
                // Skips stored rows whose number sorts before the current local number. For local
                // ["0911","0912","0915"] and inbound ["0912","0919"], j stays at 0 for "0911" and
                // "0912" and moves to 1 for "0915".
                do {
                    Contact2 local_i = local.get(i);
                    ContactInfo inbound_j = inbound.get(j);
                    if (local_i.getNumber().compareTo(inbound_j.phoneNumber) <= 0) {
                        break;
                    }

                    j += 1;
                } while (j < inbound.size());
            }

            // A match needs equal number strings. j is not advanced afterwards, so duplicate local
            // numbers are each compared with the same stored row, and a second stored row with
            // that number is never reached.
            if (j < inbound.size() && local.get(i).getNumber().compareTo(inbound.get(j).phoneNumber) == 0) {
                // 0: no service details, 1: has service details, 2: registered
                int localScore = local.get(i) instanceof ContactDetails ?
                        (((ContactDetails) local.get(i)).isRegistered ? 2 : 1) :
                        0;
                // Only a null slug scores 0. An empty slug still scores 1 or 2.
                int inboundScore = inbound.get(j).slug != null ?
                        (inbound.get(j).isRegistered ? 2 : 1) :
                        0;

                // A local contact that is registered while the stored row is not registered (score
                // 2 against 0 or 1) is sent for update without comparing any fields.
                if (localScore > inboundScore && localScore == 2) {
                    intersection.add(local.get(i));
                    continue;
                }

                // With unequal scores other than the case above, for example local 1 against
                // stored 0 or local 0 against stored 2, the contact goes into neither list.
                if (localScore == inboundScore) {
                    Contact2 local_i = local.get(i);
                    ContactInfo inbound_j = inbound.get(j);
                    boolean changed;
                    // A null stored photo counts as changed only if the local Uri is non-null.
                    // Otherwise the stored string is parsed and compared with the local Uri.
                    if (inbound_j.photoUri == null ?
                            local_i.photoUri != null :
                            !Objects.equals(local_i.photoUri, Uri.parse(inbound_j.photoUri))) {
                        changed = true;
                    } else if (!Objects.equals(local_i.lastName, inbound_j.lastName)) {
                        changed = true;
                    } else if (!Objects.equals(local_i.firstName, inbound_j.firstName)) {
                        changed = true;
                    } else if (local_i instanceof ContactDetails) {
                        ContactDetails details = (ContactDetails) local_i;
                        changed = !Objects.equals(details.logo, inbound_j.residPhoto)
                                || !Objects.equals(details.residFirstName, inbound_j.residFirstName)
                                || !Objects.equals(details.residLastName, inbound_j.residLastName)
                                || !Objects.equals(details.slug, inbound_j.slug);
                    } else {
                        changed = false;
                    }

                    if (changed) {
                        intersection.add(local.get(i));
                    }
                }
                // Every matched contact stops here whatever its score, so only numbers with no
                // stored row reach outbound.
                continue;
            }

            outbound.add(local.get(i));
        }

        // Outbound holds contacts with no stored row. Intersection holds matched contacts that
        // need their row updated.
        return new Pair<>(outbound, intersection);
    }

    public MergeByUri(ContactRepository store) {
        this.store = store;
    }
}
