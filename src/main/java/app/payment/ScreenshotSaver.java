/*
 * Renders a view into a PNG file under the app's private files directory and returns a
 * FileProvider content URI for it. call draws the view into a bitmap of its current size, so the
 * view must already be laid out, because a zero width or height makes bitmap creation fail. Write
 * failures surface as IOException.
 */
package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.support.v4.content.FileProvider;

import ir.braralin.core.presentation.ResidCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

final class ScreenshotSaver implements Callable {
    private final TransactionPresenter2 presenter;
    private final View view;

    @Override
    public final Object call() throws IOException {
        View view = this.view;
        Context context = ResidCore.getInstance().context;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);
        File directory = new File(context.getFilesDir(), "transactions");
        // Creates only the last directory level. The files directory itself comes from
        // getFilesDir.
        if (!directory.exists()) directory.mkdir();
        // The name uses a timestamp precise to the second, so two saves within the same second
        // write to the same file.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = new File(directory, "IMG_" + timestamp + ".png");
        OutputStream fout = new FileOutputStream(image);
        try {
            // PNG is lossless, so the quality value 90 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout);
            fout.flush();
        } finally {
            // Closing in finally releases the stream even when compress or flush throws.
            fout.close();
        }
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared for this directory, or getUriForFile throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", image);
    }

    public ScreenshotSaver(TransactionPresenter2 presenter, View view) {
        this.presenter = presenter;
        this.view = view;
    }
}
