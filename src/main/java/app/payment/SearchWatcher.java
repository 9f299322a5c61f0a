/*
 * Refilters the contact list on each edit of the search box. After every change, the full text and
 * the fragment's loaded contacts go through filterContacts, and the result and keyword are passed
 * to the adapter. Before contacts load, the filter yields an empty list.
 */
package app.payment;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.List;

final class SearchWatcher implements TextWatcher {

    private final ContactTransferFragment fragment;

    SearchWatcher(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable s) {
        String keyword = s.toString();

        List<Contact2> filtered = fragment.filterContacts(keyword, fragment.contacts);
        // Skips the update while the adapter does not exist yet.
        if (fragment.contactAdapter != null)
            fragment.contactAdapter.updateItems(filtered, keyword);
    }
}
