/*
 * Stand-in for the Asan Pardakht payment SDK's PaymentService (com.persianswitch.sdk), which no registry
 * serves. It answers unpaid: register accepts the phone (status 0), and pay gives no payment page, so the
 * payment fails and nothing is charged. A test may bind its own RemotePaymentService instead.
 */
package com.persianswitch.sdk.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import app.payment.ResultKeys;
import payment.RemotePaymentService;

public class PaymentService extends Service {

    private final RemotePaymentService.Stub binder = new RemotePaymentService.Stub() {
        @Override
        public Bundle pay(Bundle parameters) {
            return new Bundle();
        }

        @Override
        public Bundle register(Bundle parameters) {
            Bundle result = new Bundle();
            result.putInt(ResultKeys.ResponseKeys.STATUS_CODE_KEY, 0);
            return result;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
