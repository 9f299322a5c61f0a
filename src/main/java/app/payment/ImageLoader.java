/*
 * Wraps a Picasso instance that loads images into views. The instance method loads a URL and can
 * bypass the memory cache. The static method shows a letter drawable when no image name is given.
 * Otherwise it loads mediaUrl plus the name through the shared instance, using the letter as a
 * placeholder.
 */
package app.payment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class ImageLoader {
    public Picasso imageCache;
    /**
     * Shared instance used by the static load. It must be assigned before that method reaches an
     * image load.
     */
    public static ImageLoader instance;

    public ImageLoader(Context context) {
        imageCache = new Picasso.Builder(context).build();
    }

    public final void load(final String url, final ImageView imageView, boolean useCache) {
        // A null or empty URL requests nothing and leaves the view as it is.
        if (!TextUtils.isEmpty(url)) {
            RequestCreator request = imageCache.load(url);

            if (!useCache) {
                // NO_CACHE skips reading from the memory cache and NO_STORE skips saving the
                // result into it, so the image is fetched again each time.
                request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
            }

            request.into(imageView, new Callback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onError(Exception e) {
                }
            });
        }
    }

    public static void load(String name, String image, ImageView imageView, int sizeRes, String mediaUrl) {
        int size = imageView.getResources().getDimensionPixelSize(sizeRes);
        Drawable letter = PhoneFormat.createLetterDrawable(name, size);
        if (TextUtils.isEmpty(image)) {
            imageView.setImageDrawable(letter);
            return;
        }
        // Resized to the square size from sizeRes and centre-cropped, with ProfileImageTarget
        // receiving the result.
        instance.imageCache.load(mediaUrl + image).placeholder(letter).resize(size, size).centerCrop()
                .into(imageView, new ProfileImageTarget(imageView, mediaUrl + image, size));
    }

    public interface Listener {
    }
}
