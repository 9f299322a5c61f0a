/*
 * Receives the string result of the client-id request that SubmitClickListener starts. It restores
 * the form and, unless the activity is finishing, shows the string in a dialog titled with the
 * success string whose OK button uses the shared DismissDialogListener.
 */
package app.payment;

import android.app.Activity;
import android.app.AlertDialog;
import io.reactivex.functions.Consumer;

final class ErrorDialogHandler implements Consumer {
    private final ProfileActivity presenter;

    @Override
    public final void accept(Object obj) {
        String str = (String) obj;
        ProfileActivity profileActivity = this.presenter;
        Activity activity = profileActivity;
        profileActivity.showForm();
        // The dialog is skipped once the activity is finishing, but the form is still restored.
        if (!activity.isFinishing()) {
            new AlertDialog.Builder(activity).setTitle(R.string.title_succeeded).setMessage(str).setPositiveButton(R.string.resid_button_ok, DismissDialogListener.instance).create().show();
        }
    }

    ErrorDialogHandler(ProfileActivity profileActivity) {
        this.presenter = profileActivity;
    }
}
