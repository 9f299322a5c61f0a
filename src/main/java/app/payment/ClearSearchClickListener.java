package app.payment;

import android.view.View;

/**
 * Clears the search text, which SearchWatcher turns back into the full list.
 */
final class ClearSearchClickListener implements View.OnClickListener {

    private final ContactTransferFragment fragment;

    ClearSearchClickListener(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.searchInput.setText("");
    }
}
