/*
 * Sorts the payment screens' resource ids into nested classes by kind: two classes hold string
 * ids, one colors, one drawables, one layouts, two view ids and one styles. Each field is copied
 * from the package's R when its nested class initializes, so a changed resource reaches this class
 * after a rebuild with no edit here. No name appears in more than one nested class, so a lookup
 * must name the class that holds it.
 */
package app.payment;

/**
 * Resource ids of the payment SDK screens; each is the app R value.
 */
public final class AppResources {
    /**
     * String ids, all from R.string. The names containing param or action_param sit beside display
     * texts such as amount, card_no, date and reference_no. The three info_transaction_ names end
     * in successful, failed and unknown.
     */
    public static final class StringIds {
        public static final int asanpardakht_action_param_complete_payment_process = R.string.asanpardakht_action_param_complete_payment_process;
        public static final int asanpardakht_action_param_return_parent = R.string.asanpardakht_action_param_return_parent;
        public static final int asanpardakht_amount = R.string.asanpardakht_amount;
        public static final int asanpardakht_card_no = R.string.asanpardakht_card_no;
        public static final int asanpardakht_date = R.string.asanpardakht_date;
        public static final int asanpardakht_deny_permission = R.string.asanpardakht_deny_permission;
        public static final int asanpardakht_distributer_mobile = R.string.asanpardakht_distributer_mobile;
        public static final int asanpardakht_info_saved_in_gallery = R.string.asanpardakht_info_saved_in_gallery;
        public static final int asanpardakht_info_transaction_failed = R.string.asanpardakht_info_transaction_failed;
        public static final int asanpardakht_info_transaction_successful = R.string.asanpardakht_info_transaction_successful;
        public static final int asanpardakht_info_transaction_unknown = R.string.asanpardakht_info_transaction_unknown;
        public static final int asanpardakht_info_transaction_unknown_more_info = R.string.asanpardakht_info_transaction_unknown_more_info;
        public static final int asanpardakht_merchant = R.string.asanpardakht_merchant;
        public static final int asanpardakht_param_merchant_code = R.string.asanpardakht_param_merchant_code;
        public static final int asanpardakht_payment_id = R.string.asanpardakht_payment_id;
        public static final int asanpardakht_reference_no = R.string.asanpardakht_reference_no;
        public static final int asanpardakht_score = R.string.asanpardakht_score;
    }

    /**
     * Five more string ids from R.string, kept apart from StringIds. None of these names repeats
     * there, so moving one between the two classes changes every reference to it.
     */
    public static final class Strings {
        public static final int asanpardakht_info_cards_synced = R.string.asanpardakht_info_cards_synced;
        public static final int asanpardakht_message_error_2023 = R.string.asanpardakht_message_error_2023;
        public static final int asanpardakht_message_sdk_status_register_need = R.string.asanpardakht_message_sdk_status_register_need;
        public static final int asanpardakht_text_payment_process_must_be_finalize = R.string.asanpardakht_text_payment_process_must_be_finalize;
        public static final int asanpardakht_text_press_back_again = R.string.asanpardakht_text_press_back_again;
    }

    /**
     * Color ids from R.color. colorFail, colorSuccess and colorUnknown match the three
     * info_transaction_ strings in StringIds by ending. textHighlightColor has a twin with an
     * extra suffix, and the suffixed accent color has no unsuffixed twin here.
     */
    public static final class ColorIds {
        public static final int asanpardakht_SDKTheme_setare_aval_accent_color = R.color.asanpardakht_SDKTheme_setare_aval_accent_color;
        public static final int asanpardakht_colorFail = R.color.asanpardakht_colorFail;
        public static final int asanpardakht_colorSuccess = R.color.asanpardakht_colorSuccess;
        public static final int asanpardakht_colorUnknown = R.color.asanpardakht_colorUnknown;
        public static final int asanpardakht_textHighlightColor = R.color.asanpardakht_textHighlightColor;
        public static final int asanpardakht_textHighlightColor_setare_aval = R.color.asanpardakht_textHighlightColor_setare_aval;
    }

    /**
     * Drawable ids from R.drawable: icons named success, warning, error outline and refresh,
     * backgrounds for the report status and report content, and one suffixed amount background.
     */
    public static final class DrawableIds {
        public static final int asanpardakht_amount_bg_setare_aval = R.drawable.asanpardakht_amount_bg_setare_aval;
        public static final int asanpardakht_ic_error_outline_24dp = R.drawable.asanpardakht_ic_error_outline_24dp;
        public static final int asanpardakht_ic_refresh_24dp = R.drawable.asanpardakht_ic_refresh_24dp;
        public static final int asanpardakht_ic_success = R.drawable.asanpardakht_ic_success;
        public static final int asanpardakht_ic_warning = R.drawable.asanpardakht_ic_warning;
        public static final int asanpardakht_report_content_bg = R.drawable.asanpardakht_report_content_bg;
        public static final int asanpardakht_report_status_bg = R.drawable.asanpardakht_report_status_bg;
    }

    /**
     * Layout ids from R.layout: the activity, the payment and report fragments each beside a
     * suffixed twin, two list-item layouts and a toast layout.
     */
    public static final class LayoutIds {
        public static final int asanpardakht_activity_payment = R.layout.asanpardakht_activity_payment;
        public static final int asanpardakht_fragment_payment = R.layout.asanpardakht_fragment_payment;
        public static final int asanpardakht_fragment_payment_setare_aval = R.layout.asanpardakht_fragment_payment_setare_aval;
        public static final int asanpardakht_fragment_report = R.layout.asanpardakht_fragment_report;
        public static final int asanpardakht_fragment_report_setare_aval = R.layout.asanpardakht_fragment_report_setare_aval;
        public static final int asanpardakht_item_card_suggest = R.layout.asanpardakht_item_card_suggest;
        public static final int asanpardakht_item_sync_card = R.layout.asanpardakht_item_sync_card;
        public static final int asanpardakht_lyt_toast = R.layout.asanpardakht_lyt_toast;
    }

    /**
     * View ids from R.id for the card rows, the fragment container and the toast text. The three
     * lyt_sync_card_ ids are named normal, progress and error.
     */
    public static final class Ids {
        public static final int img_card_bank_icon = R.id.img_card_bank_icon;
        public static final int lyt_fragment = R.id.lyt_fragment;
        public static final int lyt_sync_card_error = R.id.lyt_sync_card_error;
        public static final int lyt_sync_card_normal = R.id.lyt_sync_card_normal;
        public static final int lyt_sync_card_progress = R.id.lyt_sync_card_progress;
        public static final int txt_card_no = R.id.txt_card_no;
        public static final int txt_card_title = R.id.txt_card_title;
        public static final int txt_toast_message = R.id.txt_toast_message;
    }

    /**
     * View ids from R.id for the report screen: the status area with its icon and title, the
     * content, the separator and the two buttons. None of these names repeats one in Ids.
     */
    public static final class ViewIds {
        public static final int btn_return_parent = R.id.btn_return_parent;
        public static final int btn_screenshot = R.id.btn_screenshot;
        public static final int img_status_icon = R.id.img_status_icon;
        public static final int lyt_content = R.id.lyt_content;
        public static final int lyt_report = R.id.lyt_report;
        public static final int lyt_separator_line = R.id.lyt_separator_line;
        public static final int lyt_status = R.id.lyt_status;
        public static final int lyt_trust_sdk = R.id.lyt_trust_sdk;
        public static final int txt_description = R.id.txt_description;
        public static final int txt_status_title = R.id.txt_status_title;
        public static final int txt_transaction_status_info = R.id.txt_transaction_status_info;
    }

    /**
     * Style ids from R.style: the base theme and its suffixed twin.
     */
    public static final class StyleIds {
        public static final int asanpardakht_SDKTheme = R.style.asanpardakht_SDKTheme;
        public static final int asanpardakht_SDKTheme_setare_aval = R.style.asanpardakht_SDKTheme_setare_aval;
    }
}
