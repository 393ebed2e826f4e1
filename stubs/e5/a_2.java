/* Stand-in for an internal of ExoPlayer (2.17; obfuscated name kept): the binary search seeker's timestamp
   converter, as the merged dispatcher androidx.room.rxjava3.f_2 implements it. No app path reaches it. */
package e5;

public final class a_2 {

    private a_2() {
    }

    /** Converts a time in microseconds to the seeker's target value. */
    public interface d_2 {
        long a(long timeUs);
    }
}
