/* Stand-in for an internal of the Facebook SDK (obfuscated name kept): a Kotlin object the
   merged dispatcher androidx.constraintlayout.core.state.g_2 guards with the crash shield. Only its
   instance; no app path reaches it. */
package w1;

public final class d_2 {

    private d_2() {
    }
}
