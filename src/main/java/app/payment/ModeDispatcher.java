/*
 * Receives a string and routes it by the fragment's openType: 1 starts a payment, 2 requests
 * money, and any other value does neither. In every case the content is shown afterwards.
 */
package app.payment;

import io.reactivex.functions.Consumer;

final class ModeDispatcher implements Consumer
{
   private final ContactTransferFragment holder;

   @Override
   public final void accept(Object mode) {
      ContactTransferFragment fragment = this.holder;
      String value = (String)mode;
      if (fragment.openType == 1) {
         fragment.startPayment(value);
      } else if (fragment.openType == 2) {
         fragment.requestMoney(value);
      }
      fragment.showContent();
   }

   ModeDispatcher(ContactTransferFragment fragment) {
      this.holder = fragment;
   }
}
