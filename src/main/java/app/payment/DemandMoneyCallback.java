/*
 * Auth listener installed by ContactTransferFragment.requestMoney, holding the phone and
 * description captured at that moment. On acceptance it opens the money-request screen for the
 * fragment's amount with request code 3134, whose result the fragment's onActivityResult handles.
 * On rejection it tells the user they must be logged in.
 */
package app.payment;

import android.content.Intent;
import android.widget.Toast;

import ir.braralin.core.presentation.ui.payment.request.DemandMoneyActivity;

final class DemandMoneyCallback implements FirstLaunchActivity.AuthListener {

    final ContactTransferFragment fragment;
    final String description;
    final String phone;

    DemandMoneyCallback(ContactTransferFragment fragment, String phone, String description) {
        this.fragment = fragment;
        this.phone = phone;
        this.description = description;
    }

    @Override
    public final void onAccepted() {
        // The amount is read from the fragment when the callback fires, not when the callback was
        // created.
        Intent intent = DemandMoneyActivity.createIntent(fragment.getActivity(), phone, description, Long.valueOf(fragment.amount));
        fragment.startActivityForResult(intent, 3134);
    }

    @Override
    public final void onRejected() {
        ToastUtils.showToastResource(fragment.getActivity(),  R.string.must_be_logged_in,  Toast.LENGTH_LONG);
    }
}
