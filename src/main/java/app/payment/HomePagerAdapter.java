/*
 * Supplies the three home pages to a ViewPager: transactions at 0, the amount page at 1 and
 * profile at 2.
 */
package app.payment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.braralin.ui.home.pages.profile.ProfileFragment;

public final class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TransactionsFragment();
            case 1:
                return AmountFragment.newDefaultInstance();
            case 2:
                return ProfileFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public final int getCount() {
        // This must match the cases in getItem, because a larger count would reach the null
        // default.
        return 3;
    }

}
