package app.payment;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database behind DatabasePreferences: one table per category ("pref", "secure_pref"), each
 * row holding a key, its stored text and the name of its type.
 */
public final class AndroidPrefsSource extends SQLiteOpenHelper {

    public AndroidPrefsSource(Context context) {
        super(context, "preferences.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        for (String category : new String[]{"pref", "secure_pref"}) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + category + " (key TEXT PRIMARY KEY, value TEXT, type TEXT)");
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
