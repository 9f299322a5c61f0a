/*
 * Base for handlers, built on a Dispatcher, that act on a statement request paired with a typed
 * response.
 */
package app.payment;

import android.arch.persistence.db.SupportSQLiteStatement;

public abstract class ResponseHandler<T> extends BaseHandler {
	public ResponseHandler(Dispatcher parentDispatcher) {
		super(parentDispatcher);
	}

	public abstract void handle(SupportSQLiteStatement request, T response);
}
