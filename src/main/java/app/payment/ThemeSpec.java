/*
 * Describes one visual theme: style and layout resources, a colour palette, whether it is the
 * default theme, and backgrounds drawn for a given colour.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ThemeSpec {
    ColorPalette getPalette();

    int getReportLayout();

    int getStyleRes();

    Drawable getTintedBackground(Context context, int color);

    boolean isDefault();

    int getPaymentLayout();

    Drawable getContentBackground(Context context, int color);
}
