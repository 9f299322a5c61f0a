/*
 * Shows a referral screen with a promotions list and an invite-sharing button, behind an
 * authentication check. onCreate starts in the loading state, registers itself as the inherited
 * AuthListener, and continues when isSecurityOk passes. Acceptance loads the configuration through
 * an Rx chain whose mapper and callbacks all receive this activity. Rejection shows a toast and
 * closes the screen. The retry button reruns the same load, and the invite button shares
 * inviteText through the system chooser.
 */
package ir.braralin.ui.referral;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import ir.braralin.R;
import ir.braralin.core.presentation.ResidCore;

import io.reactivex.disposables.CompositeDisposable;
import app.payment.PromotionsView;
import app.payment.ConfigLoader;
import app.payment.ToastUtils;
import app.payment.ThemeHelper;
import app.payment.BaseActivity;
import app.payment.FirstLaunchActivity;
import app.payment.ReferralInviteMapper;
import app.payment.ReferralErrorCallback;
import app.payment.ReferralLoadedCallback;
import app.payment.ReferralDataCallback;
import app.payment.PromotionsAdapter;

public class ReferralActivity extends FirstLaunchActivity implements BaseActivity.AuthListener {

    /**
     * Views are assigned by ReferralActivity_ViewBinding, which lives in the same package and so
     * can reach these non-private fields.
     */
    public PromotionsAdapter promotionsAdapter;

    @BindView(R.id.promotions)
    public PromotionsView promotions;
    @BindView(R.id.text_share)
    public TextView sloganTextView;
    @BindView(R.id.text_description)
    public TextView descriptionTextView;
    @BindView(R.id.content_layout)
    public ViewGroup contentView;
    @BindView(R.id.loading_layout)
    public ViewGroup loadingView;
    @BindView(R.id.no_connection_layout)
    public ViewGroup noConnectionView;
    @BindView(R.id.loading_message)
    TextView loadingMessage;

    /**
     * Created in onCreate and disposed in onDestroy.
     */
    public CompositeDisposable disposables;

    /**
     * Read when the invite button is clicked; if it is still null, the share intent carries no
     * text.
     */
    public String inviteText;

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, ReferralActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
        setContentView(R.layout.activity_referral);
        ThemeHelper.applyTheme(this, R.color.colorPrimaryDark);
        // Start with only the loading layout visible; content and the no-connection layout stay
        // hidden until the load callbacks change them.
        loadingMessage.setVisibility(View.GONE);
        promotionsAdapter = new PromotionsAdapter(this);
        promotions.setAdapter(promotionsAdapter);
        contentView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        noConnectionView.setVisibility(View.GONE);
        // Assigned before the security check, so any accept or reject callback from the inherited
        // auth flow reaches this activity.
        listener = this;
        if (isSecurityOk()) {
            showNextScreen();
        }
    }

    @Override
    public final void onAccepted() {
        loadPromotions();
    }

    @Override
    public final void onRejected() {
        ToastUtils.showToastResource(this, R.string.must_be_logged_in, Toast.LENGTH_LONG);
        finish();
    }

    /**
     * Each call builds and subscribes a fresh chain, so a retry repeats the whole configuration
     * load and mapping.
     */
    @SuppressLint("CheckResult")
    private void loadPromotions() {
        ConfigLoader load = ResidCore.getInstance().getUseCaseProvider().getConfigurationUseCase();
        // doOnSubscribe shows the loading state before the configuration is read. The subscribe
        // result is not kept, which is why CheckResult is suppressed.
        load.load(null)
                .compose(load.transformer)
                .flatMap(new ReferralInviteMapper(this))
                .doOnSubscribe(new ReferralLoadedCallback(this))
                .subscribe(new ReferralDataCallback(this), new ReferralErrorCallback(this));

    }


    /**
     * The empty annotation names no id; the binding class attaches this handler to
     * btn_retryConnection.
     */
    @OnClick()
    void onRetryConnectionClick() {
        loadPromotions();
    }

    @OnClick()
    void onInviteButtonClick() {
        // ACTION_SEND with a text/plain type lets any app that accepts plain text receive the
        // invite; the chooser title is fixed text.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, inviteText);
        startActivity(Intent.createChooser(intent, "ارسال دعوت‌نامه توسط"));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so tracked subscriptions stop before the activity is
        // torn down.
        disposables.dispose();
        super.onDestroy();
    }

    @OnClick()
    void onToolbarBackClick() {
        onBackPressed();
    }
}
