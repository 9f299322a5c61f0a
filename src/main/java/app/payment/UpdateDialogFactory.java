/*
 * Builds a non-cancelable update dialog with a title, a description and one positive button, whose
 * click goes to an UpdateDialogListener bound to the same context.
 */
package app.payment;

import android.content.Context;

public final class UpdateDialogFactory {
    public static UpdateDialog createUpdateDialog(Context activity) {
        UpdateDialog.Builder builder = new UpdateDialog.Builder(activity);
        builder.setTitle(AppResources2.ResourceIds.new_update);
        builder.setMessage(AppResources2.ResourceIds.new_update_description);
        builder.setPositiveButton(AppResources2.ResourceIds.resid_ok, new UpdateDialogListener(activity));
        builder.setCancelable(false);

        return builder.create();
    }
}
