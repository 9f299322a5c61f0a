/*
 * Sorts the payment flow screens' resource ids into nested classes by kind: strings, view ids,
 * layouts, two groups of animations and one drawable. Every field is read from the package's R
 * when its nested class first loads. Nearly every field has the same name as the resource it
 * reads. Two string fields in ResourceIds are the exception, so searching the XML by field name
 * misses those two.
 */
package app.payment;

/**
 * Resource ids of the app, under the names of one renaming pass; each is the app R value.
 */
public final class AppResources2 {
    /**
     * String ids only. The first eight have capitalized names and the rest are lowercase. Each
     * reads the R.string of its own name, except the two fields noted below.
     */
    public static final class ResourceIds {
        public static final int Etisalat = R.string.Etisalat;
        public static final int Irancell = R.string.Irancell;
        public static final int MCI = R.string.MCI;
        public static final int O2_Germany = R.string.O2_Germany;
        public static final int Rightel = R.string.Rightel;
        public static final int TCI = R.string.TCI;
        public static final int Taliya = R.string.Taliya;
        public static final int Turkcell = R.string.Turkcell;
        public static final int cancel_transaction = R.string.cancel_transaction;
        public static final int checking_lock_availability = R.string.checking_lock_availability;
        public static final int checking_login_status = R.string.checking_login_status;
        public static final int checking_wallet_status = R.string.checking_wallet_status;
        public static final int code_not_valid = R.string.code_not_valid;
        public static final int failure_transaction = R.string.failure_transaction;
        public static final int loading_wallet = R.string.loading_wallet;
        public static final int must_have_wallet = R.string.must_have_wallet;
        public static final int network_problem_is_connected = R.string.network_problem_is_connected;
        public static final int new_update = R.string.new_update;
        public static final int new_update_description = R.string.new_update_description;
        public static final int not_available = R.string.not_available;
        public static final int phone_not_valid = R.string.phone_not_valid;
        public static final int please_enter_phone_number = R.string.please_enter_phone_number;
        public static final int problem_in_payment = R.string.problem_in_payment;
        public static final int registering_wallet = R.string.registering_wallet;
        public static final int report_payment_request_email_subject = R.string.report_payment_request_email_subject;
        public static final int request_cancelled = R.string.request_cancelled;
        public static final int resid_button_ok = R.string.resid_button_ok;
        /**
         * Reads R.string.connection_error rather than a string of its own name, so editing
         * connection_error also changes the text behind this field.
         */
        public static final int resid_error_no_connection_available = R.string.connection_error;
        public static final int resid_ok = R.string.resid_ok;
        public static final int resid_pay__rials = R.string.resid_pay__rials;
        public static final int resid_rials = R.string.resid_rials;
        public static final int resid_unexpected_error_try_again = R.string.resid_unexpected_error_try_again;
        /**
         * Reads R.string.cashout_error, so a change to that string also shows up wherever this
         * field is used.
         */
        public static final int response_message_unknown_error = R.string.cashout_error;
        public static final int rials_to = R.string.rials_to;
        public static final int saving_lock = R.string.saving_lock;
        public static final int sending_activation_code = R.string.sending_activation_code;
        public static final int sending_phone_number = R.string.sending_phone_number;
        public static final int successful_transaction = R.string.successful_transaction;
        public static final int title_succeeded = R.string.title_succeeded;
        public static final int token_copied_to_clipboard_email_to_us = R.string.token_copied_to_clipboard_email_to_us;
        public static final int wallet_balance_is = R.string.wallet_balance_is;
    }

    /**
     * View ids from R.id for the start-payment screen: its loading, no-connection, fingerprint,
     * pattern, options, pay and result parts, plus the toolbar balance and transaction info.
     */
    public static final class CardIds {
        public static final int fingerprint_cancel = R.id.fingerprint_cancel;
        public static final int fingerprint_icon = R.id.fingerprint_icon;
        public static final int loading_message = R.id.loading_message;
        public static final int no_connection_retry = R.id.no_connection_retry;
        public static final int pattern_lock_view = R.id.pattern_lock_view;
        public static final int payment_info_text = R.id.payment_info_text;
        public static final int start_payment_charge_default = R.id.start_payment_charge_default;
        public static final int start_payment_charge_options = R.id.start_payment_charge_options;
        public static final int start_payment_charge_remaining = R.id.start_payment_charge_remaining;
        public static final int start_payment_content = R.id.start_payment_content;
        public static final int start_payment_fingerprint_view = R.id.start_payment_fingerprint_view;
        public static final int start_payment_loading = R.id.start_payment_loading;
        public static final int start_payment_no_connection = R.id.start_payment_no_connection;
        public static final int start_payment_options = R.id.start_payment_options;
        public static final int start_payment_pattern_view = R.id.start_payment_pattern_view;
        public static final int start_payment_pay = R.id.start_payment_pay;
        public static final int start_payment_result = R.id.start_payment_result;
        public static final int start_payment_root = R.id.start_payment_root;
        public static final int start_payment_view = R.id.start_payment_view;
        public static final int toolbar_balance = R.id.toolbar_balance;
        /**
         * Every transaction_ id from here on, except transaction_info_message and
         * transaction_info_title, repeats a name in ResIds.CardIds. Those fields read
         * ir.braralin.R instead and are separate fields, so editing one class leaves the other as
         * it was.
         */
        public static final int transaction_amount = R.id.transaction_amount;
        public static final int transaction_check_mark = R.id.transaction_check_mark;
        public static final int transaction_done_button = R.id.transaction_done_button;
        public static final int transaction_info_message = R.id.transaction_info_message;
        public static final int transaction_info_title = R.id.transaction_info_title;
        public static final int transaction_merchant_business = R.id.transaction_merchant_business;
        public static final int transaction_merchant_business_label = R.id.transaction_merchant_business_label;
        public static final int transaction_merchant_image = R.id.transaction_merchant_image;
        public static final int transaction_merchant_name = R.id.transaction_merchant_name;
        public static final int transaction_merchant_name_label = R.id.transaction_merchant_name_label;
        public static final int transaction_result_date_time = R.id.transaction_result_date_time;
        public static final int transaction_result_date_time_label = R.id.transaction_result_date_time_label;
        public static final int transaction_result_description = R.id.transaction_result_description;
        public static final int transaction_result_label = R.id.transaction_result_label;
    }

    /**
     * Three layout ids from R.layout: the start-payment activity, a toast and a transaction info
     * item.
     */
    public static final class LayoutIds {
        public static final int activity_start_payment = R.layout.activity_start_payment;
        public static final int resid_toast = R.layout.resid_toast;
        public static final int transaction_info_item = R.layout.transaction_info_item;
    }

    /**
     * Four animation ids from R.anim: a fade-in and a fade-out for each of left and right. They
     * are kept apart from the two in AnimationIds.
     */
    public static final class Animations {
        public static final int fade_in_translate_from_left = R.anim.fade_in_translate_from_left;
        public static final int fade_in_translate_from_right = R.anim.fade_in_translate_from_right;
        public static final int fade_out_translate_to_left = R.anim.fade_out_translate_to_left;
        public static final int fade_out_translate_to_right = R.anim.fade_out_translate_to_right;
    }

    /**
     * The two wrong_field animations from R.anim, a plain one and one named huge.
     */
    public static final class AnimationIds {
        public static final int wrong_field = R.anim.wrong_field;
        public static final int wrong_field_huge = R.anim.wrong_field_huge;
    }

    /**
     * A single drawable id, profile_picture.
     */
    public static final class DrawableIds {
        public static final int profile_picture = R.drawable.profile_picture;
    }
}
