package app.payment;

import com.mohamadamin.rxactivityresults.ActivityResult;

final class IsResultOkMapper implements Mapper2 {

    public static final IsResultOkMapper INSTANCE = new IsResultOkMapper();

    public IsResultOkMapper() {
    }

    /**
     * An input that isn't an ActivityResult throws ClassCastException. Only an OK result maps to
     * true.
     */
    @Override
    public final Object apply(Object apply) {
        return Boolean.valueOf(((ActivityResult) apply).isOk());
    }

}
