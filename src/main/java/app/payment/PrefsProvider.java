package app.payment;

import android.content.Context;

public final class PrefsProvider implements Provider2 {
   private final InstanceSource<Context> contextSupplier;

   private PrefsProvider(InstanceSource<Context> contextSupplier) {
      this.contextSupplier = contextSupplier;
   }

   public static PrefsProvider of(InstanceSource<Context> contextSupplier) {
      int ignored = 2 % 2;
      PrefsProvider provider = new PrefsProvider(contextSupplier);
      return provider;
   }

   @Override
   public final Object provide() {
      int ignored = 2 % 2;
      Object value = this.contextSupplier.get();
      Context context = (Context)value;
      return new PrefsStore(context);
   }
}
