package app.payment;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

public final class ImageLoader {
    public ImageCache imageCache;
    public static ImageLoader instance;

    public ImageLoader(Context context) {
        imageCache = ImageCache.getInstance(context);
    }

    public final void load(final String url, final ImageView imageView, boolean useCache) {
        // With a null or empty URL, load does nothing.
        if (!TextUtils.isEmpty(url)) {
            ImageRequest request = imageCache.request(url);

            if (!useCache) {
                // Skipping the cache applies to this request only.
                request.skipCache = true;
            }

            // Both callbacks are empty, so the caller gets no report of success or failure.
            request.into(imageView, new ImageCallback() {
                @Override
                public final void onSuccess() {
                }

                @Override
                public final void onError() {
                }
            });
        }
    }

    public interface Listener {
    }
}
