/*
 * Stand-in for TextDrawable's ColorGenerator (com.amulyakhare.textdrawable), which no registry serves, under
 * the name the app uses: the avatar colours (the list PhoneFormat also keeps).
 */
package app.payment;

import java.util.Arrays;
import java.util.List;

final class AvatarPalette {
    static final AvatarPalette INSTANCE = new AvatarPalette(Arrays.asList(-1739917, -1023342, -4560696, -6982195,
            -8812853, -10177034, -11549705, -11677471, -11684180, -8271996, -5319295, -30107, -2825897, -10929, -18611,
            -6190977, -7297874));

    final List<Integer> colors;

    private AvatarPalette(List<Integer> colors) {
        this.colors = colors;
    }
}
