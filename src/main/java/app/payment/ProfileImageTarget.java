/*
 * Picasso callback that turns a loaded image into a circle. On a failed load it retries the URL
 * with a profile placeholder, a center crop and a square resize. It holds the ImageView weakly, so
 * a pending load does not keep the view alive.
 */
package app.payment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import java.lang.ref.WeakReference;

public final class ProfileImageTarget implements Callback {
    private final String imageUrl;
    private final int fallbackResId;
    private WeakReference<ImageView> imageRef;

    public ProfileImageTarget(ImageView imageView, String url, int size) {
        this.imageUrl = url;
        // fallbackResId takes the size argument; onError uses it as both the resize width and
        // height in pixels.
        this.fallbackResId = size;
        this.imageRef = new WeakReference<>(imageView);
    }

    @Override
    public final void onSuccess() {
        if (imageRef.get() != null) {
            // Assumes the view now holds a BitmapDrawable; other drawables fail the cast.
            Bitmap bitmap = ((BitmapDrawable) imageRef.get().getDrawable()).getBitmap();
            RoundedBitmapDrawable androidDrawable = RoundedBitmapDrawableFactory.create(imageRef.get().getResources(), bitmap);
            androidDrawable.setCircular(true);
            // Half the larger side, e.g. 100 for a 200x120 bitmap.
            androidDrawable.setCornerRadius(((float) Math.max(bitmap.getWidth(), bitmap.getHeight())) / 2.0f);
            imageRef.get().setImageDrawable(androidDrawable);
        }
    }

    @Override
    public final void onError(Exception e) {
        // There is no retry without a URL, or once the view or its context is gone.
        if (imageUrl != null && imageRef.get() != null && imageRef.get().getContext() != null) {
            RequestCreator resizedRequest = ImageLoader.instance.imageCache.load(imageUrl).placeholder(AppResources2.DrawableIds.profile_picture);
            resizedRequest.centerCrop();
            // The callback is built with a null URL, so its onError does nothing. Only
            // its onSuccess rounding is used.
            resizedRequest.resize(fallbackResId, fallbackResId).into(imageRef.get(), new ProfileImageTarget(imageRef.get(), null, fallbackResId));
        }
    }
}
