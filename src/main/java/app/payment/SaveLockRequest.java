/*
 * execute casts its input to ChargeRequest and returns LockApi.saveLock's result. A wrong type
 * throws ClassCastException; null passes through to saveLock.
 */
package app.payment;

import javax.inject.Inject;

public final class SaveLockRequest extends BaseTransformer {
   private LockApi service;

   @Override
   protected final Object execute(Object object) {
      ChargeRequest chargeRequest = (ChargeRequest)object;
      return this.service.saveLock(chargeRequest);
   }

   @Inject
   public SaveLockRequest(ExecutorProvider executorProvider, SchedulerProvider schedulerProvider, MainScreenRoute mainScreenRoute, LockApi lockApi) {
      super(executorProvider, schedulerProvider, mainScreenRoute);
      this.service = lockApi;
   }
}
