/*
 * Stateless Rx function, shared through INSTANCE, that wraps a Uri in an ACTION_SEND intent
 * sharing a PNG image.
 */
package app.payment;

import android.content.Intent;
import android.net.Uri;
import io.reactivex.functions.Function;

final class ScreenshotMapper implements Function {
    public static final ScreenshotMapper INSTANCE = new ScreenshotMapper();

    @Override
    public final Object apply(Object uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, (Uri) uri);
        // Grants the receiving app read access to the Uri, which it would otherwise lack.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
