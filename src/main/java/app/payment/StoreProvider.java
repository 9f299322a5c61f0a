package app.payment;

import android.content.Context;

public final class StoreProvider implements Provider2 {
   private final InstanceSource<Context> contextSupplier;

   private StoreProvider(InstanceSource<Context> contextSupplier) {
      this.contextSupplier = contextSupplier;
   }

   public static StoreProvider of(InstanceSource<Context> contextSupplier) {
      int ignored = 2 % 2;
      StoreProvider provider = new StoreProvider(contextSupplier);
      return provider;
   }

   @Override
   public final Object provide() {
      int ignored = 2 % 2;
      InstanceSource<Context> source = this.contextSupplier;
      Context context = source.get();
      DeviceInfoStore store = new DeviceInfoStore(context);
      return store;
   }
}
