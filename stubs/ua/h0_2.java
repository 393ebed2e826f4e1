/* Stand-in for an internal of Firebase messaging (obfuscated name kept): a pending work
   item, as the merged dispatcher androidx.room.rxjava3.f_2 names it. No app path reaches it. */
package ua;

public final class h0_2 {

    private h0_2() {
    }

    /** Work that is told when it is done. */
    public static class a_2 {
        /** Whether a() has been called. */
        public boolean done;

        /** Marks the work done. */
        public void a() {
            done = true;
        }
    }
}
