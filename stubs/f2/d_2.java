/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): the ANR handler, as the
   merged dispatcher androidx.constraintlayout.core.state.f_2 names it. Only those members; no app path
   reaches them. */
package f2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {

    public static final d_2 a = new d_2();

    /** Set once the handler has been enabled. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private d_2() {
    }

    /** Sends stored ANR reports; the stand-in stores none. */
    public static void a() {
    }
}
