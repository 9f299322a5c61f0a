/*
 * An Observable transformer that fills in a Charge's merchant and then its payer.
 * ThumbnailResolver does the merchant lookup and AvatarResolver the payer lookup, and each step
 * emits an updated copy of the Charge.
 */
package app.payment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

final class ProfileLoader implements io.reactivex.ObservableTransformer {
    private final PhoneValidator validator;

    public ProfileLoader(PhoneValidator validator) {
        this.validator = validator;
    }

    @Override
    public final ObservableSource apply(Observable upstream) {
        PhoneValidator phoneValidator = this.validator;
        // IoTransformer is composed before each lookup and SchedulerTransformer once at the end;
        // the payer step receives the Charge that the merchant step already produced.
        return upstream.compose(IoTransformer.INSTANCE).flatMap(new ThumbnailResolver(phoneValidator)).compose(IoTransformer.INSTANCE).flatMap(new AvatarResolver(phoneValidator)).compose(SchedulerTransformer.INSTANCE);
    }
}
