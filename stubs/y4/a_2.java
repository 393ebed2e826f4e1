/* Stand-in for an internal of Google's datatransport library (obfuscated name kept): the priority
   mapping the merged dispatcher androidx.constraintlayout.core.state.f_2 calls. No app path reaches it. */
package y4;

public final class a_2 {

    private a_2() {
    }

    /** The priority stored as value; the stand-in keeps priorities as their stored ints. */
    public static int b(int value) {
        return value;
    }
}
