/*
 * Stand-in for material-intro's FadeableViewPager (com.heinrichreimersoftware.materialintro), which no registry
 * serves, under the name the app uses: the pager of the intro slides, without the fade.
 */
package app.payment;

import android.content.Context;
import android.support.v4.view.ViewPager;

public class SlidePager extends ViewPager {

    public SlidePager(Context context) {
        super(context);
    }
}
