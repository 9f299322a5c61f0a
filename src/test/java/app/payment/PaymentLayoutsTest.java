package app.payment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each payment screen's layout inflates with every view its activity or adapter looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLayoutsTest {

    static View inflate(int layout) {
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)).inflate(layout, null);
    }

    static void has(View root, Class<?> type, int... ids) {
        for (int id : ids) {
            View view = root.findViewById(id);
            assertNotNull(root.getResources().getResourceEntryName(id), view);
            assertTrue(root.getResources().getResourceEntryName(id), type.isInstance(view));
        }
    }

    @Test
    public void transactionScreen() {
        View root = inflate(common.ResIds.LayoutIds.activity_transaction);
        has(root, CircularProgressView.class, common.ResIds.CardIds.transaction_sign);
        has(root, RecyclerView.class, common.ResIds.CardIds.transaction_info);
        has(root, ImageView.class, common.ResIds.CardIds.transaction_share, common.ResIds.CardIds.transaction_sign_photo);
        has(root, TextView.class, common.ResIds.CardIds.transaction_title, common.ResIds.CardIds.transaction_subtitle,
                common.ResIds.CardIds.transaction_estimation);
        has(root, Button.class, common.ResIds.CardIds.transaction_action_left, common.ResIds.CardIds.transaction_action_right,
                common.ResIds.CardIds.transaction_action_middle);
        has(root, View.class, common.ResIds.CardIds.transaction_loading);
        has(root, ViewGroup.class, common.ResIds.CardIds.transaction_content);
        assertNotNull(((ViewGroup) root.findViewById(common.ResIds.CardIds.transaction_parent)).getLayoutTransition());
        has(inflate(AppResources2.LayoutIds.transaction_info_item), TextView.class,
                AppResources2.CardIds.transaction_info_title, AppResources2.CardIds.transaction_info_message);
    }

    @Test
    public void demandMoneyScreen() {
        View root = inflate(app.ResIds.LayoutIds.activity_demand_money);
        has(root, View.class, app.ResIds.CardIds.demand_money_result, app.ResIds.CardIds.demand_money_loading,
                app.ResIds.CardIds.demand_money_root, app.ResIds.CardIds.demand_money_view);
        has(root, CircularProgressView.class, app.ResIds.CardIds.transaction_check_mark);
        has(root, Button.class, app.ResIds.CardIds.transaction_done_button);
        has(root, ImageView.class, app.ResIds.CardIds.transaction_merchant_image);
        has(root, TextView.class, app.ResIds.CardIds.transaction_amount, app.ResIds.CardIds.transaction_result_label,
                app.ResIds.CardIds.transaction_result_date_time, app.ResIds.CardIds.transaction_merchant_name,
                app.ResIds.CardIds.transaction_result_description, app.ResIds.CardIds.transaction_merchant_business,
                app.ResIds.CardIds.transaction_result_date_time_label, app.ResIds.CardIds.transaction_merchant_name_label,
                app.ResIds.CardIds.transaction_merchant_business_label);
        assertNotNull(inflate(app.AppResources.LayoutIds.activity_direct_payment));
    }

    @Test
    public void samanScreenAndCardRows() {
        View root = inflate(ir.braralin.R.layout.activity_saman_payment);
        has(root, View.class, ir.braralin.R.id.saman_payment_row);
        has(root, ListView.class, ir.braralin.R.id.saman_payment_cards);
        View card = inflate(R.layout.item_resid_payment_card);
        has(card, TextView.class, R.id.card_pan, R.id.bank_name);
        has(card, ImageView.class, R.id.bank_logo);
        assertNotNull(inflate(R.layout.item_resid_payment_card_header));
    }
}
