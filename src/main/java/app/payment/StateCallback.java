/*
 * Contract for saving state into a Bundle and restoring it later.
 */
package app.payment;

import android.os.Bundle;

public interface StateCallback {
    void saveState(Bundle outState);

    void restoreState(Bundle savedState);
}
