package app;

import ir.braralin.R;

/**
 * Resource ids under the app package; each is the app R value.
 */
public final class AppResources {
    public static final class LayoutIds {
        public static final int activity_direct_payment = R.layout.activity_direct_payment;
    }
}
