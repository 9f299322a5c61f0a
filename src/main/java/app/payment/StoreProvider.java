/*
 * Factory that creates a new DeviceInfoStore from the supplied Context each time get is called.
 * Because the constructor is private, of is the only way to build one.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

public final class StoreProvider implements Provider2 {
   private final Provider<Context> contextSupplier;

   private StoreProvider(Provider<Context> contextSupplier) {
      this.contextSupplier = contextSupplier;
   }

   public static StoreProvider of(Provider<Context> contextSupplier) {
      int ignored = 2 % 2;
      StoreProvider provider = new StoreProvider(contextSupplier);
      return provider;
   }

   @Override
   public final Object get() {
      int ignored = 2 % 2;
      Provider<Context> source = this.contextSupplier;
      // The Context is fetched on every get, so the supplier decides whether the same Context is
      // reused.
      Context context = source.get();
      DeviceInfoStore store = new DeviceInfoStore(context);
      return store;
   }
}
