/*
 * Takes a downloaded image file, decodes it into the activity's profile image and hides the
 * placeholder. It then passes the app context, the activity's networkCallback and the same file to
 * a static method looked up at runtime.
 */
package app.payment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;

import ir.braralin.net.model.UserInfoGson;

import java.io.File;
import io.reactivex.functions.Consumer;

final class ImageLoadHandler implements Consumer {
    private final ProfileActivity presenter;

    @Override
    public final void accept(Object obj) {
        try {
            ProfileActivity profileActivity = this.presenter;
            File file = (File) obj;
            // BitmapFactory.decodeFile returns null for a file it cannot decode, which leaves the
            // image view empty while the placeholder is still hidden.
            profileActivity.profileImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            profileActivity.placeholderView.setVisibility(View.GONE);
            Context appContext = App.getAppContext();
            NetworkCallback<UserInfoGson> userInfoHolder = profileActivity.networkCallback;
            try {
                // static method on a class that is resolved at runtime
                ((Class) RuntimeLookup.resolve('\0', 4, 20)).getMethod("\u02ca", Context.class, NetworkCallback.class, File.class).invoke(null, new Object[]{appContext, userInfoHolder, file});
            } catch (Throwable e) {
                // Reflective invoke wraps whatever the target throws, so its cause, when present,
                // is rethrown in place of the wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves accept unchanged through sneakyThrow, so the
            // caller sees the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    ImageLoadHandler(ProfileActivity profileActivity) {
        this.presenter = profileActivity;
    }

    /**
     * Relies on erasure of T: the unchecked cast lets any Throwable be thrown unwrapped and
     * undeclared, and the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
