/*
 * Maps a Contact2 to a Contact and passes its number as both constructor arguments.
 */
package app.payment;

public final class SummaryMapper extends BaseFunction {
	@Override
	public final Object apply(Object arg) throws Exception {
		Contact2 in = (Contact2) arg;
		final String contactID = in.number;
        return new Contact(contactID, contactID);
    }
}
