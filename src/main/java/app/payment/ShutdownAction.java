/*
 * RxJava Action that, when run, calls DeviceInfoStore.storeGeneratedValue on the store it was
 * built with.
 */
package app.payment;

import io.reactivex.functions.Action;

   final class ShutdownAction implements Action {
      private final DeviceInfoStore owner;

      public ShutdownAction(DeviceInfoStore owner) {
         this.owner = owner;
      }

      @Override
      public final void run() {
         DeviceInfoStore store = this.owner;
         DeviceInfoStore.storeGeneratedValue(store);
      }
   }
