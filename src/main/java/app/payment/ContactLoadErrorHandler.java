/*
 * Handles a failed contact load for ContactTransferFragment, first stopping the refresh spinner
 * and then branching on the error kind. A network RetrofitException either shows the empty content
 * or raises a snackbar. Other Retrofit errors show a toast and reveal the content if nothing is
 * loaded. Any other throwable shows a generic toast, finishes the activity when no contacts exist,
 * and is logged.
 */
package app.payment;

import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import io.reactivex.functions.Consumer;

final class ContactLoadErrorHandler implements Consumer {
    private final ContactTransferFragment fragment;

    ContactLoadErrorHandler(ContactTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj){
        Throwable error = (Throwable) obj;
        // Posted so that the spinner change runs on the layout's UI queue.
        fragment.refreshLayout.post(new RefreshStopper(fragment));
        if (error instanceof RetrofitException) {
            if (((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network) {
                // With no cached contacts the content is shown empty. With contacts already listed
                // they stay, and only a snackbar reports the failure.
                if (fragment.contacts == null || fragment.contacts.size() == 0) {
                    fragment.showContent();
                } else {
                    fragment.showErrorSnackbar();
                }
            } else {
                ToastUtils.showError(fragment.getActivity(), error);
                if(fragment.contacts == null || fragment.contacts.size() == 0) {
                    fragment.showContent();
                }
            }
        } else {
            ToastUtils.showToastResource(fragment.getActivity(), R.string.cashout_error, Toast.LENGTH_SHORT);
            if(fragment.contacts == null || fragment.contacts.size() == 0) {
                // There is nothing to show and the error is not a Retrofit one, so the screen is
                // closed.
                fragment.getActivity().finish();
            }
            ErrorLogger2.log(error);
        }
    }
}
