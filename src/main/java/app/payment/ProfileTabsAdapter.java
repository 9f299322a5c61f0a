/*
 * Supplies the two pages of the profile tabs pager: position 0 is a new QrScanFragment, and
 * position 1 is a new UserProfileFragment that carries userInfo in its arguments.
 */
package app.payment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import ir.braralin.net.model.UserInfoGson;

public final class ProfileTabsAdapter extends FragmentPagerAdapter {
    private final UserInfoGson userInfo;

    ProfileTabsAdapter(FragmentManager fragmentManager, UserInfoGson userInfoGson) {
        super(fragmentManager);
        this.userInfo = userInfoGson;
    }

    @Override
    public final Fragment getItem(int i) {
        // A FragmentPagerAdapter only asks for positions below getCount, so the null default is
        // not reached while the count stays 2.
        switch (i) {
            case 0:
                return new QrScanFragment();
            case 1: {
                UserInfoGson userInfoGson = this.userInfo;
                Bundle bundle = new Bundle();
                // This uses the same "UserInfo" key that ProfileTabsFragment uses for the same
                // object; a null userInfo is stored as null.
                bundle.putParcelable("UserInfo", userInfoGson);
                Fragment fragment = new UserProfileFragment();
                fragment.setArguments(bundle);
                return fragment;
            }
            default:
                return null;
        }
    }

    @Override
    public final int getCount() {
        // This count must stay in step with the getItem switch and with the two tabs built in
        // ProfileTabsFragment.
        return 2;
    }
}
