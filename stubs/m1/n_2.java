/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): the SDK's static
   state, as the merged dispatchers androidx.constraintlayout.core.state.f_2 and g_2 name it. Only those
   members; no app path reaches them. */
package m1;

public final class n_2 {

    /** A flag the SDK's feature callbacks switch on. */
    public static volatile boolean n;

    private n_2() {
    }

    /** Whether the SDK may send its reports; the stand-in sends none. */
    public static boolean c() {
        return false;
    }

    /**
     * A callback type that androidx.constraintlayout.core.state.g_2 declares but gives no method for, so
     * the stand-in declares none.
     */
    public interface a_2 {
    }
}
