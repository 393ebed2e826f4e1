package ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract with a single call: the callee receives a Bundle and returns an int.
 */
public interface ReceiverService extends IInterface {
    int handleBundle(Bundle bundle) throws RemoteException;

    public abstract static class Stub extends Binder implements ReceiverService {
        public static final int FIRST_CALL_TRANSACTION = 0;

        /**
         * Returns the in-process implementation when the binder has one, otherwise wraps the
         * binder in a Proxy that marshals each call.
         */
        public static ReceiverService asInterface(IBinder obj) {
            // This descriptor must match the token written in handleBundle and the one the service
            // registers, or the local lookup fails and calls go through Proxy.
            IInterface iin = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iin == null || !(iin instanceof ReceiverService)) {
                return new Proxy(obj);
            }
            return (ReceiverService) iin;
        }

        public static class Proxy implements ReceiverService {
            public IBinder remote;

            public Proxy(IBinder remote2) {
                this.remote = remote2;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int handleBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // The 1 marks a non-null bundle ahead of its parceled form, so bundle must not
                    // be null here.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // A failed transaction is not handled; the reply is read regardless
                    if (!this.remote.transact(1, data, reply, 0)) {
                        int i = Stub.FIRST_CALL_TRANSACTION;
                    }
                    // Rethrows any exception the remote side wrote, before the int result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
