package o;

import android.content.Context;

import app.payment.DataSourceFactory;
import javax.inject.Provider;

/**
 * The factory AppComponent2 looks up under this name: DataSourceFactory.
 */
public final class nJ {
    public static DataSourceFactory ˏ(Provider<Context> contextProvider) {
        return DataSourceFactory.of(contextProvider);
    }
}
