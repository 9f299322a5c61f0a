package common;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

/**
 * Stands for SupportSQLiteOpenHelper of Room's db 1.1.1 as the generated ContactDatabase_Impl builds
 * its configuration: Config.Builder holds what Configuration.Builder keeps package-private, and
 * Config hands the values on to a real Configuration.
 */
public interface OpenHelper extends SupportSQLiteOpenHelper {

    final class Config {
        public final SupportSQLiteOpenHelper.Configuration configuration;

        public Config(Context context, String name, SupportSQLiteOpenHelper.Callback callback) {
            this.configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build();
        }

        public static final class Builder {
            public Context context;
            public String name;
            public SupportSQLiteOpenHelper.Callback callback;

            public Builder(Context context) {
                this.context = context;
            }
        }
    }
}
