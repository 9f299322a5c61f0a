/*
 * Stand-in for the Asan Pardakht payment SDK's receipt saver (com.persianswitch.sdk, which no registry serves):
 * draws the view into a JPEG at the given path; false when it can't.
 */
package app.payment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

public final class ScreenshotHelper {

    public static boolean save(View view, String path) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            OutputStream out = new FileOutputStream(path);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
