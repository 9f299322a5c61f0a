/*
 * Factory that builds a new PrefsStore from a Context taken from the injected supplier on every
 * get call, so each call yields a separate store.
 */
package app.payment;

import android.content.Context;
import javax.inject.Provider;

public final class PrefsProvider implements Provider2 {
   private final Provider<Context> contextSupplier;

   private PrefsProvider(Provider<Context> contextSupplier) {
      this.contextSupplier = contextSupplier;
   }

   public static PrefsProvider of(Provider<Context> contextSupplier) {
      int ignored = 2 % 2;
      PrefsProvider provider = new PrefsProvider(contextSupplier);
      return provider;
   }

   @Override
   public final Object get() {
      int ignored = 2 % 2;
      // The Context is resolved at get time, not when the provider is created through of.
      Object value = this.contextSupplier.get();
      Context context = (Context)value;
      return new PrefsStore(context);
   }
}
