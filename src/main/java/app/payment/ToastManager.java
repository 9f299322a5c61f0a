/*
 * Shows short toasts through one lazily created manager that builds a custom toast view once and
 * reuses it, changing only the text on each call.
 */
package app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastManager {

    /**
     * Created on the first show call and never cleared.
     */
    static ToastManager instance;

    private Context context;
    private TextView textView;
    private Toast toast;

    public static void show(Context context, String message) {

        // The instance keeps the application context of the first context it is given; contexts
        // passed on later calls are ignored.
        if (instance == null) {
            instance = new ToastManager(context.getApplicationContext());
        }

        // The Toast and its inflated layout are built only on the first call. Toast construction
        // needs a thread with a Looper, usually the main thread.
        if (instance.toast == null) {
            instance.toast = new Toast(instance.context);
            instance.toast.setDuration(Toast.LENGTH_SHORT);
            View rootView = LayoutInflater.from(instance.context)
                    .inflate(AppResources.LayoutIds.asanpardakht_lyt_toast, null);
            instance.textView = (TextView) rootView.findViewById(
                    AppResources.Ids.txt_toast_message);
            TypefaceApplier.apply(instance.textView);
            instance.toast.setView(rootView);
        }
        // Each call sets its message on the one shared text view before showing the same Toast
        // again.
        instance.textView.setText(message);
        instance.toast.show();
    }

    private ToastManager(Context context) {
        this.context = context;
    }

}
