/*
 * Sorts the app's resource ids into nested classes by kind, mirroring R's string, color, drawable,
 * id and layout groups, so callers can refer to them through these names. Each field reads its R
 * field directly, so renaming or deleting a resource breaks compilation here until the matching
 * field is changed too. Every value is set when its nested class is first initialized.
 */
package common;

/**
 * Resource ids of the app, under the names of one renaming pass; each is the app R value.
 */
public final class ResIds {
    /**
     * String resource ids: labels for amount, commission, date, source and destination, and the
     * request states pending, declined and expired. The group also holds the resid_state_ done,
     * error and pending states, the demand outcomes, and actions such as reject, cancel and pay.
     */
    public static final class Strings {
        public static final int action_cancel = R.string.action_cancel;
        public static final int amount = R.string.amount;
        public static final int bank_account = R.string.bank_account;
        public static final int commission = R.string.commission;
        public static final int date = R.string.date;
        public static final int destination = R.string.destination;
        public static final int from = R.string.from;
        public static final int pending_debt = R.string.pending_debt;
        public static final int reference_code = R.string.reference_code;
        public static final int reject = R.string.reject;
        public static final int report_payment_request = R.string.report_payment_request;
        public static final int request_declined = R.string.request_declined;
        public static final int request_expired = R.string.request_expired;
        public static final int request_pending = R.string.request_pending;
        public static final int resid__rials = R.string.resid__rials;
        public static final int resid_pay = R.string.resid_pay;
        public static final int resid_state_done = R.string.resid_state_done;
        public static final int resid_state_error = R.string.resid_state_error;
        public static final int resid_state_pending = R.string.resid_state_pending;
        public static final int source = R.string.source;
        public static final int successful_demand = R.string.successful_demand;
        public static final int to = R.string.to;
        public static final int transaction_done_continue = R.string.transaction_done_continue;
        public static final int unsuccessful_demand = R.string.unsuccessful_demand;
        public static final int until = R.string.until;
    }

    /**
     * Colour ids for the three outcomes: failure, neutral and success.
     */
    public static final class ColorIds {
        public static final int failure = R.color.failure;
        public static final int neutral = R.color.neutral;
        public static final int success = R.color.success;
    }

    /**
     * Drawable ids: a light grey divider and the large ban, check, fail and in-progress icons.
     */
    public static final class DrawableIds {
        public static final int divider_gray_light = R.drawable.divider_gray_light;
        public static final int ic_ban_large = R.drawable.ic_ban_large;
        public static final int ic_check_large = R.drawable.ic_check_large;
        public static final int ic_fail_large = R.drawable.ic_fail_large;
        public static final int ic_in_progress_large = R.drawable.ic_in_progress_large;
    }

    /**
     * View ids from R.id, despite the group name. The group holds the loading view and its
     * message, the register_wallet_ name and national number inputs with their confirm button and
     * content, and the transaction_ screen's parts. The two prefixes match the two layouts in
     * LayoutIds.
     */
    public static final class CardIds {
        public static final int loading_message = R.id.loading_message;
        public static final int loading_view = R.id.loading_view;
        public static final int register_wallet_confirm = R.id.register_wallet_confirm;
        public static final int register_wallet_content = R.id.register_wallet_content;
        public static final int register_wallet_first_name_input = R.id.register_wallet_first_name_input;
        public static final int register_wallet_last_name_input = R.id.register_wallet_last_name_input;
        public static final int register_wallet_national_number_input = R.id.register_wallet_national_number_input;
        /**
         * The transaction screen has three action slots (left, middle and right) beside a share
         * view and the sign views.
         */
        public static final int transaction_action_left = R.id.transaction_action_left;
        public static final int transaction_action_middle = R.id.transaction_action_middle;
        public static final int transaction_action_right = R.id.transaction_action_right;
        public static final int transaction_content = R.id.transaction_content;
        public static final int transaction_estimation = R.id.transaction_estimation;
        public static final int transaction_info = R.id.transaction_info;
        public static final int transaction_loading = R.id.transaction_loading;
        public static final int transaction_parent = R.id.transaction_parent;
        public static final int transaction_share = R.id.transaction_share;
        public static final int transaction_sign = R.id.transaction_sign;
        public static final int transaction_sign_photo = R.id.transaction_sign_photo;
        public static final int transaction_subtitle = R.id.transaction_subtitle;
        public static final int transaction_title = R.id.transaction_title;
    }

    /**
     * Layout ids of the register-wallet and transaction activities.
     */
    public static final class LayoutIds {
        public static final int activity_register_wallet = R.layout.activity_register_wallet;
        public static final int activity_transaction = R.layout.activity_transaction;
    }
}
