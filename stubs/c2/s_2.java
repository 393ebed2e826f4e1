/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): the feature manager's
   callback, as the merged dispatchers androidx.constraintlayout.core.state.f_2 and g_2 implement it. No app
   path reaches it. */
package c2;

public final class s_2 {

    private s_2() {
    }

    /** Told whether a feature is enabled. */
    public interface a_2 {
        void e(boolean enabled);
    }
}
