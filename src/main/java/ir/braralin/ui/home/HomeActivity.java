/*
 * Serves as the main tabbed screen. onCreate picks the starting tab from the last segment of the
 * launch link, passes a "deep_link" extra on as a new view intent, sets up the bottom navigation
 * and the reflective callback entry, and starts a configuration update. onResume sets up an auth
 * listener whose acceptance builds the pager once and applies the saved tab. The QR overlay opens
 * and closes with a circular reveal on Lollipop and later, or with a fade on older versions. The
 * reveal geometry saved on open is reused on close.
 */
package ir.braralin.ui.home;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import ir.braralin.R;
import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.core.presentation.ResidCore;

import app.payment.AmountFragment;
import app.payment.AnalyticsEvent;
import app.payment.Callbacks;
import app.payment.ClassResolver;
import app.payment.ErrorLogger2;
import app.payment.FirstLaunchActivity;
import app.payment.HomeErrorCallback;
import app.payment.HomeInfoCallback;
import app.payment.HomeNavigationListener;
import app.payment.HomePagerAdapter;
import app.payment.NetworkCallback;
import app.payment.ProfileTabsFragment;
import app.payment.QrScanFragment;
import app.payment.ResultCallbackAdapter;

import io.reactivex.disposables.CompositeDisposable;

public class HomeActivity extends FirstLaunchActivity implements
		AmountFragment.OnQrClickListener, QrScanFragment.ScanListener {

	/**
	 * Set in onCreate, but shown only once onAccepted gives the pager an adapter.
	 */
	public int selectedTabId;
	private HomePagerAdapter pagerAdapter;

	/**
	 * Holds the configuration update subscription, which is disposed in onDestroy.
	 */
	private CompositeDisposable disposables = new CompositeDisposable();

	/**
	 * These four values are saved by onQrClicked so that onScanComplete can shrink the same circle
	 * back to the tapped point. Before the first QR tap they are all zero.
	 */
	private int revealCenterX;
	private int revealCenterY;
	private int revealStartRadius;
	private int revealEndRadius;

	FrameLayout qrOverlay;
	private View splashView;
	private BottomNavigationView bottomNavigation;
	/**
	 * Stops onResume from creating a new auth listener while a previous one is waiting for its
	 * result.
	 */
	private boolean initialized;
	public ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String deepLink = getIntent().getStringExtra("deep_link");
		if (!TextUtils.isEmpty(deepLink)) {
			// By default the new intent is limited to this app's own package. With resid_link set
			// to false, any app may handle it.
			boolean residLink = getIntent().getBooleanExtra("resid_link", true);
			Intent launchIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
			if (residLink) {
				launchIntent.setPackage(getPackageName());
			}
			startActivity(launchIntent);
			finish();
		}

		Uri uri = getIntent().getData();
		if (uri != null) {
			// A null segment is turned into an empty string, because a switch on a null String
			// throws. Unknown segments fall back to the payment tab.
			switch (uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "") {
				case "choose_amount":
					selectedTabId = R.id.actionPayment;
					break;
				case "transactions":
					selectedTabId = R.id.actionPayments;
					break;
				case "profile":
					selectedTabId = R.id.actionProfile;
					break;
				default:
					selectedTabId = R.id.actionPayment;
					break;
			}
		} else {
			selectedTabId = R.id.actionPayment;
		}

		setContentView(R.layout.activity_home);

		qrOverlay = findViewById(R.id.qr_overlay);
		splashView = findViewById(R.id.splashView);
		viewPager = findViewById(R.id.viewPager);
		bottomNavigation = findViewById(R.id.bottomNavigation);

		// Keeps up to three pages on each side of the current one in memory.
		viewPager.setOffscreenPageLimit(3);
		// Reselecting a tab only sends an analytics event with a name for each tab. Tab switching
		// is handled by HomeNavigationListener.
		bottomNavigation.setOnNavigationItemReselectedListener(item -> {
			switch (item.getItemId()) {
				case R.id.actionPayment: {
					ResidCore.getInstance();
					AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("choose_amount_reselect");
					event.sink.launch(event);
					break;
				}
				case R.id.actionPayments: {
					ResidCore.getInstance();
					AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("transactions_reselect");
					event.sink.launch(event);
					break;
				}
				case R.id.actionProfile: {
					ResidCore.getInstance();
					AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("profile_reselect");
					event.sink.launch(event);
					break;
				}
			}
		});
		bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));

		splashView.setVisibility(View.GONE);

		// Passes the callbacks to a reflectively resolved entry point.
		final Context context = getApplicationContext();
		// Network errors from the entry point lead to no action here. Info and error messages go
		// to the two home callbacks.
		final Callbacks.Action networkErrorAction = () -> {};
		final HomeInfoCallback showInfoMessage = new HomeInfoCallback(this);
		final HomeErrorCallback showErrorMessage = new HomeErrorCallback(this);
		final ResultCallbackAdapter callback = new ResultCallbackAdapter(networkErrorAction, showInfoMessage, showErrorMessage);
		try {
			((Class) ClassResolver.resolve(
					(char) (getResources().getString(R.string.AppDependencies).substring(23, 24).length() - 1), 4,
					getApplicationInfo().targetSdkVersion - 6))
					.getMethod("\u02ce", Context.class, NetworkCallback.class)
					.invoke(null, context, callback);
		} catch (Throwable e) {
			// Method.invoke wraps what the target throws, so the cause is unwrapped when present.
			// sneakyThrow rethrows it without needing a throws clause.
			throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
		}

		// Runs the configuration update; network, http and unknown errors are not logged.
		ResidCore.getInstance();
		// Subscription is added to disposables as it starts, so destroying the activity cancels an
		// update that has not finished.
		ResidCore.getUseCaseProvider().getUpdateConfigurationUseCase().transform(null)
				.doOnSubscribe(value -> disposables.add(value))
				.subscribe(() -> {}, error -> {
					if (error instanceof RetrofitException &&
							(((RetrofitException) error).errorKind == RetrofitException.ErrorKind.network
							|| ((RetrofitException) error).errorKind == RetrofitException.ErrorKind.http
							|| ((RetrofitException) error).errorKind == RetrofitException.ErrorKind.unknown)
					) {
						// do nothing
					} else {
						ErrorLogger2.log(error);
					}
				});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!initialized) {
			initialized = true;
			listener = new FirstLaunchActivity.AuthListener() {
				@Override
				public void onAccepted() {
					initialized = false; // reset flag
					// Each acceptance resets initialized, so a later resume can run this again.
					// The null check keeps the pager and the splash fade from being created twice.
					if (pagerAdapter == null) { // create the adapter only once
						pagerAdapter = new HomePagerAdapter(getSupportFragmentManager());
						viewPager.setAdapter(pagerAdapter);
						bottomNavigation.setSelectedItemId(selectedTabId);

						splashView.setAnimation(AnimationUtils.loadAnimation(HomeActivity.this,
								R.anim.self_appear_fade_out));
						splashView.setVisibility(View.VISIBLE);
					}
				}

				@Override
				public void onRejected() {
					initialized = false; // reset flag
					finish();
				}
			};
			// If the security check fails, showNextScreen is not called and initialized stays
			// true, so later resumes skip this block.
			if (super.isSecurityOk()) {
				super.showNextScreen();
			}
		}
	}

	@Override
	protected void onDestroy() {
		disposables.dispose();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// While the QR overlay is showing, back closes it instead of leaving the activity.
		if (qrOverlay.getVisibility() == View.VISIBLE) {
			onScanComplete();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onQrClicked(View view) {
		// Uses the center of the tapped view in its parent's coordinates: x=100 with width 40
		// gives 120.
		revealCenterX = (int) (view.getX() + view.getWidth() / 2);
		revealCenterY = (int) (view.getY() + view.getHeight() / 2);

		ResidCore.getInstance();
		AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("qr_open");
		event.sink.launch(event);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			revealStartRadius = 0;
			// The diagonal of the overlay, for example 2202 for a 1080×1920 overlay, is long
			// enough for the circle to cover every corner from any center point.
			revealEndRadius = (int) Math.hypot(qrOverlay.getWidth(), qrOverlay.getHeight());
			Animator anim = ViewAnimationUtils.createCircularReveal(qrOverlay, revealCenterX,
					revealCenterY, revealStartRadius, revealEndRadius);
			anim.start();
		} else {
			if (qrOverlay.getVisibility() != View.VISIBLE) {
				qrOverlay.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
				qrOverlay.setVisibility(View.VISIBLE);
			}
		}
		// Makes the overlay visible on both branches. On Lollipop and later, the reveal started
		// above shapes how it appears.
		qrOverlay.setVisibility(View.VISIBLE);
		// Added to the back stack so that onScanComplete can remove it with popBackStack.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.qr_overlay, ProfileTabsFragment.newInstance(true, null)).addToBackStack(null).commit();
	}

	@Override
	public final void onScanComplete() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Start and end radii are swapped from the opening reveal, so the circle shrinks back
			// to the saved center.
			Animator anim = ViewAnimationUtils.createCircularReveal(qrOverlay, revealCenterX,
					revealCenterY, revealEndRadius, revealStartRadius);
			getSupportFragmentManager().popBackStack();
			anim.start();
			anim.addListener(new Animator.AnimatorListener() {
				@Override public void onAnimationStart(Animator animation) {}
				@Override public void onAnimationEnd(Animator animation) {
					// Hiding waits for the animation to end, because a view set to GONE would not
					// show the shrinking circle.
					qrOverlay.setVisibility(View.GONE);
				}
				@Override public void onAnimationCancel(Animator animation) {}
				@Override public void onAnimationRepeat(Animator animation) {}
			});
		} else {
			if (qrOverlay.getVisibility() != View.INVISIBLE) {
				qrOverlay.setAnimation(AnimationUtils.loadAnimation(this, android.R.anim.fade_out));
				qrOverlay.setVisibility(View.INVISIBLE);
			}
		}
		getSupportFragmentManager().popBackStack();
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as an unchecked exception at the call site, so the throwable passes
		// through unchanged. The RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

}
