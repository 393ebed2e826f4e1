/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): a piece of work the
   merged dispatcher androidx.constraintlayout.core.state.g_2 runs off the UI thread. No app path reaches
   it. */
package t1;

public final class f_2 implements Runnable {

    public static final f_2 s = new f_2();

    private f_2() {
    }

    /** The stand-in's work does nothing. */
    @Override
    public void run() {
    }
}
