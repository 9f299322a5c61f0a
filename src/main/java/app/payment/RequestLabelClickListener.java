/*
 * Click listener for a ContactTransferFragment view; the fragment's onRequestPermissionsResult
 * receives the outcome under code 1284.
 */
package app.payment;

import android.Manifest;
import android.view.View;

/**
 * Asks again for the contacts permission (request 1284).
 */
final class RequestLabelClickListener implements View.OnClickListener {

    private final ContactTransferFragment fragment;

    RequestLabelClickListener(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Calling the fragment's requestPermissions rather than the activity's sends the result
        // callback to the fragment.
        fragment.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1284);
    }
}
