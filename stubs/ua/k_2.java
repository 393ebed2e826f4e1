/* Stand-in for an internal of Firebase messaging (obfuscated name kept): its executors, as
   the merged dispatcher app.onboarding.MultiCallback names them. No app path reaches them. */
package ua;

import java.util.concurrent.Executor;

public final class k_2 {

    /** Runs each task at once on the calling thread. */
    public static final Executor r = Runnable::run;

    private k_2() {
    }
}
