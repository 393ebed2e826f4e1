/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): the ANR detector, as
   the merged dispatcher androidx.constraintlayout.core.state.f_2 names it. Only those members; no app path
   reaches them. */
package f2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class a_2 {

    /** The scheduler the check runs on. */
    public static final ScheduledExecutorService c = Executors.newSingleThreadScheduledExecutor();

    /** The periodic check; the stand-in has nothing to check. */
    public static final Runnable e = () -> {
    };

    private a_2() {
    }
}
