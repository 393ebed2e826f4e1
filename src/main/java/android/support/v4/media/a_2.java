package android.support.v4.media;

import com.torlania.java.models.signup.LoginData;

import sync.SyncEventBus;

/** Static helpers shared by several screens. */
public final class a_2 {

    /**
     * The signed-in user's id, as the server gave it at sign-in. Callers check first that a user is
     * signed in; for a guest (no user) the id is null.
     */
    public static String b() {
        LoginData user = SyncEventBus.getInstance().getUser();
        return user == null ? null : user.getUserid();
    }
}
