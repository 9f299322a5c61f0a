/*
 * Builds launch intents for the amount screen and, on start, turns the incoming intent into an
 * amount, an open mode and a source string, then passes them to an AmountFragment placed in the
 * fragment container. A deep link fixes the mode and sets a default source, while explicit extras
 * override the amount and the source. If a plain launch lacks the mode extra, or no source
 * results, the activity shows an error toast and finishes with a cancelled result.
 */
package ir.braralin.ui.home.pages.chooseamount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ir.braralin.R;

import app.payment.AmountFragment;
import app.payment.FirstLaunchActivity;
import app.payment.ThemeHelper;
import app.payment.ToastUtils;

public class ChooseAmountActivity extends FirstLaunchActivity {

    private long chargeAmount;
    private byte openMode;
    private String source;

    /**
     * Passes an amount of zero, which loadIntentData keeps as zero.
     */
    public static Intent newIntent(Context context, String source, byte openMode) {
        return newIntent(context, source, 0L, openMode);
    }

    public static Intent newIntent(Context context, String source, Long amount, byte openMode) {
        Intent intent = new Intent(context, ChooseAmountActivity.class);
        // The keys "m", "OpenMode" and "a" must match the ones loadIntentData reads.
        intent.putExtra("m", source);
        intent.putExtra("OpenMode", openMode);
        intent.putExtra("a", amount);
        return intent;
    }

    /**
     * Opens the charge URI as a view intent limited to this app's package. loadIntentData then
     * sees URI data, so the mode becomes 3, and the amount extra of 0 stays 0.
     */
    public static Intent chargeIntent() {
        Long amount = 0L;
        Uri uri = Uri.parse("https://wallet.example/charge");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage("ir.braralin");
        intent.putExtra("a", amount);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_amount);
        ThemeHelper.applyStatusBarColor(this, R.color.mainColor);

        // Set first so that every early finish, including those inside loadIntentData, reports a
        // cancelled result unless something later replaces it.
        setResult(Activity.RESULT_CANCELED);

        // On false the activity is already finishing, so no fragment is added.
        if (!loadIntentData()) return;

        Log.i("TAGS", "onCreate: opening mode -> " + openMode);

        AmountFragment fragment = AmountFragment.newInstance(chargeAmount, openMode, source);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    private boolean loadIntentData() {
        // Sentinels: -1 means no amount or mode was found, and null means no source.
        chargeAmount = -1;
        source = null;
        openMode = -1;

        Uri data = getIntent().getData();
        if (data != null) {
            openMode = 3;
            source = "kif";

            // Only a non-empty, all-digit value is parsed. "5000" gives 5000, while "12x" or "-5"
            // leave -1, which later becomes 0. A digit string too long for a long makes parseLong
            // throw, which also falls back to -1.
            String amount = data.getQueryParameter("a");
            if (!(TextUtils.isEmpty(amount) || !TextUtils.isDigitsOnly(amount))) {
                try {
                    chargeAmount = Long.parseLong(amount);
                } catch (NumberFormatException e) {
                    chargeAmount = -1;
                }
            }
        } else {
            if (!getIntent().hasExtra("OpenMode")) {
                setResult(Activity.RESULT_CANCELED);
                ToastUtils.showToastResource(this, R.string.something_went_wrong, Toast.LENGTH_SHORT);
                finish();
                return false;
            }
            openMode = getIntent().getByteExtra("OpenMode", (byte) -1);
            Log.i("TAGS", "loadIntentData: hello -> " + openMode);
        }

        // When the extra is present, it replaces any amount read from the URI query.
        if(getIntent().hasExtra("a"))
            chargeAmount = getIntent().getLongExtra("a", -1);

        // A missing or unusable amount is passed on as 0 rather than -1.
        if (chargeAmount == -1)
            chargeAmount = 0;

        // An "m" extra replaces the default deep-link source; an empty one makes the check below
        // fail.
        if (getIntent().hasExtra("m"))
            source = getIntent().getStringExtra("m");

        if (TextUtils.isEmpty(source)) {
            setResult(Activity.RESULT_CANCELED);
            ToastUtils.showToastResource(this, R.string.something_went_wrong, Toast.LENGTH_SHORT);
            finish();
            return false;
        }

        return true;
    }

    /**
     * Closing goes through the same path as the back key.
     */
    public void onCloseClick(View view) {
        onBackPressed();
    }
}
