/*
 * Dialog button listener that asks the system for the given permissions through ActivityCompat,
 * always with request code 2. The activity's onRequestPermissionsResult receives that code.
 */
package app.payment;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final String[] permissions;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor the button is checked, so any button wired to this listener
        // starts the request.
        ActivityCompat.requestPermissions(activity, permissions, 2);
    }

    PermissionDialogListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }
}
