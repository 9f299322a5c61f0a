/*
 * Declares a nested interface for objects that can supply an Android Context.
 */
package app.payment;

import android.content.Context;

public interface ContextHolder {

    public interface ContextSupplier<P extends Object> {
        Context getContext();
    }
}
