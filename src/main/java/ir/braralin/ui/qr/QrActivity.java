/*
 * Hosts a tabbed screen that opens on either the scanner tab or the user's own QR tab, then logs a
 * "qr_open" event. The starting tab comes from an explicit "ShowScanner" boolean extra when
 * present, otherwise from the "tab" query parameter of the launch URI. The chosen flag and the
 * optional "UserInfo" parcelable are handed together to ProfileTabsFragment.
 */
package ir.braralin.ui.qr;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ir.braralin.R;
import ir.braralin.core.presentation.ResidCore;
import ir.braralin.net.model.UserInfoGson;

import app.payment.AnalyticsEvent;
import app.payment.ThemeHelper;
import app.payment.FirstLaunchActivity;
import app.payment.ProfileTabsFragment;

public class QrActivity extends FirstLaunchActivity {

    /**
     * Default when there is no extra, no URI, no "tab" parameter, or an unrecognised value such as
     * "history", which matches neither switch case.
     */
    private boolean showScanner = true;

    private UserInfoGson userInfo;

    public static void openMyQr(Context context) {
        Intent myQrIntent = new Intent(context, QrActivity.class);
        myQrIntent.putExtra("ShowScanner", false);
        context.startActivity(myQrIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr);
        ThemeHelper.applyTheme(this, R.color.colorPrimaryDark);

        // Null when the intent carries no "UserInfo" extra, as with intents built by openMyQr.
        userInfo = getIntent().getParcelableExtra("UserInfo");

        // The explicit extra wins over the URI even when both are present.
        if (getIntent().hasExtra("ShowScanner")) {
            showScanner = getIntent().getBooleanExtra("ShowScanner", true);
        } else {
            Uri data = getIntent().getData();
            if (data != null) {
                String tab = data.getQueryParameter("tab");
                if (tab != null) {
                    switch (tab) {
                        case "scanner":
                            showScanner = true;
                            break;
                        case "my_qr":
                            showScanner = false;
                            break;
                    }
                }
            }
        }
        // replace rather than add, so a recreated activity swaps out the fragment already in
        // R.id.content.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, ProfileTabsFragment.newInstance(showScanner, userInfo)).commit();
        AnalyticsEvent sendEvent =
                ResidCore.getInstance()
                        .getUseCaseProvider()
                        .getAnalyticsUtil()
                        .createBundle("qr_open");

        sendEvent.sink.launch(sendEvent);
    }
}
