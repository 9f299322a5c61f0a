/*
 * Stand-in for the Asan Pardakht payment SDK's registration storage (com.persianswitch.sdk, which no registry
 * serves): clear() forgets the registration, so the device counts as unregistered again.
 */
package app.payment;

import android.content.Context;

public final class ClientStorage {
    private final Context context;

    public ClientStorage(Context context) {
        this.context = context;
    }

    public void clear() {
        Preferences preferences = AppPreferences.getPreferences(context);
        preferences.putLong("application_id", 0L);
        preferences.putString("application_token", "");
        preferences.putString("mobile_number", "");
    }
}
