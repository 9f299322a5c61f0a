/*
 * Inflates the profile, transactions, payment-amount, Sheba and profile-form layouts through
 * assertViews. Each call names a layout and the view ids it must contain, each with a required
 * class. Some layouts and ids are passed as raw integers instead of R fields, and these are
 * matched exactly as given. assertViews returns the inflated root, and some tests use that root
 * for further lookups outside the helper.
 */
package ir.braralin.ui.home;

import static app.payment.TestStart.assertViews;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.payment.RefreshLayout;
import ir.braralin.R;

/** Each home screen's layout inflates with every view its code looks up or binds, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class HomeLayoutsTest {

    @Test
    public void homeAndPagesLayouts() {
        // The last four raw ids are only required to exist, since each is paired with View.class.
        assertViews(R.layout.fragment_profile, R.id.info_container, View.class, R.id.text_name, TextView.class,
                R.id.image_avatar, ImageView.class, R.id.text_phone, TextView.class, R.id.profile_picture_replacer, View.class,
                R.id.progress_bar, ProgressBar.class, R.id.button_logout, Button.class, R.id.button_recharge, Button.class,
                R.id.text_balance, TextView.class, R.id.label_personal_info, TextView.class, R.id.label_version, TextView.class,
                R.id.label_terms_and_conditions, TextView.class, R.id.label_help, TextView.class,
                2131296640, View.class, 2131296633, View.class, 2131296639, View.class, 2131296646, View.class);
        // In the transactions fragment, one id must be the app's RefreshLayout and another a
        // RecyclerView. Two separate ids must be ProgressBar.
        assertViews(R.layout.fragment_transactions, 2131296827, ProgressBar.class, 2131296828, RefreshLayout.class,
                2131296826, View.class, 2131296825, RecyclerView.class, 2131296824, TextView.class,
                2131296802, ProgressBar.class, 2131296549, TextView.class);
        // Both row layouts share the title, amount, date and icon views checked in this loop. The
        // two calls after the loop check the views each row has on its own.
        for (int row : new int[] {2131427433, 2131427435}) {
            assertViews(row, R.id.title_desc, TextView.class, R.id.amount, TextView.class, R.id.date, TextView.class,
                    R.id.icon, ImageView.class);
        }
        assertViews(2131427433, R.id.status_text, TextView.class);
        assertViews(2131427435, R.id.button1, Button.class, R.id.button2, Button.class);
        // With no id pairs, assertViews only inflates the layout, and the root itself must be a
        // TextView.
        assertTrue(assertViews(2131427434) instanceof TextView);
    }

    @Test
    public void amountLayouts() {
        // The returned root is kept so the nested merchant views can be searched below.
        View root = assertViews(R.layout.fragment_payment_amount, R.id.merchantLayout, RelativeLayout.class,
                R.id.qrImage, ImageView.class, R.id.requestButton, Button.class, R.id.EmptyState, View.class,
                R.id.paymentButton, Button.class, R.id.amountEditText, TextView.class, R.id.amountLayout, View.class,
                R.id.extraPaymentPanel, View.class, R.id.clearImage, ImageView.class, R.id.merchantPanel, View.class,
                R.id.oneKey, Button.class, R.id.twoKey, Button.class, R.id.threeKey, Button.class, R.id.fourKey, Button.class,
                R.id.fiveKey, Button.class, R.id.sixKey, Button.class, R.id.sevenKey, Button.class, R.id.eightKey, Button.class,
                R.id.nineKey, Button.class, R.id.doubleZeroKey, Button.class, R.id.zeroKey, Button.class);
        View merchant = root.findViewById(R.id.merchantPanel);
        // spaceImage is looked up only inside merchantLayout, so it must be a descendant of that
        // RelativeLayout.
        assertTrue(root.findViewById(R.id.merchantLayout).findViewById(R.id.spaceImage) instanceof ImageView);
        // These merchant header views only need to exist under merchantPanel. The id is passed as
        // the assertion message so a failure names the missing one.
        for (int id : new int[] {R.id.headerView, R.id.backImage, R.id.merchantNameText, R.id.merchantSubtitleText, R.id.merchantLogoImage}) {
            assertTrue(String.valueOf(id), merchant.findViewById(id) != null);
        }
        assertTrue(merchant.findViewById(R.id.backImage) instanceof ImageView);
        assertViews(R.layout.activity_choose_amount, R.id.fragment_container, FrameLayout.class);
    }

    @Test
    public void shebaAndProfileLayouts() {
        // The Sheba form needs its input as an EditText and its toggle as an ImageButton. The rest
        // are display TextViews plus a ProgressBar.
        assertViews(R.layout.activity_sheba2, R.id.nameView, TextView.class, R.id.shebaView, TextView.class,
                R.id.submitButton, Button.class, R.id.birthDateView, TextView.class, R.id.shebaInput, EditText.class,
                R.id.inputHint, TextView.class, R.id.accountNumberView, TextView.class, R.id.progressBar, ProgressBar.class,
                R.id.toggleButton, ImageButton.class, R.id.cardNumberView, TextView.class, R.id.birthDateLabel, TextView.class);
        // The activity_profile id belongs to a ScrollView inside the layout of the same name. The
        // three text inputs must be EditText.
        assertViews(R.layout.activity_profile, R.id.profile_form, View.class, R.id.activity_profile, ScrollView.class,
                R.id.container, View.class, R.id.imageView8, ImageView.class, R.id.profileImage, ImageView.class,
                R.id.resid_profile_button, Button.class, R.id.fullName, EditText.class, R.id.welcome407, TextView.class,
                R.id.editTextUserName, EditText.class, R.id.imageView4, View.class, R.id.templateButton, Button.class,
                R.id.imageView10, ImageView.class, R.id.editTextPhoneList, EditText.class, R.id.versionText, TextView.class,
                R.id.toolbar41, View.class, R.id.registrationText, View.class, R.id.transactionsButton, View.class,
                R.id.logoutButton, View.class, R.id.policyLink, View.class, R.id.rulesLink, View.class,
                R.id.merchantTag, View.class, R.id.templateTag, View.class, R.id.imageView13, View.class);
    }
}
