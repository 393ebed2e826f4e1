/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): the utility the merged
   dispatcher androidx.constraintlayout.core.state.g_2 calls to run work off the UI thread. No app path
   reaches it. */
package c2;

public final class j0_2 {

    private j0_2() {
    }

    /** Runs the work on a new background thread. */
    public static void R(Runnable runnable) {
        new Thread(runnable).start();
    }
}
