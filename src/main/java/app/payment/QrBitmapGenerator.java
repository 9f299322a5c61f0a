/*
 * Builds the QR bitmap for UserProfileFragment when QrLoadRunnable subscribes it on the io
 * scheduler. The side length is the smaller of photoView's width and height. The content is a
 * fixed prefix followed by the user's slug, encoded at error-correction level H. The BitMatrix is
 * cropped, copied pixel by pixel into an ARGB_8888 bitmap and returned to the subscriber.
 */
package app.payment;

import android.graphics.Bitmap;

import com.google.zxing.WriterException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Renders the user's payment link as a square QR bitmap with up to the outer tenth cropped from
 * each edge, never more than the quiet zone.
 */
final class QrBitmapGenerator implements Callable {
    private final UserProfileFragment fragment;

    @Override
    public final Object call() throws WriterException {
        UserProfileFragment userProfileFragment = this.fragment;
        // A view that is not yet laid out reports 0 for both sizes here.
        int min = Math.min(userProfileFragment.photoView.getWidth(), userProfileFragment.photoView.getHeight());
        Hashtable hashtable = new Hashtable<>();
        hashtable.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        String contents = "https://payments.example/pay?m=".concat(String.valueOf(userProfileFragment.userInfo.getSlug()));
        new QRCodeWriter();
        BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
        Map map = hashtable;
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (barcodeFormat != BarcodeFormat.QR_CODE) {
            throw new IllegalArgumentException("Can only encode QR_CODE, but got ".concat(String.valueOf(barcodeFormat)));
        }
        if (min < 0 || min < 0) {
            throw new IllegalArgumentException(new StringBuilder("Requested dimensions are too small: ").append(min)
                    .append('x').append(min).toString());
        }
        ErrorCorrectionLevel defaultLevel = ErrorCorrectionLevel.L;
        ErrorCorrectionLevel requestedLevel = (ErrorCorrectionLevel) map.get(EncodeHintType.ERROR_CORRECTION);
        ErrorCorrectionLevel errorCorrectionLevel = requestedLevel != null ? requestedLevel : defaultLevel;
        Number margin = (Integer) map.get(EncodeHintType.MARGIN);
        int quietZone = margin != null ? margin.intValue() : 4;
        // QRCodeWriter fits the code plus its quiet zone into min by min pixels, and uses its own
        // minimum size when min is smaller than that.
        BitMatrix matrix = new QRCodeWriter().encode(contents, barcodeFormat, min, min, map);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // up to a tenth of the size is trimmed from each edge, but never past the quiet zone
        int[] codeRect = matrix.getEnclosingRectangle();
        // codeRect[0] and codeRect[1] are the left and top offsets of the first dark module, which
        // is the blank border. For example, width 300 with offset 12 gives cropX = min(30, 12) =
        // 12, so the output is 276 wide.
        int cropX = Math.min(width / 10, codeRect[0]);
        int cropY = Math.min(height / 10, codeRect[1]);
        // For example, a 500-pixel matrix with a quiet zone of at least 50 pixels gives cropX 50,
        // so the output is 400x400.
        int[] pixels = new int[(width - cropX * 2) * (height - cropY * 2)];
        for (int y = 0; y < height - cropY * 2; y++) {
            // The buffer is row-major, and each output row is width - 2 * cropX pixels wide, which
            // is also the stride given to setPixels.
            int rowOffset = y * (width - cropX * 2);
            for (int x = 0; x < width - cropX * 2; x++) {
                int matrixX = x + cropX;
                // A dark module becomes 0xFF000000, opaque black, and a light one becomes 0, fully
                // transparent, which setHasAlpha keeps.
                pixels[rowOffset + x] = matrix.get(matrixX, y + cropY) ? -16777216 : 0;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width - cropX * 2, height - cropY * 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width - cropX * 2, 0, 0, width - cropX * 2, height - cropY * 2);
        bitmap.setHasAlpha(true);
        return bitmap;
    }

    QrBitmapGenerator(UserProfileFragment userProfileFragment) {
        this.fragment = userProfileFragment;
    }
}
