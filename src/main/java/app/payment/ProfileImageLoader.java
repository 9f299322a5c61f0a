/*
 * A consumer for a chosen image file. It decodes the file into the avatar and hides the progress
 * bar. It then passes the application context, a UserInfoCallback for the fragment and the file to
 * a static method found by reflection. Any failure is rethrown unchecked to the caller.
 */
package app.payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import ir.braralin.ui.home.pages.profile.ProfileFragment;

import java.io.File;
import io.reactivex.functions.Consumer;

public final class ProfileImageLoader implements Consumer
{
   private final ProfileFragment profileFragment;

   @Override
   public final void accept(Object imageFile) {
      try {
         ProfileFragment pf = this.profileFragment;
         File imgFile = (File)imageFile;
         // decodeFile returns null when the file cannot be decoded; setImageBitmap then receives
         // null and the avatar is left empty.
         Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
         pf.avatarImage.setImageBitmap(bitmap);
         pf.progressBar.setVisibility(View.GONE);
         Context applicationContext = pf.getContext().getApplicationContext();
         ProfileFragment.UserInfoCallback callback = new ProfileFragment.UserInfoCallback(pf);
         try {
            Object[] args = new Object[3];
            args[2] = imgFile;
            args[1] = callback;
            args[0] = applicationContext;
            // the target class is resolved at runtime and its method is looked up by name
            ((Class) ClassTable.get('\0', 4, 20)).getMethod("\u02ca", Context.class, NetworkCallback.class, File.class).invoke(null, args);
            return;
         } catch (Throwable e) {
            // Reflection wraps failures of the invoked method in InvocationTargetException, so the
            // cause is unwrapped and thrown to surface the real error.
            Throwable cause = e.getCause();
            if (cause != null) {
               throw cause;
            }
            throw e;
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public ProfileImageLoader(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }

   /**
    * The cast to the unchecked type parameter lets a checked Throwable leave accept without
    * wrapping, even though accept declares no exceptions here.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
