/*
 * Inflates the login, lock, credential and wallet-registration layouts through the shared
 * assertViews helper. Each call passes one layout resource, followed by pairs of a view id and the
 * class that view must have. Each test method covers one screen or screen pair and keeps no state,
 * so the tests can run in any order.
 */
package ir.braralin.core.presentation.ui;

import static app.payment.TestStart.assertViews;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import common.CodeEditText;
import common.ConstraintView;
import common.R;

/** Each sign-in screen's layout inflates with every view its activity looks up, of the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class SignInLayoutsTest {

    @Test
    public void loginLayouts() {
        // The sign-in layout must hold the phone step and the code step together, since both views
        // are listed here. A pair given as View.class passes for any widget, because every view is
        // a View. Only those ids are checked for presence and not for a narrower type.
        assertViews(R.layout.activity_login_begin, R.id.login_button_content, View.class, R.id.login_code_view, View.class,
                R.id.login_phone_view, ConstraintView.class, R.id.resend_code_message, TextView.class,
                R.id.login_code_input, CodeEditText.class, R.id.login_code_description, TextView.class,
                R.id.login_code_phone_number, TextView.class, R.id.confirm_text, TextView.class,
                R.id.button_progressbar, ProgressBar.class, R.id.confirm_icon, ImageView.class,
                R.id.login_phone_input, EditText.class, R.id.login_button, ConstraintView.class);
        // The plain login layout reuses two ids from the begin layout, and both must again be
        // ConstraintView. Code that casts either id therefore works with both layouts.
        assertViews(R.layout.activity_login, R.id.login_button, ConstraintView.class, R.id.login_phone_view, ConstraintView.class);
    }

    @Test
    public void lockLayout() {
        // The confirm_icon, confirm_text and button_progressbar ids appear in the login-begin
        // layout too. The lock screen's confirm button is checked with the same child ids, but
        // confirm_icon here only needs to exist, not to be an ImageView.
        assertViews(R.layout.activity_lock, R.id.lock_button, View.class, R.id.confirm_icon, View.class,
                R.id.lock_title, TextView.class, R.id.lock_pattern, PatternLockView.class,
                R.id.confirm_text, TextView.class, R.id.button_progressbar, ProgressBar.class);
    }

    @Test
    public void credentialLayout() {
        // The credential screen has to carry both the fingerprint group and the pattern group in
        // one layout. The pattern view must be the PatternLockView widget.
        assertViews(R.layout.activity_credential, R.id.root_view, View.class, R.id.fingerprint_layout, View.class,
                R.id.fingerprint_icon, ImageView.class, R.id.fingerprint_description, TextView.class,
                R.id.fingerprint_cancel, Button.class, R.id.pattern_lock_layout, View.class,
                R.id.pattern_text, TextView.class, R.id.pattern_lock_view, PatternLockView.class);
    }

    @Test
    public void registerWalletLayout() {
        // All three registration inputs must be EditText. The loading view and message are checked
        // alongside the form content, so both states live in one layout.
        assertViews(R.layout.activity_register_wallet, R.id.loading_view, View.class, R.id.register_wallet_content, View.class,
                R.id.register_wallet_confirm, Button.class, R.id.register_wallet_last_name_input, EditText.class,
                R.id.register_wallet_first_name_input, EditText.class, R.id.register_wallet_national_number_input, EditText.class,
                R.id.loading_message, TextView.class);
    }
}
