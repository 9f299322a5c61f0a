/*
 * Rx success consumer that takes a Bitmap, fades out and hides the fragment's loading indicator if
 * it is still shown, then puts the bitmap into the fragment's photo view.
 */
package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import io.reactivex.functions.Consumer;

final class ProfileImageCallback implements Consumer {

    private final UserProfileFragment fragment;

    ProfileImageCallback(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(final Object result) {
        Bitmap data = (Bitmap) result;
        View view = fragment.loadingView;
        Context context = fragment.getContext();
        // The check skips the fade when the indicator is already gone, so a repeated result does
        // not replay the animation.
        if (view.getVisibility() != View.GONE) {
            view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
            view.setVisibility(View.GONE);
        }
        fragment.photoView.setImageBitmap(data);
    }
}
