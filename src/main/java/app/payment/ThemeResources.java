/*
 * Implements ThemeSpec for a theme id: 1108 selects the alternate style, payment and report
 * layouts and backgrounds, and any other id selects the defaults. The palette is a ThemeColors
 * built with the same id, so colours and the other resources always follow one theme. isDefault is
 * false only for 1108.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class ThemeResources implements ThemeSpec {
    private final int themeId;

    public ThemeResources(int i) {
        this.themeId = i;
    }

    @Override // app.payment.ThemeSpec
    public final int getStyleRes() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.StyleIds.asanpardakht_SDKTheme_setare_aval;
                return i;
            default:
                i = AppResources.StyleIds.asanpardakht_SDKTheme;
                return i;
        }
    }

    @Override // app.payment.ThemeSpec
    public final int getPaymentLayout() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.LayoutIds.asanpardakht_fragment_payment_setare_aval;
                return i;
            default:
                i = AppResources.LayoutIds.asanpardakht_fragment_payment;
                return i;
        }
    }

    @Override // app.payment.ThemeSpec
    public final int getReportLayout() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.LayoutIds.asanpardakht_fragment_report_setare_aval;
                return i;
            default:
                i = AppResources.LayoutIds.asanpardakht_fragment_report;
                return i;
        }
    }

    @Override // app.payment.ThemeSpec
    public final boolean isDefault() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                return false;
            default:
                return true;
        }
    }

    @Override // app.payment.ThemeSpec
    public final Drawable getTintedBackground(Context context, int color) {
        int i2 = this.themeId;
        if (i2 != 1108) {
            Drawable wrap = DrawableCompat.wrap(ContextCompat.getDrawable(context, AppResources.DrawableIds.asanpardakht_report_status_bg));
            DrawableCompat.setTint(wrap, color);
            return wrap;
        }
        return ContextCompat.getDrawable(context, AppResources.DrawableIds.asanpardakht_amount_bg_setare_aval);
    }

    @Override // app.payment.ThemeSpec
    public final Drawable getContentBackground(Context context, int color) {
        int i2 = this.themeId;
        if (i2 != 1108) {
            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(context, AppResources.DrawableIds.asanpardakht_report_content_bg);
            gradientDrawable.setStroke(2, color);
            return gradientDrawable;
        }
        return new ColorDrawable(ContextCompat.getColor(context, AppResources.ColorIds.asanpardakht_textHighlightColor_setare_aval));
    }

    @Override // app.payment.ThemeSpec
    public final ColorPalette getPalette() {
        return new ThemeColors(this.themeId);
    }
}
