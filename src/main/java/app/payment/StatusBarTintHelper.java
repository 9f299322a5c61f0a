/*
 * Sets up tint views for translucent system bars. It reads whether the theme or window makes the
 * status and navigation bars translucent and measures them through SystemBarConfig. It then adds a
 * hidden, semi-transparent black View to the decor view over each translucent bar. The navigation
 * view runs along the bottom in portrait or at 600 dp smallest width and above, and down the right
 * edge otherwise.
 */
package app.payment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public final class StatusBarTintHelper {

    boolean translucentStatus;
    boolean statusBarVisible;
    View statusBarView;
    private boolean translucentNavigation;
    private View navigationBarView;
    private final SystemBarConfig portrait;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public StatusBarTintHelper(Activity activity) {
        Window win = activity.getWindow();
        ViewGroup decorViewGroup = (ViewGroup) win.getDecorView();

        // read the translucent status and navigation settings
        if (Build.VERSION.SDK_INT >= 19) {
            // Theme attributes are read first; index 0 is the status flag and 1 the navigation
            // flag, matching the array order.
            TypedArray attrs = activity.obtainStyledAttributes(new int[]{android.R.attr.windowTranslucentStatus, android.R.attr.windowTranslucentNavigation});
            try {
                translucentStatus = attrs.getBoolean(0, false);
                translucentNavigation = attrs.getBoolean(1, false);
            } finally {
                // TypedArray must be recycled; finally does it even if reading throws.
                attrs.recycle();
            }
            WindowManager.LayoutParams winParams = win.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            // Window flags can only turn translucency on, so either a theme attribute or a window
            // flag enables it.
            if ((winParams.flags & bits) != 0) {
                translucentStatus = true;
            }
            bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
            if ((winParams.flags & bits) != 0) {
                translucentNavigation = true;
            }
        }

        // Measured after the flags are settled; although the field is named portrait, the config
        // describes the current orientation.
        portrait = new SystemBarConfig(activity, translucentStatus, translucentNavigation);

        if (!portrait.hasNavigationBar) {
            // A zero navigationBarHeight means there is no bar to tint.
            translucentNavigation = false;
        }

        if (translucentStatus) {
            statusBarView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, portrait.statusBarHeight);
            params.gravity = Gravity.TOP;
            // In phone landscape the navigation bar sits on the right, so the status tint stops
            // short of it by the bar's width.
            if (translucentNavigation && !(portrait.smallestWidthDp >= 600 || portrait.portrait)) {
                params.rightMargin = portrait.navigationBarWidth;
            }
            statusBarView.setLayoutParams(params);
            // ARGB color with alpha 0x99, about 60% opaque black.
            statusBarView.setBackgroundColor(0x99000000);
            statusBarView.setVisibility(View.GONE);
            // Added as the last child of the decor view, so it draws above the content.
            decorViewGroup.addView(statusBarView);
        }

        if (translucentNavigation) {
            navigationBarView = new View(activity);
            FrameLayout.LayoutParams params;
            // Example: 1080x1920 px at density 3 gives 360 dp smallest width. Held in landscape it
            // gets a right-edge view navigationBarWidth wide; in portrait it gets a bottom view
            // navigationBarHeight tall.
            if (portrait.smallestWidthDp >= 600 || portrait.portrait) {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, portrait.navigationBarHeight);
                params.gravity = Gravity.BOTTOM;
            } else {
                params = new FrameLayout.LayoutParams(portrait.navigationBarWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.RIGHT;
            }
            navigationBarView.setLayoutParams(params);
            navigationBarView.setBackgroundColor(0x99000000);
            navigationBarView.setVisibility(View.GONE);
            decorViewGroup.addView(navigationBarView);
        }
    }

    public static final class SystemBarConfig {
        private final int actionBarHeight;
        final boolean hasNavigationBar;
        final int statusBarHeight;
        final int navigationBarHeight;
        final int navigationBarWidth;
        final boolean portrait;
        final float smallestWidthDp;

        private final boolean translucentStatusFlag;
        private final boolean translucentNavigationFlag;

        private SystemBarConfig(Activity activity, boolean translucentStatusFlag, boolean translucentNavigationFlag) {
            Resources res = activity.getResources();
            int mOrientation = res.getConfiguration().orientation;
            this.portrait = mOrientation == Configuration.ORIENTATION_PORTRAIT;
            DisplayMetrics dm = new DisplayMetrics();

            // getRealMetrics includes the system bar areas, so smallestWidthDp reflects the full
            // screen; releases before API 16 fall back to getMetrics.
            if (Build.VERSION.SDK_INT >= 16) {
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            } else {
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            }

            // The smaller of width and height in dp, so rotation does not change it; e.g.
            // 1200x1920 px at density 2 gives 600.
            this.smallestWidthDp = Math.min((float) dm.widthPixels / (float) dm.density, (float) dm.heightPixels / (float) dm.density);

            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            // A missing system dimen leaves the height at 0 instead of failing.
            this.statusBarHeight = resourceId > 0 ? res.getDimensionPixelSize(resourceId) : 0;

            int result = 0;
            if (Build.VERSION.SDK_INT >= 14) {
                TypedValue tv = new TypedValue();
                activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
                result = activity.getResources().getDimensionPixelSize(tv.resourceId);
            }
            this.actionBarHeight = result;
            res = activity.getResources();
            resourceId = 0;
            // Devices with a hardware menu key are treated as having no on-screen navigation bar,
            // so both sizes stay 0.
            if (Build.VERSION.SDK_INT >= 14 && !ViewConfiguration.get(activity).hasPermanentMenuKey()) {
                // Portrait and landscape use separate system dimens for the bar's height.
                String key = portrait ? "navigation_bar_height" : "navigation_bar_height_landscape";
                int id = res.getIdentifier(key, "dimen", "android");

                if (id > 0) {
                    resourceId = res.getDimensionPixelSize(id);
                }
            }

            this.navigationBarHeight = resourceId;

            res = activity.getResources();
            resourceId = 0;
            if (Build.VERSION.SDK_INT >= 14 && !ViewConfiguration.get(activity).hasPermanentMenuKey()) {
                int id = res.getIdentifier("navigation_bar_width", "dimen", "android");

                if (id > 0) {
                    resourceId = res.getDimensionPixelSize(id);
                }
            }

            this.navigationBarWidth = resourceId;

            // A zero height, from a menu key or a missing dimen, marks the bar absent, which
            // clears translucentNavigation in the outer constructor.
            this.hasNavigationBar = this.navigationBarHeight > 0;

            this.translucentStatusFlag = translucentStatusFlag;
            this.translucentNavigationFlag = translucentNavigationFlag;
        }
    }
}
