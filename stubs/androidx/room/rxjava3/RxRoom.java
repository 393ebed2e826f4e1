/* Stand-in for Room's RxJava 3 helper RxRoom (androidx.room.rxjava3; not on the class path): only the two
   lambda bodies the merged dispatchers androidx.room.rxjava3.f_2 and g_2 call, under their obfuscated
   names. Each hands back the source it was given for the trigger value. No app path reaches them. */
package androidx.room.rxjava3;

import qd.e_2;

public final class RxRoom {

    private RxRoom() {
    }

    /** The maybe to run when the table changes. */
    public static Object b(e_2 maybe, Object trigger) {
        return maybe;
    }

    /** The maybe to run when the table changes. */
    public static Object d(e_2 maybe, Object trigger) {
        return maybe;
    }
}
