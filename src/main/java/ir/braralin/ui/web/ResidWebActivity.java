/*
 * Shows a web page in a WebView, with a title bar, and takes both values from intent extras.
 * openAbout and openTerms start it on fixed addresses through start. onCreate reads the extras,
 * logs analytics, and finishes at once when there is no network. Otherwise it installs a client
 * that hides the progress view when the page finishes and closes the screen on a main-frame load
 * error. The client also sends tel:, mailto: and map: links to other apps instead of loading them.
 */
package ir.braralin.ui.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.crashlytics.android.answers.Answers;

import ir.braralin.R;
import ir.braralin.core.presentation.ResidCore;

import app.payment.NetworkUtils;
import app.payment.DigitConverter;
import app.payment.AnalyticsEvent;
import app.payment.ErrorConsumer;
import app.payment.ToastUtils;
import app.payment.ThemeHelper;
import app.payment.FirstLaunchActivity;
import app.payment.ErrorLogger2;

public class ResidWebActivity extends FirstLaunchActivity {

    /**
     * The extra keys are public and non-final; start and onCreate both read them at call time.
     */
    public static String EXTRA_URL = "url";
    public static String EXTRA_TITLE = "title";

    @BindView(R.id.webView)
    WebView webView;

    private String title;
    private String url;

    public static void openAbout(Context activity) {
        // The title is the about_version_format string filled with the version number written in
        // Persian digits.
        start(activity, "https://payments.example/about/android", activity.getString(R.string.about_version_format, DigitConverter.toPersianDigits("2.3.7")));
    }

    public static void openTerms(Context activity) {
        start(activity, "https://payments.example/terms/mobile.html", "قوانین و مقررات");
    }

    private static void start(Context activity, String url, String title) {
        Intent intent = new Intent(activity, ResidWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resid_web);

        // If the intent has no extras, getExtras() returns null and the resulting exception is
        // caught; url then stays null and the empty-url branch below shows an error toast.
        try {
            url = getIntent().getExtras().getString(EXTRA_URL);
        } catch (Exception ex) {
            ErrorConsumer.accept(ex);
        }

        try {
            title = getIntent().getExtras().getString(EXTRA_TITLE);
        } catch (Exception ex) {
            ErrorConsumer.accept(ex);
        }

        ThemeHelper.applyTheme(this, R.color.colorPrimaryDark);
        ErrorLogger2.TransactionEvent transaction = ErrorLogger2.start("Web");
        Answers.getInstance().logCustom(transaction.event);
        // The same "about_open" event is sent for every URL, including the terms page.
        AnalyticsEvent sendEvent =
                ResidCore.getInstance()
                        .getUseCaseProvider()
                        .getAnalyticsUtil()
                        .createBundle("about_open");
        sendEvent.sink.launch(sendEvent);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = findViewById(R.id.title);
            tvTitle.setText(title);
        }

        // The progress view stays visible until onPageFinished hides it.
        View progressView = findViewById(R.id.progress);
        progressView.setVisibility(View.VISIBLE);

        // With no connection the screen closes before the client is installed and before any load
        // starts.
        if (!NetworkUtils.isNetworkConnected(this))
        {
            ToastUtils.showToastResource(this, R.string.network_error, Toast.LENGTH_SHORT);
            finish();
            return;
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // A main-frame load error closes the screen. The toast shown depends on whether
                // the device is online.
                if (!request.isForMainFrame())
                    return;
                if (!NetworkUtils.isNetworkConnected(ResidWebActivity.this))
                    ToastUtils.showToastResource(ResidWebActivity.this, R.string.network_error, Toast.LENGTH_SHORT);
                else
                    ToastUtils.showToastResource(ResidWebActivity.this, R.string.unknown_error, Toast.LENGTH_SHORT);

                finish();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning true stops the WebView from loading the link itself after it has been
                // handed to another app.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("mailto:")) {
                    String email = url.substring(7);

                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    // The bare "mailto:" data limits the chooser to email apps, and the recipient
                    // goes in EXTRA_EMAIL.
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        ErrorConsumer.accept(ex);
                    }
                    return true;
                } else if (url.startsWith("map:")) {
                    String mapUrl = "http://maps.google.com/maps?q=" + url.substring(4);

                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
                    startActivity(myIntent);
                    return true;
                } else {
                    // Any other scheme, such as http or https, falls through to the default
                    // behaviour, and the WebView loads it in place.
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }
        });

        // With an empty url the screen stays open and shows the error toast, and the progress view
        // remains visible.
        if (!TextUtils.isEmpty(url))
            webView.loadUrl(url);
        else {
            ToastUtils.showToastResource(this, R.string.cashout_error, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Closes the screen; it takes a View parameter so it can serve as a click handler.
     */
    public void onCloseClick(View v) {
        finish();
    }
}
