/*
 * Stand-in for the Asan Pardakht payment SDK's binder interface IPaymentService (com.persianswitch.sdk), which
 * no registry serves, in the shape aidl gives it: Stub is the service side, Stub.Proxy the client side of a
 * binder in another process.
 */
package payment;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A call goes from Proxy.call into a parcel under the interface token and across the binder, and
 * Stub.onTransact checks the token and runs pay or register. Unlike aidl output, bundles travel by
 * writeBundle and readBundle rather than a null flag with writeToParcel, and Stub has no
 * asInterface.
 */
public interface RemotePaymentService extends IInterface {

    Bundle pay(Bundle parameters) throws RemoteException;

    Bundle register(Bundle parameters) throws RemoteException;

    abstract class Stub extends Binder implements RemotePaymentService {
        static final String DESCRIPTOR = "com.persianswitch.sdk.api.IPaymentService";
        static final int TRANSACTION_PAY = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_REGISTER = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_PAY && code != TRANSACTION_REGISTER) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle parameters = data.readBundle(getClass().getClassLoader());
            Bundle result = code == TRANSACTION_PAY ? pay(parameters) : register(parameters);
            reply.writeNoException();
            reply.writeBundle(result);
            return true;
        }

        public static class Proxy implements RemotePaymentService {
            private final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Bundle pay(Bundle parameters) throws RemoteException {
                return call(TRANSACTION_PAY, parameters);
            }

            @Override
            public Bundle register(Bundle parameters) throws RemoteException {
                return call(TRANSACTION_REGISTER, parameters);
            }

            private Bundle call(int code, Bundle parameters) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeBundle(parameters);
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return reply.readBundle(getClass().getClassLoader());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
