/*
 * compressToFileAsFlowable only defers the work. The Flowable calls CompressTask when subscribed,
 * and that in turn calls compressToFile. The decode and the write therefore run on whatever
 * scheduler the subscriber uses. maxWidth and maxHeight are read at that moment, so they must be
 * set before subscribing.
 */
package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Scales an image down to fit maxWidth by maxHeight pixels and writes it as a JPEG under the given
 * name in the cache directory.
 */
public final class ImageCompressor {
    /**
     * These fields are public and mutable, and each call to compressToFile reads their current
     * values.
     */
    public int maxWidth;
    public int maxHeight;
    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public final Flowable<File> compressToFileAsFlowable(File file, String name) {
        return Flowable.fromCallable(new CompressTask(this, file, name));
    }

    final File compressToFile(File file, String name) throws IOException {
        // Decoding at a power-of-two sample size first keeps large photos out of memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the dimensions, into outWidth and outHeight; it allocates no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // The sample size doubles while one more halving would still cover both bounds. Take a
        // 4000x3000 photo and a 1000x1000 bound: 2000x1500 still fits, but 1000x750 does not
        // because 750 < 1000, so inSampleSize ends at 2.
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        // This second pass decodes the pixels at the chosen sample size.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // The smaller ratio keeps the aspect and fits both bounds. In the example, min(0.5, 0.667)
        // = 0.5 turns 2000x1500 into 1000x750. Images already inside the bounds get a scale of 1
        // or more and are not enlarged.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        // A later call with the same name overwrites the earlier file.
        File compressed = new File(context.getCacheDir(), name);
        try (FileOutputStream stream = new FileOutputStream(compressed)) {
            // The image is written at quality 80 of 100. try-with-resources closes the stream even
            // when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        return compressed;
    }

    /**
     * Callable given to Flowable.fromCallable; an IOException it throws reaches the subscriber as
     * onError.
     */
    public static final class CompressTask implements Callable<File> {
        private final ImageCompressor compressor;
        private final File file;
        private final String name;

        public CompressTask(ImageCompressor compressor, File file, String name) {
            this.compressor = compressor;
            this.file = file;
            this.name = name;
        }

        @Override
        public final File call() throws IOException {
            return compressor.compressToFile(file, name);
        }
    }
}
