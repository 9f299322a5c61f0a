/*
 * Uses one plain host activity to start the terms and about pages and to check the links they
 * carry. It then builds the web page activity from the about intent until its onCreate throws, and
 * checks the views already bound. A second test inflates the contact and cash-out layouts through
 * assertViews, and builds one cash-out row through CashoutAdapter to find its add button.
 */
package ir.braralin.ui.web;

import static app.payment.TestStart.assertViews;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.payment.CashoutAdapter;
import app.payment.ContactChipView;
import ir.braralin.R;
import ir.braralin.ui.cashout.CashoutViewHolder;

/** The about/terms pages, and the contact and cash-out row layouts with every view their code looks up. */
@RunWith(RobolectricTestRunner.class)
public class HomeBScreensTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own host and its own queue
     * of started activities.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void termsAndAboutOpenTheWebPageUpToItsAnalyticsCall() {
        // getNextStartedActivity returns started intents in order, so each one is read right after
        // its open call.
        ResidWebActivity.openTerms(host);
        Intent terms = shadowOf(host).getNextStartedActivity();
        assertEquals("https://payments.example/terms/mobile.html", terms.getStringExtra(ResidWebActivity.EXTRA_URL));
        ResidWebActivity.openAbout(host);
        Intent about = shadowOf(host).getNextStartedActivity();
        assertEquals("https://payments.example/about/android", about.getStringExtra(ResidWebActivity.EXTRA_URL));
        // The page is built from the about intent, so onCreate receives the about URL extra.
        ActivityController<ResidWebActivity> page = Robolectric.buildActivity(ResidWebActivity.class, about);
        try {
            page.create();
            fail("ResidWebActivity sends its screen event through ResidCore.getUseCaseProvider()");
        } catch (NullPointerException stop) {
            assertEquals("onCreate", stop.getStackTrace()[0].getMethodName());
        }
        // webView, title and progress are bound before onCreate stops, so they can still be
        // checked on the partly created activity.
        assertTrue(page.get().webView != null);
        assertTrue(page.get().findViewById(R.id.title) instanceof TextView);
        assertTrue(page.get().findViewById(R.id.progress) instanceof ProgressBar);
    }

    @Test
    public void contactAndCashoutLayouts() {
        // Every layout and view id here is a raw integer. The 2131296549 id is also required to be
        // a TextView in the transactions fragment in the home layout tests.
        assertViews(2131427423, 2131296264, View.class, 2131296717, ImageView.class, 2131296718, Button.class,
                2131296719, TextView.class, 2131296383, View.class, 2131296381, View.class, 2131296387, TextView.class,
                2131296386, EditText.class, 2131296388, ImageButton.class, 2131296378, ContactChipView.class,
                2131296405, EditText.class, 2131296380, RecyclerView.class, 2131296384, SwipeRefreshLayout.class,
                2131296549, TextView.class);
        // Both contact item layouts use the contact_name and contact_selected_icon ids, so code
        // binding either row can look them up the same way.
        assertViews(R.layout.contact_list_item, R.id.contact_photo, ImageView.class, R.id.contact_name, TextView.class,
                R.id.contact_subtitle, TextView.class, R.id.contact_badge, View.class, R.id.contact_selected_icon, ImageView.class);
        assertViews(R.layout.contact_number_item, R.id.contact_name, TextView.class, R.id.contact_selected_icon, ImageView.class);
        assertViews(R.layout.activity_simple, R.id.content, FrameLayout.class);
        // The row is created with a FrameLayout parent and view type 0, and its item view must
        // contain addButton.
        CashoutViewHolder row = new CashoutAdapter("", host, null).onCreateViewHolder(new FrameLayout(host), 0);
        assertTrue(row.itemView.findViewById(R.id.addButton) != null);
    }
}
