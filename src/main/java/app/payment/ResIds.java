package app.payment;

/**
 * Resource ids of the payment flow; each is the app R value.
 */
public final class ResIds {
    public static final class Strings {
        public static final int charging_wallet = R.string.charging_wallet;
        public static final int checking_lock = R.string.checking_lock_availability;
        public static final int loading_charge_options = R.string.loading_charge_options;
        public static final int loading_merchant = R.string.loading_merchant;
        public static final int loading_wallet = R.string.loading_wallet;
        public static final int starting_payment = R.string.starting_payment;
    }
}
