/*
 * Abstract database whose only DAO accessor returns the contact DAO.
 */
package ir.braralin.core.data.database.db;

import common.BaseDatabase;
import app.payment.ContactDao;

public abstract class ContactDatabase extends BaseDatabase {

    public abstract ContactDao contactDao();

}
