/*
 * A consumer for the contact transfer page. It adds each received Disposable to the fragment's
 * subscriptions bag, then fades the content view in if it is not already visible.
 */
package app.payment;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AnimationUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class FadeInAction implements Consumer
{
   private final ContactTransferFragment holder;

   @Override
   public final void accept(Object response) {
      ContactTransferFragment fragment = this.holder;
      Disposable paymentResponse = (Disposable)response;
      fragment.subscriptions.add(paymentResponse);
      View view = fragment.contentView;
      FragmentActivity activity = fragment.getActivity();
      // 0 is View.VISIBLE, so a view that is already shown gets no second fade animation.
      if (view.getVisibility() != 0) {
         view.setAnimation(AnimationUtils.loadAnimation(activity, android.R.anim.fade_in));
         view.setVisibility(View.VISIBLE);
      }
   }

   FadeInAction(ContactTransferFragment fragment) {
      this.holder = fragment;
   }
}
