/*
 * execute casts its input to String and returns LockApi.checkLock's result. A non-String input
 * throws ClassCastException; null passes to checkLock.
 */
package app.payment;

import javax.inject.Inject;

public final class StringKeyRequest extends BaseTransformer {
   private LockApi service;

   @Override
   protected final Object execute(Object object) {
      String string = (String)object;
      return this.service.checkLock(string);
   }

   @Inject
   public StringKeyRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
      super(executorProvider, schedulerProvider, mainScreenRoute);
      this.service = lockApi;
   }
}
