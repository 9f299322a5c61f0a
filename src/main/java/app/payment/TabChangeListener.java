/*
 * Moves the ProfileTabsFragment pager to the tab picked in the SlidingTabBar, with the page change
 * animated.
 */
package app.payment;

import ir.braralin.widget.SlidingTabBar;

final class TabChangeListener implements SlidingTabBar.OnTabChangeListener {
    private final ProfileTabsFragment fragment;

    @Override
    public final void onTabChanged(int i) {
        this.fragment.viewPager.setCurrentItem(i, true);
    }

    TabChangeListener(ProfileTabsFragment profileTabsFragment) {
        this.fragment = profileTabsFragment;
    }
}
