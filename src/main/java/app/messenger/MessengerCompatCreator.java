/*
 * Recreates MessengerCompat objects from a Parcel by reading the strong binder written into it,
 * and allocates arrays typed as MessengerCompat.
 */
package app.messenger;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.iid.MessengerCompat;

public final class MessengerCompatCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = parcel.readStrongBinder();
        if (binder != null) {
            return new MessengerCompat(binder);
        }
        // A parcel holding a null binder yields null instead of a wrapper.
        return null;
    }

    @Override
    public final Object[] newArray(int size) {
        return new MessengerCompat[size];
    }
}
