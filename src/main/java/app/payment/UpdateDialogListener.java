/*
 * Builds the store link from the running package name, so each build points at its own listing;
 * the clicked button is ignored.
 */
package app.payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's store page, where the required update is installed.
 */
public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    private final Context context;

    public UpdateDialogListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }
}
