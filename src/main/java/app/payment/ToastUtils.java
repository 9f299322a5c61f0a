/*
 * Toast helpers that show text or a string resource inside a custom layout. showError chooses
 * between a server message and a generic one.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;

public final class ToastUtils {
    public static void showError(Context context, Throwable throwable) {
        try {
            // The cast throws for any other exception type; the catch below turns that, and any
            // other failure, into the generic message.
            String errorMessage = ((RetrofitException) throwable).getErrorMessage();
            // Null, empty or whitespace-only messages such as "  " fall back to the generic
            // resource.
            if (errorMessage == null || errorMessage.trim().isEmpty()) {
                showToastResource(context, AppResources2.ResourceIds.resid_unexpected_error_try_again, Toast.LENGTH_SHORT);
            } else {
                showToastText(context, errorMessage, Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            showToastResource(context, AppResources2.ResourceIds.resid_unexpected_error_try_again, Toast.LENGTH_SHORT);
        }
    }

    public static void showToastText(Context context, String errorMessage, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        // The resid_toast layout's root must be a TextView for this cast to succeed.
        TextView toastLayout = (TextView) LayoutInflater.from(context).inflate(AppResources2.LayoutIds.resid_toast, null);
        toastLayout.setText(errorMessage);
        toast.setView(toastLayout);
        toast.show();
    }

    public static void showToastResource(Context context, int textResId, int duration) {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        TextView toastLayout = (TextView) LayoutInflater.from(context).inflate(AppResources2.LayoutIds.resid_toast, null);
        toastLayout.setText(textResId);
        toast.setView(toastLayout);
        toast.show();
    }
}
