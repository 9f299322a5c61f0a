/*
 * SQLite helper for a single payment_services table in resid_payment_services.db, at schema
 * version 1. Each row's _id is assigned by SQLite, not taken from the data. replacePaymentServices
 * clears the table and inserts one row per given service.
 */
package app.payment;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public final class PaymentServicesDb extends SQLiteOpenHelper {

    public PaymentServicesDb(Context context) {
        super(context, "resid_payment_services.db", null, 1);
    }

    @Override
    public final void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS payment_services (" +
                " _id INTEGER PRIMARY KEY," +
                " text1 TEXT," +
                " text2 TEXT," +
                " text3 TEXT," +
                " action TEXT," +
                " logo TEXT);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it empty, so stored services are lost until the
        // next config save.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS payment_services;");
        onCreate(sqLiteDatabase);
    }

    public final void replacePaymentServices(ArrayList<PaymentService2> paymentServices) {
        // Locking on this helper instance serializes replacements made through the same object.
        synchronized (this) {
            SQLiteDatabase db = getWritableDatabase();
            db.delete("payment_services", null, null);
            for (PaymentService2 paymentService : paymentServices) {
                ContentValues contentValues = new ContentValues();
                // title, subtitle and description map to the columns text1, text2 and text3.
                contentValues.put("text1", paymentService.title);
                contentValues.put("text2", paymentService.subtitle);
                contentValues.put("text3", paymentService.description);
                contentValues.put("action", paymentService.action);
                contentValues.put("logo", paymentService.logo);
                db.insert("payment_services", null, contentValues);
            }
            // Closed after the batch; the next getWritableDatabase call reopens it.
            db.close();
        }
    }
}
