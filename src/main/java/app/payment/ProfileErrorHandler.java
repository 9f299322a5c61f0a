/*
 * Error consumer for profile requests. It first hides the progress bar, then chooses feedback by
 * error type. A RetrofitException of kind network gets an error snackbar that does not time out.
 * Other RetrofitExceptions go to ToastUtils.showError. Any other throwable shows the cashout error
 * toast and is logged.
 */
package app.payment;

import android.content.Context;
import android.support.design.widget.BaseTransientBottomBar;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.support.design.widget.Snackbar;
import android.support.design.widget.SnackbarContentLayout;
import android.view.ViewGroup;
import android.widget.Toast;

import ir.braralin.core.data.network.base.RetrofitException;
import ir.braralin.ui.home.pages.profile.ProfileFragment;
import io.reactivex.functions.Consumer;

final class ProfileErrorHandler implements Consumer
{
   private final ProfileFragment profileFragment;

   @Override
   public final void accept(Object throwable) {
      ProfileFragment pf = this.profileFragment;
      Throwable error = (Throwable)throwable;
      View view = pf.progressBar;
      Context context = pf.getContext();
      // 8 is View.GONE; the fade-out animation runs only while the bar is still on screen.
      if (view.getVisibility() != 8) {
         view.setAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
         view.setVisibility(View.GONE);
      }
      if (error instanceof RetrofitException) {
         if (((RetrofitException)error).errorKind == RetrofitException.ErrorKind.network) {
            StyledSnackbar.Builder builder = new StyledSnackbar.Builder((byte)0);
            builder.view = pf.getView();
            builder.type = StyledSnackbar.Type.ERROR;
            BaseTransientBottomBar bar = builder.build();
            // -1 is Snackbar.LENGTH_INDEFINITE, so the error stays until it is dismissed or
            // replaced.
            bar.setDuration(-1);
            Snackbar snackbar = (Snackbar)bar;
            // The text is written into the message view of the snackbar's first child, cast to
            // SnackbarContentLayout; that cast fails if the built layout has a different first
            // child.
            CharSequence text = snackbar.getContext().getText(R.string.network_error);
            ((SnackbarContentLayout)((ViewGroup)snackbar.getView()).getChildAt(0)).getMessageView().setText(text);
            snackbar.show();
            return;
         }
         ToastUtils.showError(pf.getContext(), error);
         return;
      }
      // Only non-Retrofit errors reach this point and get logged, because both Retrofit branches
      // return above.
      ToastUtils.showToastResource(pf.getContext(), R.string.cashout_error, Toast.LENGTH_SHORT);
      ErrorLogger2.log(error);
   }

   ProfileErrorHandler(ProfileFragment fragment) {
      this.profileFragment = fragment;
   }
}
