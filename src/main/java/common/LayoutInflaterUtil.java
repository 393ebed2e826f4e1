package common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlania.java.PhApplication;

import io.realm.Realm;
import io.realm.RealmModel;
import io.realm.RealmQuery;

import sync.SyncEventBus;

/**
 * Small helpers the screens share: inflating a row, starting a Realm query, and asking whether
 * the user is a guest or the device is offline.
 */
public final class LayoutInflaterUtil {

    private LayoutInflaterUtil() {
    }

    /** Inflates layoutRes with parent's context into root, attached or not. */
    public static View inflate(ViewGroup parent, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * A query over the objects of clazz in realm. owner is the Realm the caller holds; it is
     * checked to be open before querying.
     */
    public static <E extends RealmModel> RealmQuery<E> createQuery(Realm owner, Realm realm, Class<E> clazz) {
        owner.checkIfValid();
        return realm.where(clazz);
    }

    /** Whether no user is signed in. */
    public static boolean isGuest() {
        return SyncEventBus.getInstance().getUser() == null;
    }

    /** Same as {@link #isGuest()}. */
    public static boolean isDisabled() {
        return isGuest();
    }

    /** Same as {@link #isGuest()}. */
    public static boolean isInfoHidden() {
        return isGuest();
    }

    /** Whether the device has no connected network. */
    public static boolean isOffline() {
        ConnectivityManager manager = (ConnectivityManager)
                PhApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return true;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
