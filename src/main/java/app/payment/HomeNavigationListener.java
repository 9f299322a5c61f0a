/*
 * Handles bottom-navigation taps on the home screen. Each known tab moves the activity's ViewPager
 * to its page without a smooth scroll and sends an analytics event named for that tab. The page
 * indices follow HomePagerAdapter: 0 is transactions, 1 is the amount page and 2 is profile.
 */
package app.payment;

import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import ir.braralin.core.presentation.ResidCore;
import ir.braralin.ui.home.HomeActivity;

public final class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final HomeActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The tapped id is stored before the switch, so it is recorded even for an id the switch
        // does not handle.
        Object obj = activity;
        ((HomeActivity) obj).selectedTabId = item.getItemId();
        switch (item.getItemId()) {
            case R.id.actionPayment:
                ((HomeActivity) obj).viewPager.setCurrentItem(1, false);
                // Each event is created by the analytics util and then launched on its own sink.
                ResidCore.getInstance();
                AnalyticsEvent event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("choose_amount_select");
                event.sink.launch(event);
                return true;
            case R.id.actionProfile:
                ((HomeActivity) obj).viewPager.setCurrentItem(2, false);
                ResidCore.getInstance();
                event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("profile_select");
                event.sink.launch(event);
                return true;
            case R.id.actionPayments:
                ((HomeActivity) obj).viewPager.setCurrentItem(0, false);
                ResidCore.getInstance();
                event = ResidCore.getUseCaseProvider().getAnalyticsUtil().createBundle("transactions_select");
                event.sink.launch(event);
                return true;
            default:
                // Returning false for an unknown id leaves the tab unselected.
                return false;
        }
    }

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }
}
