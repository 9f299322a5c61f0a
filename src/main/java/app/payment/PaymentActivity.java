/*
 * Entry activity of the payment flow. On creation it gives both preference stores the security
 * token from the launch intent's bundle as their key alias, resets their prefs and securePrefs
 * fields to null, and checks that each store can be decrypted. An unrecoverable decryption
 * failure, or a missing registration, ends the activity at once with RESULT_OK and a result bundle
 * holding a status code and message. Otherwise it applies the host's theme, shows MainFragment and
 * runs any card sync tasks that are due. Back presses are blocked while paymentInProgress is set,
 * and otherwise two presses within two seconds are needed to cancel.
 */
package app.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.persianswitch.sdk.base.security.DecryptionException;

import java.util.List;

public final class PaymentActivity extends AppCompatActivity {
    /**
     * While true, onBackPressed only shows a toast and never leaves; it is package-private and is
     * not set anywhere in this class.
     */
    boolean paymentInProgress;
    /**
     * Set by the first back press and cleared by a runnable posted two seconds later; a second
     * press while it is true cancels the payment.
     */
    private boolean exitConfirmed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The launch intent must carry a bundle under IntentExtras.BUNDLE_KEY; a missing token
        // falls back to the empty string.
        String hostSecurityToken = getIntent().getBundleExtra(IntentExtras.BUNDLE_KEY).getString("host_security_token", "");
        // Both stores receive the same alias, and their prefs fields are nulled before the
        // validation below reads them through their getters.
        AppPreferences.keyAlias = hostSecurityToken;
        AppPreferences.prefs = null;
        AppPreferences.securePrefs = null;

        SecurePrefsProvider.keyAlias = hostSecurityToken;
        SecurePrefsProvider.prefs = null;
        SecurePrefsProvider.securePrefs = null;
        try {
            // Validation runs before super.onCreate; a DecryptionException marked recoverable is
            // swallowed, and creation carries on as normal.
            EncryptedPrefs.validate(AppPreferences.getPreferences(this));
            EncryptedPrefs.validate(SecurePrefsProvider.getSecurePrefs(this));
        } catch (DecryptionException ex) {
            if (!ex.recoverable) {
                String errorMessage = getApplicationContext().getString(AppResources.Strings.asanpardakht_message_error_2023);
                Bundle bundle = new Bundle();
                bundle.putInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY, 2023);
                bundle.putString(ResultKeys.ResponseKeys.MESSAGE_KEY, errorMessage);
                // super.onCreate is still called on this early-exit path before finish, because an
                // Activity must call through to it.
                super.onCreate(savedInstanceState);
                Intent intent = new Intent();
                intent.putExtra(ResultKeys.RESULT_KEY, bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }
        }
        new DeviceIdProvider();
        // The theme has to be set before super.onCreate and setContentView so the layout inflates
        // with the style of the host named by the stored host_id.
        setTheme(DeviceIdProvider.getHostConfig(AppPreferences.getPreferences(this).getInt("host_id")).getStyleRes());
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.asanpardakht_activity_payment);
        // Only on recreation: restored fragments that implement RefreshableFragment are asked to
        // refresh instead of a new fragment being added.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (fragments != null) {
                for (Fragment i : fragments) {
                    if (i instanceof RefreshableFragment) {
                        ((RefreshableFragment) i).refresh();
                    }
                }
            }
        }

        if (savedInstanceState == null) {
            boolean startMain;
            // Registered means a stored application_id above zero and a non-empty mobile_number;
            // for example, id 0 or an empty number leads to the 1102 result.
            boolean registered =
                    AppPreferences.getPreferences(this).getLong("application_id", 0L) > 0L
                            && !TextUtils.isEmpty(AppPreferences.getPreferences(this).getString("mobile_number", ""));

            startMain = registered;

            if (startMain) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = new MainFragment();
                ft.replace(AppResources.Ids.lyt_fragment, fragment);
                ft.commit();
                CardSyncScheduler scheduler = CardSyncScheduler.getInstance(getApplicationContext());
                long nowMs = System.currentTimeMillis();
                // Each task of the shared scheduler runs only when its isSyncDue check passes for
                // the current time in milliseconds.
                for (CardSyncScheduler.SyncTask i : scheduler.tasks) {
                    if (i.isSyncDue(scheduler.context, nowMs))
                        i.execute(scheduler.context);
                }
            } else {
                String errorMessage = getApplicationContext().getString(AppResources.Strings.asanpardakht_message_sdk_status_register_need);
                Bundle bundle = new Bundle();
                bundle.putInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY, 1102);
                bundle.putString(ResultKeys.ResponseKeys.MESSAGE_KEY, errorMessage);
                Intent intent = new Intent();
                intent.putExtra(ResultKeys.RESULT_KEY, bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        }
    }

    @Override
    public void onBackPressed() {
        if (paymentInProgress) {
            ToastManager.show(this, getString(AppResources.Strings.asanpardakht_text_payment_process_must_be_finalize));
        } else if (exitConfirmed) {
            // A second press inside the two-second window returns the canceled result bundle and
            // closes the activity.
            Bundle bundle = PaymentResultBundles.canceledResult(getApplicationContext());
            Intent intent = new Intent();
            intent.putExtra(ResultKeys.RESULT_KEY, bundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            exitConfirmed = true;
            // The runnable clears the flag after 2000 ms, so a press later than that shows the
            // hint again instead of exiting.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitConfirmed = false;
                }
            }, 2000);
            ToastManager.show(this, getString(AppResources.Strings.asanpardakht_text_press_back_again));
        }
    }

}
