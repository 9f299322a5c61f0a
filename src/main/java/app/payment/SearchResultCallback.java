package app.payment;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;
import io.reactivex.functions.Consumer;

/**
 * Receives a loaded contact list, shows the content, hides the loading view and rebinds the list.
 */
final class SearchResultCallback implements Consumer {
    private final ContactTransferFragment owner;

    @Override
    public final void accept(Object result) {
        ContactTransferFragment f = owner;
        List<Contact2> contacts = (List<Contact2>) result;
        View v = f.contentView;
        Context context = f.getActivity();
        // The fade runs only on a view that is not showing yet, so a view that is already visible
        // is not animated again.
        if (v.getVisibility() != View.VISIBLE) {
            final Animation a = AnimationUtils.loadAnimation(context,
                    android.R.anim.fade_in);

            v.setAnimation(a);
            v.setVisibility(View.VISIBLE);
        }
        v = f.loadingView;
        context = f.getActivity();
        if (v.getVisibility() != View.GONE) {
            final Animation a = AnimationUtils.loadAnimation(context,
                    android.R.anim.fade_out);

            v.setAnimation(a);
            v.setVisibility(View.GONE);
        }
        f.refreshLayout.post(new RefreshStopper(f));

        // The full list is kept and the current search is applied again. Text of only spaces
        // passes the empty check but becomes an empty query after trimming.
        f.contacts = contacts;
        if (!f.searchInput.getText().toString().isEmpty()) {
            String query = f.searchInput.getText().toString().trim();
            List<Contact2> def = f.filterContacts(query, f.contacts);
            f.contactAdapter.updateItems(def, query);


        } else
            f.contactAdapter.updateItems(f.contacts, "");
    }

    SearchResultCallback(ContactTransferFragment owner) {
        this.owner = owner;
    }
}
