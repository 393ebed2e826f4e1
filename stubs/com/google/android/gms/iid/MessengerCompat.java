/* Stand-in for Google Play services' MessengerCompat (com.google.android.gms.iid): a messenger over a
   binder. Only the constructor the Parcelable creator app.messenger.MessengerCompatCreator calls; nothing
   reaches it. */
package com.google.android.gms.iid;

import android.os.IBinder;

public class MessengerCompat {

    /** The binder messages go through. */
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
