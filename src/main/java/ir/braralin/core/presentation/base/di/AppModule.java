/*
 * Supplies a Context by returning the same one it receives, unchanged.
 */
package ir.braralin.core.presentation.base.di;

import android.content.Context;

@SuppressWarnings("unused")
public class AppModule {

    public Context provideContext(Context context) {
        return context;
    }

}
