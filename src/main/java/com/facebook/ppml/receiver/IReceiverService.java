/*
 * Client side of a binder contract with one call, handleBundle, which sends a Bundle to another
 * process and gets an int back. Stub.asInterface returns the object itself when it is local to
 * this process, and otherwise a Proxy that packs each call into Parcels and sends them through
 * transact.
 */
package com.facebook.ppml.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int handleBundle(Bundle bundle) throws RemoteException;

    public abstract static class Stub extends Binder implements IReceiverService {
        public static IReceiverService asInterface(IBinder obj) {
            IInterface iin = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            // A null or foreign local interface means the binder lives elsewhere, so calls go
            // through a Proxy over the same IBinder.
            if (iin == null || !(iin instanceof IReceiverService)) {
                return new Proxy(obj);
            }
            return (IReceiverService) iin;
        }

        public static class Proxy implements IReceiverService {
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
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
                    // The 1 marks the Bundle as present ahead of its contents; a null bundle
                    // throws a NullPointerException on the next line, before anything is sent.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    // A failed transaction is not handled; the reply is read regardless
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // With flag 0 the transaction waits for the reply, and readException rethrows
                    // any exception the remote side reported before the int result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both Parcels are recycled on every exit, including when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
