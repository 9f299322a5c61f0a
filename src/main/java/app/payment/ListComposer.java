/*
 * A Flowable transformer in two stages: ListLoader enriches each Transaction2, then DebtPageMapper
 * maps each result, both using the same ProfileLoader2.
 */
package app.payment;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import org.reactivestreams.Publisher;

final class ListComposer implements FlowableTransformer {
    private final ProfileLoader2 loader;

    public ListComposer(ProfileLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public final Publisher apply(Flowable upstream) {
        ProfileLoader2 profileLoader = this.loader;
        // Integer.MAX_VALUE puts no limit on how many inner sources flatMap runs at once;
        // Composers.composer is applied before each stage.
        Flowable resolved = upstream.compose(Composers.composer).flatMap(new ListLoader(profileLoader), Integer.MAX_VALUE);
        Flowable paged = resolved.compose(Composers.composer).flatMap(new DebtPageMapper(profileLoader), Integer.MAX_VALUE);
        return paged.compose(ResultSchedulerMapper.INSTANCE);
    }
}
