/*
 * Sends analytics to Firebase Analytics through one instance obtained from the injected context.
 */
package app.payment;

import android.app.Activity;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import javax.inject.Inject;

/**
 * Analytical events.
 */
public final class FirebaseTracker implements Navigator {
  private final FirebaseAnalytics analytics;

  @Inject public FirebaseTracker(Context context) {
    this.analytics = FirebaseAnalytics.getInstance(context);
  }

  /**
   * The event keeps a reference to this tracker, so it can be launched through it later.
   */
  @Override public final AnalyticsEvent createBundle(String str) {
    return new AnalyticsEvent(str, this);
  }

  @Override public final void launch(AnalyticsEvent event) {
    analytics.logEvent(event.action, event.bundle);
  }

  /**
   * Records the screen name for the activity; passing null leaves the screen class as the
   * activity's own.
   */
  @Override public final void showMessage(Activity activity, String str) {
    analytics.setCurrentScreen(activity, str, null);
  }
}
