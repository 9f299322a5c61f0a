/*
 * Holds resource ids read from ir.braralin.R, sorted into nested classes by kind: view ids in
 * CardIds and a single layout id in LayoutIds. Each field is copied from its R field when its
 * nested class is first initialized, so it always equals that R value.
 */
package app;

import ir.braralin.R;

/**
 * Resource ids under the app package; each is the app R value.
 */
public final class ResIds {
    /**
     * View ids only, all from R.id, in two groups: the demand_money_ ids and the transaction_ ids.
     * Each label id shares a stem with a value id, e.g. transaction_merchant_name and
     * transaction_merchant_name_label.
     */
    public static final class CardIds {
        public static final int demand_money_loading = R.id.demand_money_loading;
        public static final int demand_money_result = R.id.demand_money_result;
        public static final int demand_money_root = R.id.demand_money_root;
        public static final int demand_money_view = R.id.demand_money_view;
        public static final int transaction_amount = R.id.transaction_amount;
        public static final int transaction_check_mark = R.id.transaction_check_mark;
        public static final int transaction_done_button = R.id.transaction_done_button;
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
     * AppResources and AppResources2 also have a nested LayoutIds holding different ids, so a
     * reference must name the enclosing class, not just LayoutIds.
     */
    public static final class LayoutIds {
        public static final int activity_demand_money = R.layout.activity_demand_money;
    }
}
