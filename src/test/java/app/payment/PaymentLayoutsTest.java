/*
 * Inflates the payment screens' layouts with TestStart.assertViews. As called here, assertViews
 * takes a layout id followed by pairs of view id and expected view class, and returns the inflated
 * root. A missing id or a view of another class fails the test, which catches a layout edit that
 * would break a findViewById cast in the screen code. Layouts come from several resource classes
 * (common.ResIds, AppResources2, app.ResIds, ir.braralin.R and this package's R), so each check
 * names its class in full.
 */
package app.payment;

import static app.payment.TestStart.assertViews;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each payment screen's layout inflates with every view its activity or adapter looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class PaymentLayoutsTest {

    @Test
    public void transactionScreen() {
        // The pairs alternate id and class. The loading view only needs to be some View, while the
        // content view must be a ViewGroup.
        View root = assertViews(common.ResIds.LayoutIds.activity_transaction,
                common.ResIds.CardIds.transaction_sign, CircularProgressView.class,
                common.ResIds.CardIds.transaction_info, RecyclerView.class,
                common.ResIds.CardIds.transaction_share, ImageView.class, common.ResIds.CardIds.transaction_sign_photo, ImageView.class,
                common.ResIds.CardIds.transaction_title, TextView.class, common.ResIds.CardIds.transaction_subtitle, TextView.class,
                common.ResIds.CardIds.transaction_estimation, TextView.class,
                common.ResIds.CardIds.transaction_action_left, Button.class, common.ResIds.CardIds.transaction_action_right, Button.class,
                common.ResIds.CardIds.transaction_action_middle, Button.class,
                common.ResIds.CardIds.transaction_loading, View.class, common.ResIds.CardIds.transaction_content, ViewGroup.class);
        // A non-null LayoutTransition on the parent means child changes inside it animate.
        // Removing animateLayoutChanges or the code that sets a transition would fail this.
        assertNotNull(((ViewGroup) root.findViewById(common.ResIds.CardIds.transaction_parent)).getLayoutTransition());
        // The row layout that fills the transaction_info RecyclerView; each row needs a title and
        // a message TextView.
        assertViews(AppResources2.LayoutIds.transaction_info_item,
                AppResources2.CardIds.transaction_info_title, TextView.class, AppResources2.CardIds.transaction_info_message, TextView.class);
    }

    @Test
    public void demandMoneyScreen() {
        // Its result panel includes transaction_result, whose views StartPaymentTest checks.
        assertViews(app.ResIds.LayoutIds.activity_demand_money, app.ResIds.CardIds.demand_money_result, View.class,
                app.ResIds.CardIds.demand_money_loading, View.class, app.ResIds.CardIds.demand_money_root, View.class,
                app.ResIds.CardIds.demand_money_view, View.class);
        // With only a layout id, the call checks that the layout inflates and nothing more.
        assertViews(app.AppResources.LayoutIds.activity_direct_payment);
    }

    @Test
    public void samanScreenAndCardRows() {
        // The card list must be a ListView, since the card rows come from a list adapter.
        assertViews(ir.braralin.R.layout.activity_saman_payment, ir.braralin.R.id.saman_payment_row, View.class,
                ir.braralin.R.id.saman_payment_cards, ListView.class);
        // Each card row shows the card number, the bank's name and its logo, as TextViews and an
        // ImageView.
        assertViews(R.layout.item_resid_payment_card, R.id.card_pan, TextView.class, R.id.bank_name, TextView.class,
                R.id.bank_logo, ImageView.class);
        // The header row is only required to inflate.
        assertViews(R.layout.item_resid_payment_card_header);
    }
}
