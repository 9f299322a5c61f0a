package app.payment;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;

/**
 * Explains why the permissions are needed; its button asks for them through the fragment, whose
 * onRequestPermissionsResult receives the request code.
 */
public final class PermissionDialog {

    public static AlertDialog create(final Fragment fragment, final String[] permissions, final int requestCode, int messageRes) {
        return new AlertDialog.Builder(fragment.getContext())
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> fragment.requestPermissions(permissions, requestCode))
                .create();
    }
}
