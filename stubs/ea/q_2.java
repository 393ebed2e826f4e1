/* Stand-in for an internal of Firebase components (obfuscated name kept): the optional provider's handler
   that does nothing, as the merged dispatchers androidx.constraintlayout.core.state.g_2 and
   app.onboarding.MultiCallback name it. No app path reaches it. */
package ea;

import oa.a_2;

public final class q_2 {

    /** A handler that ignores the provider. */
    public static final a_2.a_3<Object> c = provider -> {
    };

    private q_2() {
    }
}
