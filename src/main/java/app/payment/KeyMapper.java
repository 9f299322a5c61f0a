/*
 * Adapts the static DeviceInfoStore.generateIfEmpty helper into an RxJava Function, so each
 * incoming string key is mapped through it for one bound store.
 */
package app.payment;

import io.reactivex.functions.Function;

   final class KeyMapper implements Function {
      private final DeviceInfoStore owner;

      public KeyMapper(DeviceInfoStore owner) {
         this.owner = owner;
      }

      @Override
      public final Object apply(Object value) {
         DeviceInfoStore store = this.owner;
         // The cast throws ClassCastException if the stream emits anything other than a String.
         String key = (String)value;
         return DeviceInfoStore.generateIfEmpty(store, key);
      }
   }
