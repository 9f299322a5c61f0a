/*
 * Maps a theme id to colour resource ids: id 1108 selects the alternate resource set, and any
 * other id selects the default set. Each getter switches on the stored id and returns one resource
 * id.
 */
package app.payment;

public final class ThemeColors implements ColorPalette {
    /**
     * Only the value 1108 changes any result; all other values behave alike.
     */
    private final int themeId;

    public ThemeColors(int i) {
        this.themeId = i;
    }

    @Override // app.payment.ColorPalette
    public final int getHighlightColor() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.ColorIds.asanpardakht_textHighlightColor_setare_aval;
                return i;
            default:
                i = AppResources.ColorIds.asanpardakht_textHighlightColor;
                return i;
        }
    }

    @Override // app.payment.ColorPalette
    public final int getAccentColor() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.ColorIds.asanpardakht_SDKTheme_setare_aval_accent_color;
                return i;
            default:
                switch (i) {
                    case 1108:
                        i = AppResources.ColorIds.asanpardakht_textHighlightColor_setare_aval;
                        return i;
                    default:
                        i = AppResources.ColorIds.asanpardakht_textHighlightColor;
                        return i;
                }
        }
    }

    @Override // app.payment.ColorPalette
    public final int getSuccessColor() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.ColorIds.asanpardakht_SDKTheme_setare_aval_accent_color;
                return i;
            default:
                i = AppResources.ColorIds.asanpardakht_colorSuccess;
                return i;
        }
    }

    @Override // app.payment.ColorPalette
    public final int getUnknownColor() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.ColorIds.asanpardakht_SDKTheme_setare_aval_accent_color;
                return i;
            default:
                i = AppResources.ColorIds.asanpardakht_colorUnknown;
                return i;
        }
    }

    @Override // app.payment.ColorPalette
    public final int getFailColor() {
        int i = this.themeId;
        switch (i) {
            case 1108:
                i = AppResources.ColorIds.asanpardakht_SDKTheme_setare_aval_accent_color;
                return i;
            default:
                i = AppResources.ColorIds.asanpardakht_colorFail;
                return i;
        }
    }
}
