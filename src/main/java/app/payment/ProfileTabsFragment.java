/*
 * Hosts a two-page pager, with the QrScanFragment page first and the UserProfileFragment page
 * second, linked to a SlidingTabBar. newInstance stores userInfo and the ShowScanner flag as
 * arguments, and onCreate reads them back. onViewCreated then builds ProfileTabsAdapter from that
 * userInfo, links pager and tab bar both ways and selects the starting page. onCreate runs before
 * onViewCreated, so the adapter always receives the userInfo already read.
 */
package app.payment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.braralin.R;
import ir.braralin.net.model.UserInfoGson;
import ir.braralin.widget.SlidingTabBar;

public final class ProfileTabsFragment extends Fragment {
    private ProfileTabsAdapter adapter;
    /**
     * True starts on the scanner page at index 0; false starts on index 1.
     */
    private boolean showScanner;
    private UserInfoGson userInfo;
    /**
     * Package-visible so that TabChangeListener can move the pager when a tab is picked.
     */
    ViewPager viewPager;
    private SlidingTabBar tabBar;

    /**
     * The argument keys must match the ones read back in onCreate.
     */
    public static ProfileTabsFragment newInstance(boolean showScanner, UserInfoGson userInfoGson) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("UserInfo", userInfoGson);
        bundle.putBoolean("ShowScanner", showScanner);
        ProfileTabsFragment profileTabsFragment = new ProfileTabsFragment();
        profileTabsFragment.setArguments(bundle);
        return profileTabsFragment;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Each argument is read in its own try, so a failure on one still lets the other be read.
        // A fragment without arguments fails both reads; each failure is reported, and the fields
        // keep null and false.
        try {
            this.userInfo = (UserInfoGson) getArguments().getParcelable("UserInfo");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
        try {
            this.showScanner = getArguments().getBoolean("ShowScanner", false);
        } catch (Exception e2) {
            ErrorReporter.report(e2);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_profile_tabs, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        this.tabBar = (SlidingTabBar) view.findViewById(R.id.tabBar);
        this.adapter = new ProfileTabsAdapter(getChildFragmentManager(), this.userInfo);
        SlidingTabBar slidingTabBar = this.tabBar;
        slidingTabBar.lowerBound = 0;
        slidingTabBar.upperBound = Integer.MAX_VALUE;
        this.viewPager.setAdapter(this.adapter);
        // Pager changes reach the tab bar through setListPager, and tab picks reach the pager
        // through TabChangeListener.
        this.tabBar.setListPager(this.viewPager);
        this.tabBar.setOnTabChangeListener(new TabChangeListener(this));
        this.tabBar.setAdapter(new SlidingTabBar.TabAdapter() {
            @Override
            public final SlidingTabBar.Tab[] getTabs() {
                // The title order must match ProfileTabsAdapter: index 0 titles the scanner page
                // and index 1 the user profile page.
                SlidingTabBar.Tab[] tabs = new SlidingTabBar.Tab[]{new SlidingTabBar.Tab() {
                    @Override
                    public final String getTitle() {
                        return "اسکن بارکد";
                    }
                }, new SlidingTabBar.Tab() {
                    @Override
                    public final String getTitle() {
                        return "بارکد من";
                    }
                }};
                return tabs;
            }
        });
        // Tab bar and pager are both set explicitly so they agree from the start; for example,
        // showScanner false selects index 1 in both.
        this.tabBar.setCurrentTab(this.showScanner ? 0 : 1);
        this.viewPager.setCurrentItem(this.showScanner ? 0 : 1);
    }
}
