/*
 * Clears the fragment's chosen contact when the close control on the selected-contact chip is
 * tapped: the adapter's highlight is cleared first, then the fragment restores its search UI.
 */
package app.payment;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    private final ContactTransferFragment fragment;

    CloseClickListener(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.contactAdapter.setSelectedItem(null);
        fragment.resetSelection();
    }
}
