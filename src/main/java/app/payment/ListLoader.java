/*
 * Maps a Transaction2 to a Flowable that looks up its merchant with the ProfileLoader2 and
 * rebuilds the transaction around the result through ProfileUpdater.
 */
package app.payment;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Function;

final class ListLoader implements Function {
    private final ProfileLoader2 loader;

    public ListLoader(ProfileLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final Object apply(Object obj) throws Exception {
        ProfileLoader2 profileLoader = this.loader;
        Transaction2 transaction2 = (Transaction2) obj;
        // A null merchant is looked up as Merchant.EMPTY, and the BUFFER conversion keeps every
        // item for the Flowable-based flatMap in ListComposer.
        return profileLoader.loadIfValid(transaction2.merchant == null ? Merchant.EMPTY : transaction2.merchant).map(new ProfileUpdater(transaction2)).toFlowable(BackpressureStrategy.BUFFER);
    }
}
